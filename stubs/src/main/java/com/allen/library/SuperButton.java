// Stand-in for SuperButton of SuperTextView (com.github.lygttpod:SuperTextView), which no registry serves.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose background is a rounded shape built by {@link #setUseShape()}: one solid colour,
 * or, with {@link #setShapeUseSelector(boolean)} on, a selector of the normal, pressed and
 * disabled colours.
 */
public class SuperButton extends AppCompatButton {
    private int mSolidColor;
    private int mNormalColor;
    private int mPressedColor;
    private int mDisableColor;
    private float mCornersRadius;
    private boolean mUseSelector;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public SuperButton setShapeSelectorNormalColor(int color) {
        mNormalColor = color;
        return this;
    }

    public SuperButton setShapeSelectorPressedColor(int color) {
        mPressedColor = color;
        return this;
    }

    public SuperButton setShapeSelectorDisableColor(int color) {
        mDisableColor = color;
        return this;
    }

    /** Corner radius in dp. */
    public SuperButton setShapeCornersRadius(float radius) {
        mCornersRadius = radius * getResources().getDisplayMetrics().density;
        return this;
    }

    public SuperButton setShapeUseSelector(boolean useSelector) {
        mUseSelector = useSelector;
        return this;
    }

    /** Applies the shape settings made so far as the background. */
    public void setUseShape() {
        if (!mUseSelector) {
            setBackground(shape(mSolidColor));
            return;
        }
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{-android.R.attr.state_enabled}, shape(mDisableColor));
        selector.addState(new int[]{android.R.attr.state_pressed}, shape(mPressedColor));
        selector.addState(new int[]{}, shape(mNormalColor));
        setBackground(selector);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(mCornersRadius);
        return drawable;
    }
}
