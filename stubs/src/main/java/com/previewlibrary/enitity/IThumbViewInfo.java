// Stand-in for com.previewlibrary (yangchaojiang ZoomPreviewPicture), which no registry serves.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One item to preview. It travels to the preview activity as a Parcelable extra.
 */
public interface IThumbViewInfo extends Parcelable {
    /** Image url or path. */
    String getUrl();

    /** Screen bounds of the thumbnail the preview opened from; may be null. */
    Rect getBounds();

    /** Video url, or null for an image. The stand-in shows images only. */
    String getVideoUrl();
}
