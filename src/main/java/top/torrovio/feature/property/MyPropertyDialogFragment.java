/*
 * Dialog showing one person's entry: newInstance packs the entity, its list position and a house
 * id into arguments, and onViewCreated reads them back to fill avatar, name, phone and
 * registration date. Pressing the button passes position, user id and house id to the target
 * fragment through EditTextDialogListener and then dismisses, while the close view only dismisses.
 * onResume sizes the window to its content each time the dialog resumes.
 */
package top.torrovio.feature.property;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.allen.library.SuperButton;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.R;
import top.torrovio.feature.property.entity.MyPropertySubEntity;
import top.torrovio.foundation.utils.ToastUtil;

public class MyPropertyDialogFragment extends DialogFragment {



    private static final String SAVED_DIALOG_STATE_TAG = "android:savedDialogState";
    private ImageView avatar;
    private TextView name;
    private TextView title;
    private TextView subtitle;
    private SuperButton button;
    private LinearLayout shutDown;
    /**
     * Set in onViewCreated; sendBackResult reads its user id, which is why the listeners are wired
     * only when it is non-null.
     */
    private MyPropertySubEntity subEntity;
    private int houseId;
    private int position;

    /**
     * The keys must match the ones onViewCreated reads.
     */
    public static MyPropertyDialogFragment newInstance(MyPropertySubEntity subEntity, int position, int houseId) {
        Bundle args = new Bundle();
        args.putSerializable("sub_entity", subEntity);
        args.putInt("position", position);
        args.putInt("houseId", houseId);
        MyPropertyDialogFragment fragment = new MyPropertyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // The window is sized to WRAP_CONTENT before super.onResume; getDialog() and its window
        // are dereferenced directly, so this relies on the dialog existing when the fragment
        // resumes.
        ViewGroup.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) layoutParams);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.feature_property_dialog, container);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatar = view.findViewById(R.id.feature_avatar);
        name = view.findViewById(R.id.feature_name);
        title = view.findViewById(R.id.feature_title);//    电话
        subtitle = view.findViewById(R.id.feature_subtitle);//    注册时间
        button = view.findViewById(R.id.feature_button);
        shutDown = view.findViewById(R.id.shut_down);
        // getArguments() is dereferenced without a check, so the fragment has to be created
        // through newInstance.
        subEntity = (MyPropertySubEntity) getArguments().getSerializable("sub_entity");
        position = getArguments().getInt("position");
        houseId = getArguments().getInt("houseId");
        if (subEntity != null) {
            name.setText(subEntity.getRealName());
            title.setText(String.format(getResources().getString(R.string.feature_phone_format), subEntity.getPhone()));
            subtitle.setText(String.format(getResources().getString(R.string.feature_register_format), subEntity.getCtDate()));
            GlideImgManager.loadRoundImage(getContext(), R.drawable.foundation_default_avatar, subEntity.getAvatar(), avatar);
            button.setOnClickListener(view1 -> {
                sendBackResult();
            });

            shutDown.setOnClickListener(view1 -> {
                dismiss();
            });
        } else {
            // With no entity neither listener is set, so the button and close view do nothing, and
            // the toast tells the user to tap anywhere to leave.
            ToastUtil.show("所选item无内容，请单击任何地方退出");
        }
    }


    public void sendBackResult() {
        // The caller must set a target fragment that implements EditTextDialogListener: any other
        // type throws ClassCastException here, and a missing target throws NullPointerException on
        // the next line before the dialog is dismissed.
        EditTextDialogListener listener = (EditTextDialogListener) getTargetFragment();
        listener.onFinishEditDialog(position, subEntity.getUserId(), houseId);
        dismiss();
    }

    public interface EditTextDialogListener {
        void onFinishEditDialog(int position, int userId, int houseId);
    }
}
