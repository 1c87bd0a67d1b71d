package top.torrovio.canteen.subfragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import me.yokeyword.fragmentation.SupportFragment;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;
import top.torrovio.canteen.databinding.CanteenHomeBinding;
import top.torrovio.canteen.viewmodel.HomeViewModel;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * The canteen's home: the menu, the cart and my orders as tabs of the bottom navigation, each a
 * child page in fragment_container.
 */
public class HomeFragment extends BaseSupportFragment<CanteenHomeBinding, HomeViewModel> {

    private final SupportFragment[] mTabs = new SupportFragment[3];

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.canteen_home;
    }

    @Override
    protected int getVariable() {
        return BR.HomeFragmentVM;
    }

    @Override
    protected HomeViewModel getModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected void setupUI() {
        mTabs[0] = findChildFragment(IndexFragment.class);
        if (mTabs[0] == null) {
            mTabs[0] = IndexFragment.newInstance();
            mTabs[1] = ShoppingCarFragment.newInstance();
            mTabs[2] = OrderFragment.newInstance();
            loadMultipleRootFragment(R.id.fragment_container, 0, mTabs);
        } else {
            mTabs[1] = findChildFragment(ShoppingCarFragment.class);
            mTabs[2] = findChildFragment(OrderFragment.class);
        }
        for (int i = 0; i < mTabs.length; i++) {
            int index = i;
            mBinding.bottomNavigation.getChildAt(i).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    /** Shows the tab at index and marks its name in the bottom navigation. */
    public void showTab(int index) {
        showHideFragment(mTabs[index], null);
        for (int i = 0; i < mTabs.length; i++) {
            ((TextView) mBinding.bottomNavigation.getChildAt(i)).setTextColor(i == index ? ResourceUtil.getColor(R.color.mainColor) : 0xFF080808);
        }
    }

    /**
     * Results from activities (the cashier) come to the activity's top page, this one; the order
     * list that opened the cashier gets them.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        mTabs[2].onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * The order details that my orders opens after paying land in this page's stack, over the
     * tabs: back takes them off and shows my orders again instead of leaving the canteen.
     */
    @Override
    public boolean onBackPressedSupport() {
        OrderDetailsFragment details = findChildFragment(OrderDetailsFragment.class);
        if (details == null || details.isHidden()) {
            return false;
        }
        details.pop();
        return true;
    }
}
