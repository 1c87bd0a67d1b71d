package top.torrovio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity stepper: "-", the count and "+", kept within the bounds given to setData. A step
 * that would leave them does nothing; a step taken is reported with its type and the new count.
 */
public class SpecificationCountView extends LinearLayout {

    /** The type a "-" step reports. */
    public static final int TYPE_MINUS = 0;
    /** The type a "+" step reports. */
    public static final int TYPE_PLUS = 1;

    private final TextView mCountText;
    private int mMin = 1;
    private int mMax = Integer.MAX_VALUE;
    private int mCount = 1;
    private OnItemClick mOnItemClick;

    public SpecificationCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = cell("-");
        mCountText = cell("1");
        TextView plus = cell("+");
        minus.setOnClickListener(v -> step(TYPE_MINUS, mCount - 1));
        plus.setOnClickListener(v -> step(TYPE_PLUS, mCount + 1));
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    private void step(int type, int count) {
        if (count < mMin || count > mMax) {
            return;
        }
        mCount = count;
        mCountText.setText(String.valueOf(count));
        if (mOnItemClick != null) {
            mOnItemClick.onClick(type, count);
        }
    }

    public void setData(int min, int max, int count) {
        mMin = min;
        mMax = max;
        mCount = count;
        mCountText.setText(String.valueOf(count));
    }

    public int getCount() {
        return mCount;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(int type, int count);
    }
}
