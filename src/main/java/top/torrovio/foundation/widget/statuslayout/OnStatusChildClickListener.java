package top.torrovio.foundation.widget.statuslayout;

import android.view.View;

/**
 * Taps on the buttons of the status layouts.
 */
public interface OnStatusChildClickListener
{
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
