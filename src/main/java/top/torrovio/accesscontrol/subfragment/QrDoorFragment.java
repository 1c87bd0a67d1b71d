/*
 * Full screen that shows a door-opening QR code. Its arguments give the door id, the door type, a
 * house-list flag and a flag for how the server answer is displayed. loadData either fetches at
 * once or first runs SelectHouseDialogMgr, whose onHouseIdSelected stores the chosen id in mDoorId
 * and then starts the fetch. loadQrcode sends the community id, mDoorId and mType, then either
 * loads the returned string as an image through Glide or encodes it locally into a QR bitmap.
 * Cancelling or failing house selection, or pressing the exit view, leaves the screen.
 */
package top.torrovio.accesscontrol.subfragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.king.zxing.util.CodeUtils;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentQrBinding;
import top.torrovio.accesscontrol.viewmodel.QrViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.houses.dialog.SelectHouseDialogMgr;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class QrDoorFragment extends BaseSupportFragment<AccesscontrolFragmentQrBinding, QrViewModel> implements SelectHouseDialogMgr.Callback {

    private int mDoorId = 0;
    private int mType = 0;
    private boolean mNeedHouseList;
    /**
     * When true the server data is loaded as an image; when false it is treated as text and
     * encoded into a QR code here.
     */
    private boolean mDirectShowQrcode;

    public static QrDoorFragment newInstance(int doorId, int type, boolean needHouseList, boolean directShowQrcode) {
        Bundle bundle = new Bundle();
        bundle.putInt("doorId", doorId);
        bundle.putInt("type", type);
        bundle.putBoolean("needHouseList", needHouseList);
        bundle.putBoolean("directShowQrcode", directShowQrcode);
        QrDoorFragment fragment = new QrDoorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.qrViewModel;
    }

    @Override
    protected QrViewModel getModel() {
        return new ViewModelProvider(this).get(QrViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_fragment_qr;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // This check relies on setupUI having already read mNeedHouseList; when the house list is
        // used, no request is made until a house is chosen.
        if (mNeedHouseList) {
            SelectHouseDialogMgr mgr = new SelectHouseDialogMgr(this);
            mgr.setCallback(this);
            mgr.exec(ServiceFactory.getInstance().getCommunityService().getCommunityId());

        } else {

            loadQrcode();
        }
    }

    private void loadQrcode() {

        // Uses whatever mDoorId holds now: the argument value, or the house id just set by
        // onHouseIdSelected.
        enqueue(getApi(AccessControlApi.class).getQrCode(ServiceFactory.getInstance().getCommunityService().getCommunityId(), mDoorId, mType),
                new NetWorkDelegate.BaseEnqueueCall<String>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<String> bean) {

                        // A failure only shows the server message, and the image view keeps
                        // whatever it already showed.
                        ToastUtil.show(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> bean) {
                        // The QR size comes from the view's layout height in pixels, so the view
                        // needs an explicit height; match_parent or wrap_content would read here
                        // as -1 or -2.
                        int height = mBinding.accesscontrolQr.getLayoutParams().height;
                        if (mDirectShowQrcode) {
                            GlideImgManager.loadImage(mContext, R.drawable.base_default_210, bean.getData(), mBinding.accesscontrolQr);

                        } else {

                            // Produces a square code with a side equal to that height; for
                            // example, a view 600 px high gives a 600x600 bitmap.
                            Bitmap bitmap = CodeUtils.createQRCode(bean.getData(), height);
                            mBinding.accesscontrolQr.setImageBitmap(bitmap);
                        }

                    }
                }, false);
    }

    @Override
    protected void setupUI() {

        if (getArguments() != null) {
            mDoorId = getArguments().getInt("doorId", 0);
            mType = getArguments().getInt("type", 0);
            mNeedHouseList = getArguments().getBoolean("needHouseList", false);
            mDirectShowQrcode = getArguments().getBoolean("directShowQrcode", false);
        }

        // The exit view simply goes back, the same as cancelling house selection.
        mBinding.accesscontrolExit.setOnClickListener(view -> _mActivity.onBackPressedSupport());

    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_app_name);
    }

    @Override
    public void onCancel() {
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onHouseIdSelected(int houseId) {
        // Each selection overwrites mDoorId and immediately starts a new request.
        mDoorId = houseId;
        loadQrcode();
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        _mActivity.onBackPressedSupport();
    }

}
