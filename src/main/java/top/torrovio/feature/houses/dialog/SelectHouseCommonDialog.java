/*
 * Shows a centred, untitled dialog that lists the MyHouses items from its arguments and lets the
 * user choose one. newInstance puts the list into the arguments bundle, and setupViews reads it
 * back under the same key, fills the adapter and wires the two buttons. A row tap goes to the
 * adapter's update; confirm passes the adapter's getSelected item to the Callback, and cancel
 * reports onCancel. Neither the back key nor a touch outside closes the dialog, so the buttons are
 * the only way out.
 */
package top.torrovio.feature.houses.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 类说明: 房屋列表共用弹框 {@link MyHouses}
 *
 */
public class SelectHouseCommonDialog extends DialogFragment {

    private RecyclerView mRecyclerView;

    private List<MyHouses> mList;

    private PropertyDialogAdapter mListAdapter;

    private Callback mDialogCallback;

    private TextView cancel;

    private TextView confirm;

    /**
     * Bundle key that newInstance writes and setupViews reads; both must use it for the list to
     * come back.
     */
    private static final String MY_HOUSE_LIST = "content";

    public static SelectHouseCommonDialog newInstance(ArrayList<MyHouses> list) {
        Bundle bundle = new Bundle();
        SelectHouseCommonDialog dialog = new SelectHouseCommonDialog();
        // The list is stored as a Serializable, so setupViews reads it back with
        // getBundleSerializable rather than as a parcelable list.
        bundle.putSerializable(MY_HOUSE_LIST, list);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Window attributes are applied on every start. The width set through wlp is replaced by the
     * setLayout call at the end, so the final width is 85% of the screen. On a 1080-pixel-wide
     * display that gives (int)(1080 * 0.85) = 918 pixels, and the height wraps the content.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.foundation_dialog_style);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = DisplayUtil.dpToPx(360);
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);

        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested here, before the inflated view becomes the dialog's
        // content, because Android accepts window features only before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(top.torrovio.feature.R.layout.feature_select_house_dialog, container, false);
        // With a transparent window background, only the inflated layout's own background is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        mList = (List<MyHouses>) ResourceUtil.getBundleSerializable(getArguments(), MY_HOUSE_LIST);
        mRecyclerView = view.findViewById(top.torrovio.feature.R.id.recycle_view);
        // The adapter starts empty and gets the bundled list through setNewData once the row click
        // listener is in place.
        mListAdapter = new PropertyDialogAdapter(Collections.emptyList());
        mListAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mListAdapter);
        // A row tap only changes the selection inside the adapter; the callback hears nothing
        // until confirm.
        mListAdapter.setOnItemClickListener((adapter, view1, position) -> mListAdapter.update(position));
        mListAdapter.setNewData(mList);

        cancel = view.findViewById(top.torrovio.feature.R.id.button_cancel);
        cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The dialog is dismissed before onCancel is reported; with no callback set, the
                // dialog just closes.
                dismiss();
                if (mDialogCallback != null) {
                    mDialogCallback.onCancel();
                }
            }
        });

        confirm = view.findViewById(top.torrovio.feature.R.id.button_confirm);
        confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // If nothing is selected, confirm does nothing and the dialog stays open.
                if (null == mListAdapter.getSelected()) {
                    return;
                }
                if (mDialogCallback != null) {
                    mDialogCallback.onConfirm(mListAdapter.getSelected());
                }
                dismiss();
            }
        });
        // The listener returns true for both the down and the up event of the back key, so back
        // can never dismiss this dialog.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    public void setCallback(Callback callback) {
        mDialogCallback = callback;
    }

    /**
     * Register it through setCallback before showing the dialog. onConfirm only ever receives a
     * non-null item, because confirm returns early when nothing is selected.
     */
    public interface Callback {

        void onConfirm(MyHouses houseInfo);

        void onCancel();
    }
}
