/*
 * Lists past visitor passes, with paging and pull-to-refresh driven by SmartRefreshCommonFragment:
 * getDataSource posts the current page number to the guest-record API, and loadData starts with a
 * refresh. Tapping a row opens a ShareQRCodeDialog for that pass, showing either the stored QR
 * string or a 156dp bitmap depending on the directShowQrcode argument. Sharing creates and
 * registers a WXShareManager on first use, and onDestroy unregisters it.
 */
package top.torrovio.accesscontrol.subfragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.king.zxing.util.CodeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.adapter.VisitorHistoryAdapter;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolVisitorHistoryBinding;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;
import top.torrovio.accesscontrol.viewmodel.VisitorHistoryViewModel;
import top.torrovio.accesscontrol.widget.ShareQRCodeDialog;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareImage;
import top.torrovio.feature.share.params.ShareParamPicture;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class VisitorHistoryFragment extends SmartRefreshCommonFragment<AccesscontrolVisitorHistoryBinding, VisitorHistoryViewModel, VisitorHistoryEntity, VisitorHistoryAdapter> {

    //是否直接显示二维码
    private boolean mDirectShowQrcode;

    /**
     * The flag is passed on from VisitorFragment so that history items render the same way as new
     * passes.
     */
    public static VisitorHistoryFragment newInstance(boolean directShowQrcode) {
        Bundle args = new Bundle();
        args.putBoolean("directShowQrcode", directShowQrcode);
        VisitorHistoryFragment fragment = new VisitorHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.VisitorHistoryFragmentVM;
    }

    @Override
    protected VisitorHistoryViewModel getModel() {
        return new ViewModelProvider(this).get(VisitorHistoryViewModel.class);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<VisitorHistoryEntity>>> getDataSource() {
        // The page number is the only request parameter, and mPage comes from the paging base
        // class, so each call fetches whichever page the base is on.
        RequestBody body = ParamsBuilder.builder().put("page", mPage).buildBody();
        return getApi(AccessControlApi.class).getGuestRecord(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state shows the visiting image and hides its click view, so there is no retry
        // button.
        return new StatusLayoutManager.Builder(mBinding.accesscontrolSmartRefreshLayout)
                .setDefaultEmptyImg(R.drawable.foundation_visiting)
                .setDefaultEmptyClickViewVisible(false);
    }

    @Override
    protected void loadData() {
        // A refresh rather than a load-more, so the first page is requested.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_visitor_history;
    }

    @Override
    protected VisitorHistoryAdapter initAdapter() {
        // The adapter starts empty, and rows arrive from getDataSource through the base class.
        return new VisitorHistoryAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.accesscontrolSmartRefreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.accesscontrolRecyclerView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Read after super.setupUI; a missing value means false.
        mDirectShowQrcode = getArguments().getBoolean("directShowQrcode", false);
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so the item matches the tapped row.
            VisitorHistoryEntity item = mBaseQuickAdapter.getData().get(position);
            ShareQRCodeDialog dialog = new ShareQRCodeDialog(mContext);
            dialog.setShareCallBack(shareBitmap -> {
                if (manager == null) {
                    manager = new WXShareManager();
                    manager.register();
                }
                // The validity text uses the stored date of this record instead of today.
                ShareParamPicture shareParamPicture = new ShareParamPicture(getString(R.string.accesscontrol_visitor), "仅" + item.getDate() + "有效");
                shareParamPicture.setImage(new ShareImage(shareBitmap));
                manager.startShare(mContext, shareParamPicture);
                dialog.dismiss();
            });
            // When true, the stored string goes to the dialog as is; otherwise it is encoded into
            // a 156dp bitmap here.
            if (mDirectShowQrcode) {
                dialog.setText(ServiceFactory.getInstance().getCommunityService().getCName(),
                        item.getVisitorName(), item.getDate(), item.getDoorName(), item.getQrCode());
            } else {
                Bitmap qrCode = CodeUtils.createQRCode(item.getQrCode(), DisplayUtil.dpToPx(156));
                dialog.setText(ServiceFactory.getInstance().getCommunityService().getCName(),
                        item.getVisitorName(), item.getDate(), item.getDoorName(), qrCode);
            }
            dialog.show();
        });
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_visitor_history);
    }

    /**
     * Created by the share callback on first use and released in onDestroy.
     */
    private WXShareManager manager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null manager means nothing was shared, so there is nothing to unregister.
        if (manager != null)
            manager.unregister();
    }
}
