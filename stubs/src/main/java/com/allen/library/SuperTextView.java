// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView), which no registry serves.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.RelativeLayout;

/**
 * Setting row with left, centre and right texts. The switch at the right end is made when a
 * checked-change listener is set (the real view shows it for the layout attribute
 * sRightViewType="switchBtn", which this stand-in does not read).
 */
public class SuperTextView extends RelativeLayout {
    private final TextView mLeftView;
    private final TextView mCenterView;
    private final TextView mRightView;
    private Switch mSwitch;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int margin = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(margin, 0, margin, 0);
        mLeftView = addText(ALIGN_PARENT_LEFT);
        mCenterView = addText(CENTER_HORIZONTAL);
        mRightView = addText(ALIGN_PARENT_RIGHT);
    }

    private TextView addText(int rule) {
        TextView view = new TextView(getContext());
        view.setId(generateViewId());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        addView(view, params);
        return view;
    }

    public SuperTextView setCenterString(CharSequence string) {
        mCenterView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightView.setText(string);
        return this;
    }

    /** False while there is no switch. */
    public boolean getSwitchIsChecked() {
        return mSwitch != null && mSwitch.isChecked();
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        if (mSwitch == null) {
            mSwitch = new Switch(getContext());
            mSwitch.setId(generateViewId());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(CENTER_VERTICAL);
            addView(mSwitch, params);
            LayoutParams right = (LayoutParams) mRightView.getLayoutParams();
            right.removeRule(ALIGN_PARENT_RIGHT);
            right.addRule(LEFT_OF, mSwitch.getId());
        }
        mSwitch.setOnCheckedChangeListener(listener == null ? null : listener::onCheckedChanged);
        return this;
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
