/*
 * Builds a compound row for picking a value: a left label, a right value text and a jump arrow,
 * all inflated from a layout into this frame. The left label text depends on whether the right
 * value is empty. It chooses between an unselected caption and a selected caption read from XML
 * attributes. The label is re-evaluated at init and whenever content is set through
 * setChooseContent. setMode switches between an enabled chooser that shows the arrow and a
 * disabled, display-only row.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * <p>============================================
 * <p> 描    述 : 自定义选择器View
 * <p>============================================
 */
public class ChooseView extends FrameLayout
{
    private TextView mLeftTextView;
    private TextView mRightTextView;
    private ImageView mJumpImg;
    private String mLeftTextUnSelected;
    private String mLeftTextSelected;
    private ColorStateList mLeftTextColor;
    private ColorStateList mRightTextColor;
    /**
     * Holds the last mode passed to setMode and starts as MODE_CHOOSE.
     */
    private int mMode = 0;

    // 可选择模式
    public final static int MODE_CHOOSE = 0;
    // 只显示模式
    public final static int MODE_SHOW = 1;

    public ChooseView(@NonNull Context context)
    {
        this(context, null);
    }

    public ChooseView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ChooseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        // Without attributes, both captions stay null and both colors fall back to the default
        // color below.
        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChooseView);
            mLeftTextUnSelected = typedArray.getString(R.styleable.ChooseView_left_text_unselected);
            mLeftTextSelected = typedArray.getString(R.styleable.ChooseView_left_text_selected);
            mLeftTextColor = typedArray.getColorStateList(R.styleable.ChooseView_left_text_color);
            mRightTextColor = typedArray.getColorStateList(R.styleable.ChooseView_right_text_color);
            // Recycle only after every value has been read, because the TypedArray must not be
            // used afterwards.
            typedArray.recycle();
        }
        if (this.mLeftTextColor == null)
        {
            this.mLeftTextColor = ColorStateList.valueOf(ResourceUtil.getColor(R.color.foundation_color_080808));
        }
        if (this.mRightTextColor == null)
        {
            this.mRightTextColor = ColorStateList.valueOf(ResourceUtil.getColor(R.color.foundation_color_080808));
        }
        // Passing this as the root attaches the inflated children to this frame. The returned view
        // is therefore this layout, and the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.foundation_choose_view, this);
        mLeftTextView = view.findViewById(R.id.left_text);
        mRightTextView = view.findViewById(R.id.right_text);
        mLeftTextView.setTextColor(mLeftTextColor);
        mRightTextView.setTextColor(mRightTextColor);
        mJumpImg = view.findViewById(R.id.jump_img);
        // Sets the initial caption from whatever right text the layout provides, so an empty right
        // text yields the unselected caption.
        setLeftTextViewContent();
    }

    /**
     * Updates the value first and then the caption, so setting null or an empty string switches
     * the left label back to the unselected text.
     */
    public void setChooseContent(String content)
    {
        if (mRightTextView != null)
        {
            mRightTextView.setText(content);
        }
        setLeftTextViewContent();
    }

    private void setLeftTextViewContent()
    {
        if (mRightTextView == null)
        {
            return;
        }

        // The check uses the displayed text. For example, "" picks mLeftTextUnSelected and "Red"
        // picks mLeftTextSelected. A null caption leaves the label empty.
        if (TextUtils.isEmpty(mRightTextView.getText().toString()))
        {
            if (mLeftTextView != null)
            {
                mLeftTextView.setText(mLeftTextUnSelected);
            }
        } else
        {
            if (mLeftTextView != null)
            {
                mLeftTextView.setText(mLeftTextSelected);
            }
        }
    }

    public String getContent()
    {
        if (mRightTextView != null)
        {
            return mRightTextView.getText().toString();
        } else
        {
            return "";
        }
    }

    /**
     * MODE_SHOW disables the whole frame. Any value other than MODE_CHOOSE is handled as show
     * mode.
     */
    public void setMode(@IntRange(from = MODE_CHOOSE, to = MODE_SHOW) int mode)
    {
        mMode = mode;
        if (mMode == MODE_CHOOSE)
        {
            this.setEnabled(true);
            if (mJumpImg != null)
            {
                mJumpImg.setVisibility(View.VISIBLE);
            }
        } else
        {
            this.setEnabled(false);
            if (mJumpImg != null)
            {
                mJumpImg.setVisibility(View.GONE);
            }
        }
    }
}
