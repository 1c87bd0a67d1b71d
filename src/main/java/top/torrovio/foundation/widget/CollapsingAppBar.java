package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

/**
 * Page header with back icon, title and optional right text, right icon and extra toolbar views.
 * Children given in XML are laid out below the header.
 */
public class CollapsingAppBar extends LinearLayout
{
    private final TextView mTitle;
    private final TextView mRightText;
    private final ImageView mIcon;
    private final LinearLayout mToolbar;
    private final int mAppBarHeight;

    public CollapsingAppBar(Context context)
    {
        this(context, null);
    }

    public CollapsingAppBar(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.foundation_collapsing_app_bar, this);
        mTitle = findViewById(R.id.collapsing_title);
        mRightText = findViewById(R.id.collapsing_right_text);
        mIcon = findViewById(R.id.collapsing_icon);
        mToolbar = findViewById(R.id.collapsing_toolbar);
        mAppBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
    }

    public void setTitle(String title)
    {
        mTitle.setText(title);
    }

    /**
     * Runs listener when the back icon is tapped.
     */
    public void setOnBackClickListener(OnClickListener listener)
    {
        findViewById(R.id.collapsing_back).setOnClickListener(listener);
    }

    public void setRightText(String text, OnClickListener listener)
    {
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setOnClickListener(listener);
    }

    public void setRightTextColor(int color)
    {
        mRightText.setTextColor(color);
    }

    public void onIconClick(int drawableRes, OnClickListener listener)
    {
        mIcon.setImageResource(drawableRes);
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setOnClickListener(listener);
    }

    /**
     * Header height in px.
     */
    public int getAppBarLayoutHeight()
    {
        return mAppBarHeight;
    }

    /**
     * Adds view at the right end of the header.
     */
    public void addToolbarChildView(View view)
    {
        mToolbar.addView(view);
    }
}
