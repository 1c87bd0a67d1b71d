/*
 * Holds dialog settings in fields through chained setters and applies them once, when the dialog
 * is created. Dialog calls onCreate on the first show, so the setters must run before that; later
 * changes to the fields reach no view. Both buttons follow the same flow: close the dialog first,
 * then call the listener if one is set.
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.torrovio.foundation.R;

/**
 * Confirm dialog: an optional title, a message and one or two buttons. Either button closes the
 * dialog and then tells the {@link OnClickBottomListener}.
 */
public class MyDialog extends Dialog
{
    private String mTitle;
    private String mContent;
    private String mLeftText;
    private String mRightText;
    private boolean mTitleVisible;
    private boolean mSingleBtn;
    private OnClickBottomListener mOnClickBottomListener;

    public MyDialog(@NonNull Context context)
    {
        super(context, R.style.foundation_ui_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foundation_my_dialog);
        setCanceledOnTouchOutside(false);
        TextView title = findViewById(R.id.dialog_title);
        TextView content = findViewById(R.id.dialog_content);
        TextView left = findViewById(R.id.dialog_left);
        TextView right = findViewById(R.id.dialog_right);
        // The title row shows only when setTitleVisible passed true; a visible title with an empty
        // string keeps the layout's own text.
        title.setVisibility(mTitleVisible ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mTitle))
        {
            title.setText(mTitle);
        }
        // A null content clears the message text.
        content.setText(mContent);
        // Empty button texts leave the layout's default labels in place.
        if (!TextUtils.isEmpty(mLeftText))
        {
            left.setText(mLeftText);
        }
        if (!TextUtils.isEmpty(mRightText))
        {
            right.setText(mRightText);
        }
        // A single-button dialog keeps only the right (confirm) button.
        left.setVisibility(mSingleBtn ? View.GONE : View.VISIBLE);
        // The divider between the buttons is hidden along with the left button.
        findViewById(R.id.dialog_button_divider).setVisibility(mSingleBtn ? View.GONE : View.VISIBLE);
        left.setOnClickListener(v -> {
            // Dismiss runs first, so the dialog closes even when no listener is set.
            dismiss();
            if (mOnClickBottomListener != null)
            {
                mOnClickBottomListener.onLeftClick();
            }
        });
        right.setOnClickListener(v -> {
            dismiss();
            if (mOnClickBottomListener != null)
            {
                mOnClickBottomListener.onRightClick();
            }
        });
    }

    public MyDialog setContent(String content)
    {
        mContent = content;
        return this;
    }

    public MyDialog setLeftText(String leftText)
    {
        mLeftText = leftText;
        return this;
    }

    public MyDialog setRightText(String rightText)
    {
        mRightText = rightText;
        return this;
    }

    public MyDialog setTitleVisible(boolean visible)
    {
        mTitleVisible = visible;
        return this;
    }

    /**
     * Sets visibility and title together; a null title then keeps the layout's default title text.
     */
    public MyDialog setTitleVisible(boolean visible, String title)
    {
        mTitleVisible = visible;
        mTitle = title;
        return this;
    }

    public MyDialog setSingleBtn(boolean singleBtn)
    {
        mSingleBtn = singleBtn;
        return this;
    }

    public MyDialog setBottomListener(OnClickBottomListener listener)
    {
        mOnClickBottomListener = listener;
        return this;
    }

    /**
     * onRightClick answers the right button and onLeftClick the left one; with a single button,
     * only onRightClick can fire.
     */
    public interface OnClickBottomListener
    {
        void onRightClick();

        void onLeftClick();
    }
}
