// Stand-in for com.previewlibrary (yangchaojiang ZoomPreviewPicture), which no registry serves.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a {@link GPreviewActivity} subclass on a list of images.
 */
public class GPreviewBuilder {
    static final String KEY_DATA = "imagePaths";
    static final String KEY_INDEX = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";

    /** How the current page is shown; Dot draws one dot a page. */
    public enum IndicatorType {
        Dot
    }

    private final Activity mActivity;
    private final Intent mIntent = new Intent();

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<? extends GPreviewActivity> className) {
        mIntent.setClass(mActivity, className);
        return this;
    }

    public GPreviewBuilder setData(List<? extends IThumbViewInfo> data) {
        mIntent.putParcelableArrayListExtra(KEY_DATA, new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mIntent.putExtra(KEY_INDEX, currentIndex);
        return this;
    }

    /** With true, a tap on an image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mIntent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /** Accepted for the library's API; the stand-in offers no drag-to-close. */
    public GPreviewBuilder setDrag(boolean isDrag, float sensitivity) {
        return this;
    }

    /** Accepted for the library's API; Dot is the only indicator. */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
        mActivity.overridePendingTransition(0, 0);
    }
}
