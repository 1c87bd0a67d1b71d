// Stand-in for com.previewlibrary (yangchaojiang ZoomPreviewPicture), which no registry serves.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * Told by an {@link IZoomMediaLoader} how a load ended.
 */
public interface MySimpleTarget {
    void onResourceReady();

    /** The drawable is shown in place of the image when it is not null. */
    void onLoadFailed(Drawable errorDrawable);
}
