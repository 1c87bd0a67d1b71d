/*
 * Shows the borrow home screen for the user's current community. loadData fetches the home info,
 * keeps its tips text and fills the card list, and setupUI routes a tapped card by its type to one
 * of four screens. The tips text is state shared by the two: it is written only in the success
 * callback and read when a type 1 or 2 card is tapped, so it stays null until a load succeeds.
 */
package top.torrovio.borrow;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.borrow.api.BorrowApi;
import top.torrovio.borrow.databinding.BorrowHomeFragmentBinding;
import top.torrovio.borrow.entity.BorrowHomeEntity;
import top.torrovio.borrow.entity.BorrowHomeItemEntity;
import top.torrovio.borrow.subfragment.BorrowApplyFragment;
import top.torrovio.borrow.subfragment.BorrowApplyListFragment;
import top.torrovio.borrow.subfragment.TrusteeshipFragment;
import top.torrovio.borrow.subfragment.TrusteeshipListFragment;
import top.torrovio.borrow.viewmodel.BorrowHomeViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class BorrowHomeFragment extends BaseSupportFragment<BorrowHomeFragmentBinding, BorrowHomeViewModel> {
    /**
     * Tips text from the last successful home load, handed to the apply and trusteeship screens;
     * null until a load succeeds.
     */
    private String mTips;

    /**
     * The arguments Bundle is empty because the fragment needs no input; it reads the community id
     * from the service at load time.
     */
    public static BorrowHomeFragment newInstance() {

        Bundle args = new Bundle();

        BorrowHomeFragment fragment = new BorrowHomeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.BorrowHomeVM;
    }

    @Override
    protected BorrowHomeViewModel getModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment and survives
        // configuration changes.
        return new ViewModelProvider(this).get(BorrowHomeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.borrow_home_fragment;
    }

    @Override
    protected void loadData() {
        // The community id is read at each load, so every load asks for the home info of whichever
        // community is current at that moment.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(BorrowApi.class).getHomeInfo(communityId), new NetWorkDelegate.BaseEnqueueCall<BorrowHomeEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<BorrowHomeEntity> responseBean) {
                // Failure only shows the response message; the card list keeps whatever it showed
                // before.
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<BorrowHomeEntity> responseBean) {
                final BorrowHomeEntity data = responseBean.getData();
                // A success with no data leaves both mTips and the card list unchanged.
                if (null != data) {
                    mTips = data.getTips();
                    // The cards are copied into a new ArrayList before being handed to the list
                    // view.
                    ArrayList<BorrowHomeItemEntity> details = new ArrayList<>(data.getBdCommunity());
                    mBinding.cardRecycleView.setData(details);
                }
            }
        }, false);
    }

    @Override
    protected void setupUI() {
        mBinding.cardRecycleView.setItemClickListener((adapter, view, position) -> {
            BorrowHomeItemEntity item = (BorrowHomeItemEntity) adapter.getItem(position);
            // Type 1 opens the apply form and type 2 the trusteeship form, both given mTips; types
            // 3 and 4 open the matching record lists; any other type does nothing.
            switch (item.getType()) {
                case 1:
                    start(BorrowApplyFragment.newInstance(mTips));
                    break;
                case 2:
                    start(TrusteeshipFragment.newInstance(mTips));
                    break;
                case 3:
                    start(BorrowApplyListFragment.newInstance());
                    break;
                case 4:
                    start(TrusteeshipListFragment.newInstance());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.borrow_app_name);
    }
}
