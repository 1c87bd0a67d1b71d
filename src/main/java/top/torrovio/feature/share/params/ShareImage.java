package top.torrovio.feature.share.params;

import android.graphics.Bitmap;

/**
 * An image to share or to use as a share thumbnail.
 */
public class ShareImage {

    private final Bitmap mBitmap;

    public ShareImage(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
