/*
 * Presents the HouseInfo entries from its arguments as a single-choice list in a centred, untitled
 * dialog. newInstance stores the list as a parcelable ArrayList, and setupViews reads it back,
 * loads it into SelectHouseDialogAdapter and attaches the buttons. A row tap makes that row the
 * only one selected. Confirm hands the selected HouseInfo to the Callback and then closes, while
 * cancel closes first and then reports onCancel. Neither the back key nor an outside touch
 * dismisses the dialog.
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

import top.torrovio.feature.houses.entity.HouseInfo;
import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 *
 * 类说明:房屋列表弹框 {@link top.torrovio.feature.houses.MyHouseApi#myHouseListInCommunity(int)}
 *
 */
public class SelectHouseDialog extends DialogFragment {

    private RecyclerView mRecyclerView;

    private List<HouseInfo> mList;

    private SelectHouseDialogAdapter mListAdapter;

    private Callback mDialogCallback;

    private TextView cancel;

    private TextView confirm;


    public static SelectHouseDialog newInstance(ArrayList<HouseInfo> list) {
        Bundle bundle = new Bundle();
        SelectHouseDialog dialog = new SelectHouseDialog();
        // The literal key "content" must match the one read in setupViews, and the HouseInfo items
        // travel as Parcelables.
        bundle.putParcelableArrayList("content", list);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The 360 dp width put into wlp is overridden by the final setLayout call, so the window ends
     * up at 85% of the screen width. On a 720-pixel display that is (int)(720 * 0.85) = 612
     * pixels.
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
        // Window features must be requested before content is set, which is why this call comes
        // before the view is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(top.torrovio.feature.R.layout.feature_select_house_dialog, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        mList = (List<HouseInfo>) ResourceUtil.getBundleParcelableArrayList(getArguments(), "content");
        mRecyclerView = view.findViewById(top.torrovio.feature.R.id.recycle_view);
        mListAdapter = new SelectHouseDialogAdapter(Collections.emptyList());
        // The stable ids come from SelectHouseDialogAdapter.getItemId, which returns the position.
        mListAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mListAdapter);
        // update clears every other row and marks the tapped one; tapping the row that is already
        // selected changes nothing.
        mListAdapter.setOnItemClickListener((adapter, view1, position) -> mListAdapter.update(position));
        // Any entry already marked selected before showing, such as the first entry set by the
        // manager, appears chosen from the start.
        mListAdapter.setNewData(mList);

        cancel = view.findViewById(top.torrovio.feature.R.id.button_cancel);
        cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The dialog closes before onCancel runs, and a missing callback is simply
                // skipped.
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
                // Because update always leaves one row selected, this early return only happens
                // when the list arrived with no row selected and the user has not tapped any row.
                if (null == mListAdapter.getSelected()) {
                    return;
                }
                if (mDialogCallback != null) {
                    mDialogCallback.onConfirm(mListAdapter.getSelected());
                }
                dismiss();
            }
        });
        // Consuming every back key event keeps the dialog open until one of its buttons is
        // pressed.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    public void setCallback(Callback callback) {
        mDialogCallback = callback;
    }

    /**
     * onConfirm is only called with a non-null HouseInfo, because confirm returns early when
     * nothing is selected.
     */
    public interface Callback {

        void onConfirm(HouseInfo houseInfo);

        void onCancel();
    }
}
