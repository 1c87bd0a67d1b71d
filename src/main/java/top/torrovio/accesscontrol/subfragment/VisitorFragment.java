/*
 * Builds a visitor pass: it reads door id, door type, position name and two flags from the
 * fragment arguments, shows today's date, lets the user pick a visit date, and on submit posts the
 * visitor's name, sex and date to the access-control API. The returned QR payload goes into a
 * ShareQRCodeDialog, either as the raw string or as a bitmap rendered locally. The dialog's share
 * action goes through a WXShareManager that is created on first use and unregistered in onDestroy.
 * When needHouseList is set, a house selector runs and its chosen id replaces the door id;
 * cancelling it or an error leaves the screen.
 */
package top.torrovio.accesscontrol.subfragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.king.zxing.util.CodeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.RequestBody;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentVisitorBinding;
import top.torrovio.accesscontrol.viewmodel.VisitorViewModel;
import top.torrovio.accesscontrol.widget.ShareQRCodeDialog;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.houses.dialog.SelectHouseDialogMgr;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareImage;
import top.torrovio.feature.share.params.ShareParamPicture;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class VisitorFragment extends BaseSupportFragment<AccesscontrolFragmentVisitorBinding, VisitorViewModel> implements SelectHouseDialogMgr.Callback {

    /**
     * Sent as doorId; starts from the argument and is overwritten by onHouseIdSelected when the
     * house selector is used.
     */
    private int mDoorId = 0;// 门禁id
    /**
     * Sent unchanged as doorType in the pass request.
     */
    private int mType = 0;
    private boolean mNeedHouseList;

    String mPositionName = "";

    //是否直接显示二维码
    boolean mDirectShowQrcode;

    /**
     * The keys written here must match the ones setupUI reads back.
     */
    public static VisitorFragment newInstance(int doorId, int type, String positionName, boolean needHouseList, boolean directShowQrcode) {
        Bundle args = new Bundle();
        args.putInt("doorId", doorId);
        args.putInt("type", type);
        args.putString("positionName", positionName);
        args.putBoolean("needHouseList", needHouseList);
        args.putBoolean("directShowQrcode", directShowQrcode);
        VisitorFragment fragment = new VisitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // The flag stays false until setupUI has copied it from the arguments, so the selector
        // only runs if setupUI has already run.
        if (mNeedHouseList) {
            SelectHouseDialogMgr selectHouseDialogMgr = new SelectHouseDialogMgr(this);
            selectHouseDialogMgr.setCallback(this);
            selectHouseDialogMgr.exec(ServiceFactory.getInstance().getCommunityService().getCommunityId());
        }
    }

    /**
     * Millis of the last picked date, starting at creation time; it only preselects the picker,
     * since the request sends the date text instead.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    protected int getVariable() {
        return top.torrovio.accesscontrol.BR.visitorViewModel;
    }

    @Override
    protected VisitorViewModel getModel() {
        return new ViewModelProvider(this).get(VisitorViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_fragment_visitor;
    }

    @Override
    protected void setupUI() {
        // Missing arguments leave the defaults: 0, an empty string, and false.
        if (getArguments() != null) {
            mDoorId = getArguments().getInt("doorId", 0);
            mType = getArguments().getInt("type", 0);
            mPositionName = getArguments().getString("positionName", "");
            mNeedHouseList = getArguments().getBoolean("needHouseList", false);
            mDirectShowQrcode = getArguments().getBoolean("directShowQrcode", false);
        }
        // Both writes to the date text use this formatter, so the startTime sent to the server has
        // the form yyyy-MM-dd.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mBinding.accesscontrolTime.setText(simpleDateFormat.format(System.currentTimeMillis()));

        mCollapsingAppBar.setRightText(ResourceUtil.getString(R.string.accesscontrol_visitor_history), view -> {
            start(VisitorHistoryFragment.newInstance(mDirectShowQrcode));
        });
        mCollapsingAppBar.setRightTextColor(Color.parseColor("#080808"));

        mBinding.accesscontrolTimePick.setOnClickListener(v -> {

            // The upper bound is now plus two calendar years, recomputed on every click; the lower
            // bound is the moment of the click, so past dates can't be chosen.
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.YEAR, 2);
            Date time = instance.getTime();
            long time2 = time.getTime();

            /**
             * 时间选择
             */
            TimePicker picker = new TimePicker.Builder(mContext, 7, (TimePicker.OnTimeSelectListener) (timePicker, date) -> {
                if (date != null) {
                    mBinding.accesscontrolTime.setText(simpleDateFormat.format(date));
                    startTime = date.getTime();
                }
            })
                    // 可选范围：从现在起两年内
                    .setRangDate(System.currentTimeMillis(), time2)
                    .setInterceptor((pickerView, params) -> {
                        // Each column carries an int tag; only columns tagged 1, 2 or 4 wrap
                        // around, and the others stop at their ends.
                        int type = (int) pickerView.getTag();
                        if (type == 1 || type == 2 || type == 4) {
                            pickerView.setIsCirculation(true);
                        }
                        pickerView.setColor(ResourceUtil.getColor(R.color.mainColor), 0xFF080808);
                        pickerView.setTextSize(16, 17);
                        DefaultCenterDecoration defaultCenterDecoration = new DefaultCenterDecoration(mContext);
                        defaultCenterDecoration.setLineColor(0xFFE9E9E9);
                        pickerView.setCenterDecoration(defaultCenterDecoration);
                    }).create();

            // The cast gives access to the title view and confirm button, and it depends on the
            // builder producing the default dialog.
            DefaultPickerDialog dialog = (DefaultPickerDialog) picker.dialog();
            dialog.getTitleView().setText(ResourceUtil.getString(R.string.accesscontrol_visitor_date));
            TextView btnConfirm = (TextView) dialog.getBtnConfirm();
            btnConfirm.setTextColor(getResources().getColor(R.color.mainColor));
            // Reopening the picker shows the previous choice rather than today.
            picker.setSelectedDate(startTime);
            picker.show();

        });

        mBinding.commit.setOnClickListener(v -> {
            String name = mBinding.accesscontrolEdittext.getText().toString();
            // The empty check does not trim, so a name of only spaces passes and is sent.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show(ResourceUtil.getString(R.string.accesscontrol_hint_name));
                return;
            }
            // Select index 0 maps to visitorSex 1, and any other index maps to 2.
            int sex = mBinding.accesscontrolSelectview.getSelect() == 0 ? 1 : 2;
            // The date is captured here as text, and the same string is used in the request and
            // later in the share description.
            String time = mBinding.accesscontrolTime.getText().toString();
            RequestBody body = ParamsBuilder.builder()
                    .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                    .put("startTime", time)
                    .put("doorType", mType)
                    .put("doorId", mDoorId)
                    .put("visitorName", name)
                    .put("visitorSex", sex).buildBody();
            enqueue(getApi(AccessControlApi.class).getGuestQrCode(body), new NetWorkDelegate.BaseEnqueueCall<String>() {
                @Override
                public void onFailure(Throwable error, ResponseBean<String> responseBean) {
                    // A failure is only logged; the user sees no message.
                    LogUtil.e(responseBean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<String> response) {
                    LogUtil.e(response.getMsg());
                    ShareQRCodeDialog dialog = new ShareQRCodeDialog(mContext);
                    dialog.setShareCallBack(shareBitmap -> {
                        // The manager is created and registered on the first share, then reused
                        // for later shares until onDestroy unregisters it.
                        if (manager == null) {
                            manager = new WXShareManager();
                            manager.register();
                        }
                        // The description wraps the chosen date string, for example
                        // "仅2030-01-05有效" for a pass dated 2030-01-05.
                        ShareParamPicture shareParamPicture = new ShareParamPicture(getString(R.string.accesscontrol_visitor), "仅" + time + "有效");
                        shareParamPicture.setImage(new ShareImage(shareBitmap));
                        manager.startShare(mContext, shareParamPicture);
                        dialog.dismiss();
                    });

                    // When true, the dialog gets the payload string itself; otherwise a 156dp QR
                    // bitmap is encoded here from the same string.
                    if (mDirectShowQrcode) {
                        dialog.setText(ServiceFactory.getInstance().getCommunityService().getCName(),
                                name, time, mPositionName, response.getData());
                    } else {
                        Bitmap qrCode = CodeUtils.createQRCode(response.getData(), DisplayUtil.dpToPx(156));
                        dialog.setText(ServiceFactory.getInstance().getCommunityService().getCName(),
                                name, time, mPositionName, qrCode);
                    }

                    dialog.show();
                }
            });
        });
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_visitor_pass);
    }

    /**
     * Shared between the share callback, which creates it, and onDestroy, which releases it.
     */
    WXShareManager manager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips the unregister when no share ever happened.
        if (manager != null)
            manager.unregister();
    }

    @Override
    public void onCancel() {
        // Cancelling house selection closes this screen, because a pass cannot be issued without a
        // chosen id.
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onHouseIdSelected(int id) {
        // The selected house id replaces the argument door id for every later submit.
        mDoorId = id;
    }

    @Override
    public void onError(String message) {
        // The message is shown before leaving, so a selector failure both informs the user and
        // closes the pass screen.
        ToastUtil.show(message);
        _mActivity.onBackPressedSupport();
    }
}
