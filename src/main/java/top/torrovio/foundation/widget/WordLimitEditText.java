/*
 * Wraps an inflated edit box and a counter line, keeping the counter in step with the text length.
 * The length cap comes from an input filter and the count from a text watcher that runs after
 * every change, including changes made through getEditText.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

/**
 * Multi-line text box with a "count/limit" line under it; input stops at {@link #MAX_WORDS}.
 */
public class WordLimitEditText extends LinearLayout
{
    public static final int MAX_WORDS = 200;
    private final EditText mEditText;

    public WordLimitEditText(Context context)
    {
        this(context, null);
    }

    public WordLimitEditText(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.foundation_word_limit_edit_text, this);
        mEditText = findViewById(R.id.word_limit_edit);
        TextView count = findViewById(R.id.word_limit_count);
        // setFilters replaces any filters set in the layout; the LengthFilter counts chars, so a
        // paste past 200 is cut at 200 chars.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORDS)});
        // The counter starts at "0/200" because the watcher runs only after the first change.
        count.setText("0/" + MAX_WORDS);
        mEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Typing "abc" shows "3/200".
                count.setText(s.length() + "/" + MAX_WORDS);
            }
        });
    }

    public EditText getEditText()
    {
        return mEditText;
    }
}
