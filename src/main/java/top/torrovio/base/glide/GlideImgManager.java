package top.torrovio.base.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Image loading helpers on Glide. placeholder shows while loading and on failure.
 */
public class GlideImgManager {

    public static void loadImage(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Like {@link #loadImage}, keeping both the original and the resized image on disk.
     */
    public static void loadImageWithCache(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * The image cropped to a circle (avatars).
     */
    public static void loadRoundImage(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }

    /**
     * The image centre-cropped with corners of radiusDp dp.
     */
    public static void loadRoundedCornersImg(Context context, int placeholder, String url, ImageView imageView, int radiusDp) {
        int radius = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density));
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
            .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void loadResourceImg(Context context, int resId, ImageView imageView, int placeholder) {
        Glide.with(context).load(resId).placeholder(placeholder).into(imageView);
    }

    /**
     * Downloads url to Glide's disk cache and reports the decoded image with the cached file's
     * path. options (may be null) applies to the request.
     */
    public static void loadImageWithListener(Context context, String url, @Nullable RequestOptions options, GlideDownloadListener listener) {
        RequestBuilder<File> builder = Glide.with(context).downloadOnly().load(url);
        if (options != null) {
            builder = builder.apply(options);
        }
        builder.into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                listener.onSuc(BitmapFactory.decodeFile(resource.getAbsolutePath()), resource.getAbsolutePath());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onFail();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
