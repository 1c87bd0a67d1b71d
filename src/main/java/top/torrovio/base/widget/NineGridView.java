/*
 * Fills a vertical layout with rows of three weighted thumbnails for the first nine items of a
 * list, loading each item's url. When preview is on, each thumbnail opens PreviewImageActivity
 * with all the original urls and that image's index. Each setImageList call clears and rebuilds
 * the grid.
 */
package top.torrovio.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.activity.PreviewImageActivity;
import top.torrovio.base.glide.GlideImgManager;

/**
 * Up to nine thumbnails in rows of three. When preview is on, tapping one opens the full images
 * in {@link PreviewImageActivity} at that image.
 */
public class NineGridView extends LinearLayout {
    private static final int COLUMNS = 3;
    private static final int MAX = 9;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setImageList(List<? extends UI> list, boolean preview) {
        // Clears the old images first; an empty list leaves the view empty.
        removeAllViews();
        // Holds the full-size urls of the shown items only, so preview indexes line up with the
        // grid; a list of 12 yields 9.
        List<String> originals = new ArrayList<>();
        for (int i = 0; i < list.size() && i < MAX; i++) {
            originals.add(list.get(i).getOriginal());
        }
        int gap = dp(4);
        LinearLayout row = null;
        for (int i = 0; i < originals.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(100));
                // Gaps fall only between rows and between cells: the first row has no top margin
                // and the third column no right margin.
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.rightMargin = i % COLUMNS == COLUMNS - 1 ? 0 : gap;
            row.addView(image, params);
            GlideImgManager.loadImage(getContext(), R.drawable.base_ui_image_placeholder, list.get(i).getUrl(), image);
            // A copy made on each pass, since the lambda can't capture the changing loop variable
            // i.
            int index = i;
            if (preview) {
                image.setOnClickListener(v -> PreviewImageActivity.startPreview2(findActivity(), originals, null, index));
            }
        }
        // Keeps the last row's cells one third wide when it holds fewer than three.
        for (int i = originals.size(); row != null && i % COLUMNS != 0; i++) {
            row.addView(new ImageView(getContext()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        // Unwraps wrapper contexts, such as a ContextThemeWrapper, until an Activity is found;
        // returns null when the chain ends without one.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One image of the grid: the thumbnail url and the full-size url.
     */
    public interface UI {
        String getUrl();

        String getOriginal();
    }
}
