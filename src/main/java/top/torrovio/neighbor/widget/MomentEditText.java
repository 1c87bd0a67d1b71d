/*
 * Wraps AppCompatEditText so callers read the text through getValue and hear about edits through
 * setChangedListener, which hooks a TextWatcher that acts only after each change.
 */
package top.torrovio.neighbor.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text input of the publish page: its trimmed value and a listener told of each change.
 */
public class MomentEditText extends AppCompatEditText {

    public MomentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getValue() {
        // Null text gives an empty string; otherwise outer whitespace is cut, so "  hi " reads as
        // "hi".
        return getText() == null ? "" : getText().toString().trim();
    }

    /**
     * Each call adds one more watcher and keeps the older ones, so two calls notify two listeners.
     */
    public void setChangedListener(ChangedListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onChanged(s.toString());
            }
        });
    }

    public interface ChangedListener {
        void onChanged(String value);
    }
}
