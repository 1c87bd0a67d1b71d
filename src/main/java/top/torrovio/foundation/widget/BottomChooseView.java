/*
 * Shows a list of strings as a bottom dialog and maps a tap back to the string's position. init
 * builds one row per string, and each row's listener captures its own index. The stored ClickCall
 * is read only when a row is tapped. The cancel row only closes the sheet.
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import top.torrovio.foundation.R;

/**
 * Bottom sheet of choices plus a cancel row. Tapping a choice closes the sheet and reports the
 * choice's index through {@link ClickCall}.
 */
public class BottomChooseView extends Dialog
{
    private LinearLayout mContainer;
    private ClickCall mClickCall;

    public BottomChooseView(@NonNull Context context)
    {
        super(context, R.style.foundation_ui_dialog);
        View root = LayoutInflater.from(context).inflate(R.layout.foundation_bottom_choose_view, null);
        setContentView(root);
        mContainer = root.findViewById(R.id.choose_container);
        root.findViewById(R.id.choose_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        // When a window is present, it is pinned to the bottom edge at full width, with its height
        // fitting the rows.
        if (window != null)
        {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Replaces the rows with one per string, in list order.
     */
    public void init(List<String> items)
    {
        // Clearing first lets init be called again without keeping the old rows.
        mContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++)
        {
            TextView item = (TextView) inflater.inflate(R.layout.foundation_bottom_choose_item, mContainer, false);
            item.setText(items.get(i));
            // A copy of i is kept because the lambda needs an effectively final value; the third
            // row reports 2.
            int index = i;
            item.setOnClickListener(v -> {
                // The sheet closes before the callback runs, and with no ClickCall set a tap only
                // closes it.
                dismiss();
                if (mClickCall != null)
                {
                    mClickCall.onClick(index);
                }
            });
            mContainer.addView(item);
        }
    }

    public void setClickCall(ClickCall clickCall)
    {
        mClickCall = clickCall;
    }

    public interface ClickCall
    {
        void onClick(int index);
    }
}
