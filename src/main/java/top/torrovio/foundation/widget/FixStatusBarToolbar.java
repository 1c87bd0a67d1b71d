package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

/**
 * Title bar that sits below a see-through status bar: a back icon, a centred title and an
 * optional right icon, each click reported through {@link FixStatusBarToolbarClick}.
 */
public class FixStatusBarToolbar extends FrameLayout
{
    private final TextView mBackImg;
    private final ImageView mRightImg;
    private final TextView mTitle;
    private final int mActionBarHeight;
    private FixStatusBarToolbarClick mFixStatusBarToolbarClick;

    public FixStatusBarToolbar(Context context)
    {
        this(context, null);
    }

    public FixStatusBarToolbar(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.foundation_fix_status_bar_toolbar, this);
        mBackImg = findViewById(R.id.toolbar_back);
        mRightImg = findViewById(R.id.toolbar_right);
        mTitle = findViewById(R.id.toolbar_title);
        mActionBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        mBackImg.setOnClickListener(v -> {
            if (mFixStatusBarToolbarClick != null)
            {
                mFixStatusBarToolbarClick.onBackClick();
            }
        });
        mRightImg.setOnClickListener(v -> {
            if (mFixStatusBarToolbarClick != null)
            {
                mFixStatusBarToolbarClick.onRightClick();
            }
        });
    }

    /**
     * Pads the bar by statusBarHeight px and sets its icons and title. leftRes -1 keeps the default
     * back arrow; rightRes -1 shows no right icon.
     */
    public void setStatusBarHeight(int statusBarHeight, int leftRes, int rightRes, String title)
    {
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        setMinimumHeight(statusBarHeight + mActionBarHeight);
        if (leftRes != -1)
        {
            setBackImg(leftRes);
        }
        if (rightRes != -1)
        {
            setRightImg(rightRes);
        }
        setTitle(title);
    }

    /**
     * Height of the bar below the status bar, in px.
     */
    public int getmActionBarHeight()
    {
        return mActionBarHeight;
    }

    public void setTitle(String title)
    {
        mTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * Colours the title and the back text alike.
     */
    public void setTitleColor(int color)
    {
        mTitle.setTextColor(color);
        mBackImg.setTextColor(color);
    }

    public void setBackImg(int resId)
    {
        mBackImg.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightImg(int resId)
    {
        mRightImg.setImageResource(resId);
        mRightImg.setVisibility(View.VISIBLE);
    }

    public void setBackImageVisible(boolean visible)
    {
        mBackImg.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setmFixStatusBarToolbarClick(FixStatusBarToolbarClick click)
    {
        mFixStatusBarToolbarClick = click;
    }

    public interface FixStatusBarToolbarClick
    {
        void onBackClick();

        void onRightClick();
    }
}
