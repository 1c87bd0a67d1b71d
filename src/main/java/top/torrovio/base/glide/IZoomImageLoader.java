/*
 * Adapts Glide to the preview library's IZoomMediaLoader. displayImage loads a path into the view
 * and reports the outcome to the library's MySimpleTarget, GIFs take the same path, and the
 * lifecycle hooks pause a fragment's requests or free Glide's memory cache.
 */
package top.torrovio.base.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Loads the preview screen's images with Glide and tells the page how each load ended.
 */
public class IZoomImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget) {
        Glide.with(context).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // The GlideException is dropped; the preview gets null in place of an error
                // drawable.
                simpleTarget.onLoadFailed(null);
                // Returning false lets Glide go on with its own failure handling on the target
                // after the preview has been told.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                simpleTarget.onResourceReady();
                // Returning false lets Glide put the drawable into imageView as usual; returning
                // true would leave the view unset.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget) {
        // Glide's default Drawable request also decodes animated GIFs, so no separate GIF request
        // is built.
        displayImage(context, path, imageView, simpleTarget);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the requests of this fragment's RequestManager.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
