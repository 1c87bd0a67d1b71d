package top.torrovio.accesscontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The visitor's sex as a row of two choices, 男 then 女; the first is chosen at start.
 */
public class SelectView extends RadioGroup
{
    public SelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String text : new String[]{"男", "女"})
        {
            RadioButton button = new RadioButton(context);
            button.setText(text);
            addView(button);
        }
        ((RadioButton) getChildAt(0)).setChecked(true);
    }

    /**
     * Index of the chosen choice: 0 for 男, 1 for 女.
     */
    public int getSelect()
    {
        return indexOfChild(findViewById(getCheckedRadioButtonId()));
    }
}
