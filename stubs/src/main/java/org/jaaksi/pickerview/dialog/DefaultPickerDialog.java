// Stand-in for org.jaaksi.pickerview (jaaksi/pickerview), which no registry serves.
package org.jaaksi.pickerview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom dialog of a picker: a bar with cancel, title and confirm above the picker's columns.
 * Confirm runs the given action and closes the dialog; cancel only closes it.
 */
public class DefaultPickerDialog extends Dialog {
    private final TextView mTitleView;
    private final TextView mBtnConfirm;

    public DefaultPickerDialog(Context context, View pickerView, Runnable onConfirm) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", pad);
        mTitleView = button(context, "", pad);
        mTitleView.setGravity(Gravity.CENTER);
        mBtnConfirm = button(context, "确定", pad);
        bar.addView(cancel);
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mBtnConfirm);
        cancel.setOnClickListener(v -> dismiss());
        mBtnConfirm.setOnClickListener(v -> {
            onConfirm.run();
            dismiss();
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(pickerView);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }
}
