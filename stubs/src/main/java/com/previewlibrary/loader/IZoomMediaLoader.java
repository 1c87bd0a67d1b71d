// Stand-in for com.previewlibrary (yangchaojiang ZoomPreviewPicture), which no registry serves.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Image loader the app gives to {@link com.previewlibrary.ZoomMediaLoader}. A preview page calls
 * displayImage (or displayGifImage for a path ending in .gif) when its view is created and onStop
 * when it stops; the preview activity calls clearMemory when it is destroyed. The loader reports
 * the outcome to the target.
 */
public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(Fragment context);

    void clearMemory(Context context);
}
