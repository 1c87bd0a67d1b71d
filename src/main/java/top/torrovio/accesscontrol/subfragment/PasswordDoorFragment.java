/*
 * Screen where a resident issues a one-time visitor password for a door. It reads the door id,
 * door type, position name and a house-list flag from its arguments, checks that a visitor name
 * was entered, and posts a password request. On success the returned code is shown in
 * SharePasswordDialog. That dialog's share callback sends a bitmap through a WXShareManager that
 * is created lazily and unregistered in onDestroy. When the house-list flag is set,
 * SelectHouseDialogMgr asks for a house and the chosen id replaces mDoorId; cancelling or failing
 * that selection leaves the screen.
 */
package top.torrovio.accesscontrol.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentPasswordDoorBinding;
import top.torrovio.accesscontrol.viewmodel.PasswordDoorViewModel;
import top.torrovio.accesscontrol.widget.SharePasswordDialog;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.houses.dialog.SelectHouseDialogMgr;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareImage;
import top.torrovio.feature.share.params.ShareParamPicture;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class PasswordDoorFragment extends BaseSupportFragment<AccesscontrolFragmentPasswordDoorBinding, PasswordDoorViewModel> implements SelectHouseDialogMgr.Callback {

    /**
     * Without arguments these keep 0 and "" as defaults; mDoorId can later be overwritten by
     * onHouseIdSelected.
     */
    private int mDoorId = 0;
    private int mType = 0;
    String mPositionName = "";
    private boolean mNeedHouseList;
    /**
     * Null until the first share, then created once and kept for the fragment's lifetime so
     * registration happens only once.
     */
    WXShareManager manager;

    /**
     * Packs the four values into the arguments Bundle under the same keys setupUI reads back, so
     * they are kept when the fragment is recreated.
     */
    public static PasswordDoorFragment newInstance(int doorId, int type, String positionName, boolean needHouseList) {
        Bundle bundle = new Bundle();
        bundle.putInt("doorId", doorId);
        bundle.putInt("type", type);
        bundle.putString("positionName", positionName);
        bundle.putBoolean("needHouseList", needHouseList);
        PasswordDoorFragment fragment = new PasswordDoorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.passwordDoorViewModel;
    }

    @Override
    protected PasswordDoorViewModel getModel() {
        return new ViewModelProvider(this).get(PasswordDoorViewModel.class);
    }

    @Override
    protected void loadData() {

        // mNeedHouseList is only filled in by setupUI, so this check relies on setupUI having
        // already run; otherwise it sees the default false and no house dialog appears.
        if (mNeedHouseList) {
            SelectHouseDialogMgr mgr = new SelectHouseDialogMgr(this);
            mgr.setCallback(this);
            mgr.exec(ServiceFactory.getInstance().getCommunityService().getCommunityId());

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_fragment_password_door;
    }


    @Override
    protected void setupUI() {

        if (getArguments() != null) {
            mDoorId = getArguments().getInt("doorId", 0);
            mType = getArguments().getInt("type", 0);
            mPositionName = getArguments().getString("positionName", "");
            mNeedHouseList = getArguments().getBoolean("needHouseList", false);
        }

        // The history action opens PasswordDoorHistoryFragment on top of this screen.
        mCollapsingAppBar.setRightText(ResourceUtil.getString(R.string.accesscontrol_visitor_history), view -> start(PasswordDoorHistoryFragment.newInstance()));
        mCollapsingAppBar.setRightTextColor(Color.parseColor("#080808"));

        mBinding.commit.setOnClickListener(view -> {

            String visitorName = mBinding.accesscontrolEdittext.getText().toString();
            // An empty name stops here with a hint toast, and no request is sent.
            if (TextUtils.isEmpty(visitorName)) {
                ToastUtil.show(ResourceUtil.getString(R.string.accesscontrol_hint_name));
                return;
            }

            // Maps the selector index to the request code: index 0 sends 1, and any other index
            // (for example 1) sends 2.
            int visitorSex = mBinding.accesscontrolSelectview.getSelect() == 0 ? 1 : 2;

            // The community id is read at click time, so the request uses whichever community is
            // current then; doorId is either the argument value or the house picked later.
            RequestBody body = ParamsBuilder.builder()
                    .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                    .put("doorType", mType)
                    .put("doorId", mDoorId)
                    .put("visitorName", visitorName)
                    .put("visitorSex", visitorSex)
                    .buildBody();

            // The response data is the password text that onSuccess hands to the dialog; failures
            // are only logged, so the user sees no message.
            enqueue(getApi(AccessControlApi.class).getGuestPasswordCode(body), new NetWorkDelegate.BaseEnqueueCall<String>() {
                @Override
                public void onFailure(Throwable e, ResponseBean<String> bean) {
                    LogUtil.e(bean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<String> bean) {
                    LogUtil.e(bean.getMsg());

                    SharePasswordDialog dialog = new SharePasswordDialog(mContext);
                    dialog.setShareCallBack(bitmap -> {
                        // Only the first share creates and registers the manager; later shares
                        // reuse it.
                        if (manager == null) {
                            manager = new WXShareManager();
                            manager.register();
                        }
                        // The title comes from a string resource and the subtitle is a fixed
                        // caption; the dialog closes once the share has been started.
                        ShareParamPicture picture = new ShareParamPicture(getString(R.string.accesscontrol_visitor), "仅当天单次有效");
                        picture.setImage(new ShareImage(bitmap));
                        manager.startShare(mContext, picture);
                        dialog.dismiss();
                    });
                    // Shows the community name, the visitor name captured at click time, the
                    // position name from the arguments and the returned code.
                    dialog.setText(ServiceFactory.getInstance().getCommunityService().getCName(), visitorName, mPositionName, bean.getData());
                    dialog.show();
                }
            });
        });

    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_visitor_pass);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager exists only if a share happened, so unregistering is skipped otherwise.
        if (manager != null) {
            manager.unregister();
        }
    }

    @Override
    public void onCancel() {
        _mActivity.onBackPressedSupport();
    }

    /**
     * The picked house id overwrites mDoorId and is sent as doorId by the next commit.
     */
    @Override
    public void onHouseIdSelected(int houseId) {
        mDoorId = houseId;
    }

    /**
     * A failed house lookup shows the message and then leaves the screen, the same as cancelling.
     */
    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        _mActivity.onBackPressedSupport();
    }

}
