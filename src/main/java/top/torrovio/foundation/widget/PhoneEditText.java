/*
 * Reformats the field's text after every edit by stripping spaces and inserting new ones before
 * the fourth and eighth characters. A flag stops the rewrite from reacting to its own edit, and
 * getPhoneText reverses the spacing.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the number as "138 0013 8000" while typing.
 */
public class PhoneEditText extends AppCompatEditText
{
    /**
     * True only while afterTextChanged is rewriting the text itself.
     */
    private boolean mFormatting;

    public PhoneEditText(Context context)
    {
        this(context, null);
    }

    public PhoneEditText(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (mFormatting)
                {
                    return;
                }
                // Only spaces are removed; any other character the phone keyboard allows stays and
                // is counted.
                String digits = s.toString().replace(" ", "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length(); i++)
                {
                    // Spaces go before indexes 3 and 7: "13800138000" becomes "138 0013 8000", and
                    // "1380" becomes "138 0".
                    if (i == 3 || i == 7)
                    {
                        formatted.append(' ');
                    }
                    formatted.append(digits.charAt(i));
                }
                // Rewriting only when the text differs stops the edit from repeating.
                if (!formatted.toString().equals(s.toString()))
                {
                    // s.replace fires afterTextChanged again inside this call; the flag makes that
                    // nested call return at once.
                    mFormatting = true;
                    s.replace(0, s.length(), formatted);
                    mFormatting = false;
                }
            }
        });
    }

    /**
     * The number without the spaces.
     */
    public String getPhoneText()
    {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
