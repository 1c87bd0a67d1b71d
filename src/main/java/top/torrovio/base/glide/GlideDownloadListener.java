package top.torrovio.base.glide;

import android.graphics.Bitmap;

/**
 * Outcome of {@link GlideImgManager#loadImageWithListener}: the image and the path of its
 * downloaded file, or a failure.
 */
public interface GlideDownloadListener {
    void onSuc(Bitmap result, String realpath);

    void onFail();
}
