/*
 * A modal dialog with a loading layout that neither the back key nor an outside tap can close.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import top.torrovio.foundation.R;

/**
 * Modal "加载中" spinner shown while something loads; the caller dismisses it.
 */
public class LoadingDialog extends Dialog
{
    public LoadingDialog(@NonNull Activity activity)
    {
        super(activity, R.style.foundation_ui_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foundation_loading_dialog);
        // Not cancelable, so only a dismiss call from the caller removes it.
        setCancelable(false);
    }
}
