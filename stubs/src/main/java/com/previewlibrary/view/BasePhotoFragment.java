// Stand-in for com.previewlibrary (yangchaojiang ZoomPreviewPicture), which no registry serves.
package com.previewlibrary.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.Locale;

/**
 * One preview page: an image view filled by the app's loader from the item's url.
 */
public class BasePhotoFragment extends Fragment {
    private static final String KEY_ITEM = "key_item";
    private static final String KEY_SINGLE_FLING = "isSingleFling";

    /** A page for the item; with singleFling a tap on it closes the preview. */
    public static BasePhotoFragment getInstance(IThumbViewInfo item, boolean singleFling) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        fragment.setArguments(args);
        return fragment;
    }

    public IThumbViewInfo getBeanViewInfo() {
        return requireArguments().getParcelable(KEY_ITEM);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is a plain ImageView with no pinch zoom, loading indicator or drag-to-close,
        // unlike the library's page, whose image view can be zoomed.
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (requireArguments().getBoolean(KEY_SINGLE_FLING)) {
            image.setOnClickListener(v -> ((GPreviewActivity) requireActivity()).transformOut());
        }
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null) {
                    image.setImageDrawable(errorDrawable);
                }
            }
        };
        String url = getBeanViewInfo().getUrl();
        if (url != null && url.toLowerCase(Locale.ROOT).endsWith(".gif")) {
            ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, image, target);
        } else {
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, image, target);
        }
        return image;
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }
}
