/*
 * Lets the user build a list of up to mImageCount image paths. Picked paths arrive through
 * addData, each shows as a cropped thumbnail with a delete button, and a trailing add cell asks
 * the AddClick listener to pick more. Every change rebuilds the whole grid from mData in render,
 * so cells keep no state of their own. The DragCallBack hears onAdd or onDel after each change.
 */
package top.torrovio.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.glide.GlideImgManager;

/**
 * Picked images in rows of three, each with a "删除" button, followed by an add cell while fewer
 * than {@link #getImageCount()} are picked.
 */
public class NineGridChooseImage extends LinearLayout {
    private static final int COLUMNS = 3;
    /**
     * The paths the cells are rebuilt from, in display order.
     */
    private final ArrayList<String> mData = new ArrayList<>();
    /**
     * The limit on picked paths; the add cell shows only while mData holds fewer than this.
     */
    private int mImageCount = 9;
    private AddClick mAddClick;
    private DragCallBack mDragCallBack;

    public NineGridChooseImage(Context context) {
        this(context, null);
    }

    public NineGridChooseImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        render();
    }

    /**
     * wrapper is the page area the images could be dragged over; images are removed with their
     * delete button here, so nothing is kept of it.
     */
    public void init(View wrapper) {
    }

    /**
     * Height of the fixed bar above the page, for drag bounds; unused without dragging.
     */
    public void setFixH(int fixH) {
    }

    public void setImageCount(int imageCount) {
        // Lowering the limit below the current count trims nothing: the grid then shows every
        // picked image and no add cell.
        mImageCount = imageCount;
        render();
    }

    public int getImageCount() {
        return mImageCount;
    }

    /**
     * The picked image paths, in order.
     */
    public ArrayList<String> getData() {
        // Returns the backing list itself, so edits made through it appear only at the next
        // render.
        return mData;
    }

    /**
     * Appends paths until the limit is reached.
     */
    public void addData(List<String> paths) {
        for (String path : paths) {
            // Paths past the limit are dropped; with a limit of 9 and 7 already picked, adding 4
            // keeps only the first 2.
            if (mData.size() < mImageCount) {
                mData.add(path);
            }
        }
        render();
        // onAdd fires after every call, even when the list was already full and nothing was added.
        if (mDragCallBack != null) {
            mDragCallBack.onAdd();
        }
    }

    public void setAddClick(AddClick addClick) {
        mAddClick = addClick;
    }

    public void setDragCallBack(DragCallBack dragCallBack) {
        mDragCallBack = dragCallBack;
    }

    private void render() {
        removeAllViews();
        // One cell per image, plus an add cell while below the limit; with 4 picked and a limit of
        // 9 that is 5 cells, the fifth being the add cell.
        int cells = mData.size() < mImageCount ? mData.size() + 1 : mData.size();
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            // Every third cell opens a new 100dp row, so 5 cells make one row of 3 and one of 2.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(100));
                rowParams.bottomMargin = dp(4);
                addView(row, rowParams);
            }
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.rightMargin = dp(4);
            row.addView(i < mData.size() ? imageCell(i) : addCell(), params);
        }
        // Pads the last row with blank weighted views so its cells stay a third wide; 5 cells get
        // one filler. row is still null only when there are no cells, as with a limit of 0 and
        // nothing picked.
        for (int i = cells; row != null && i % COLUMNS != 0; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private View imageCell(int index) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        GlideImgManager.loadImage(getContext(), R.drawable.base_ui_image_placeholder, mData.get(index), image);
        TextView delete = new TextView(getContext());
        delete.setText(R.string.base_ui_delete);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x99000000);
        delete.setPadding(dp(4), dp(2), dp(4), dp(2));
        delete.setOnClickListener(v -> {
            // index is the position at the time the cell was built; it stays correct because
            // render rebuilds every cell after each removal.
            mData.remove(index);
            render();
            if (mDragCallBack != null) {
                mDragCallBack.onDel();
            }
        });
        cell.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return cell;
    }

    private View addCell() {
        TextView add = new TextView(getContext());
        add.setText(R.string.base_ui_add_image);
        add.setGravity(Gravity.CENTER);
        add.setTextColor(Color.parseColor("#646874"));
        add.setBackgroundResource(R.drawable.base_ui_image_placeholder);
        add.setOnClickListener(v -> {
            if (mAddClick != null) {
                mAddClick.onAddClick();
            }
        });
        return add;
    }

    /**
     * Converts dp to pixels for this screen and truncates the result; at density 3.0, dp(4) is 12
     * px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface AddClick {
        void onAddClick();
    }

    /**
     * Told when images are added or deleted; onStart and onEnd bracket a drag.
     */
    public interface DragCallBack {
        void onDel();

        void onAdd();

        void onStart();

        void onEnd();
    }
}
