/*
 * Builds a four-tab bottom navigation shell. getFragment picks each tab fragment by network
 * flavor, onActivityCreated loads all four into one container, and changeTab switches between
 * them. mLastIndex is the shared state: changeTab updates it and every tab click handler reads it.
 * The key button opens the access-control screen from doorData, which arrives through setDoorData,
 * either directly for a single entry or after a chooser dialog.
 */
package top.torrovio.mainmodule;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import top.torrovio.accesscontrol.entity.DoorKey;
import top.torrovio.accesscontrol.entity.DoorOpenKindList;
import top.torrovio.accesscontrol.widget.OpenDoorTypeDialog;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBinding;
import top.torrovio.mainmodule.subfragment.ActivityFragment;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.mainmodule.subfragment.MineFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;
import top.torrovio.mainmodule.widget.LottieImageView;

public class MainModuleFragment extends BaseSupportFragment<MainmoduleFragmentBinding, MainModuleViewModel> {

    String community;
    /**
     * Index of the tab now shown, 0 to 3; it indexes both mFragments and mBottomViews, so both
     * lists must keep the same tab order.
     */
    private int mLastIndex = 0;
    /**
     * Set after a tap on the activity tab fails BaseChecker.checkStatus; while set, taps that
     * NoDoubleClickListener.isFastClick reports as fast return early instead of rerunning the
     * check. The neighbor flag below works the same way for its tab.
     */
    private boolean needActivityDoubleClick = false;
    private boolean needNeighborDoubleClick = false;

    /**
     * Filled in onActivityCreated, in the order getFragment defines for the current flavor.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    /**
     * Stays null until setDoorData is called; the key click treats null and empty the same and
     * shows a toast.
     */
    private List<DoorOpenKindList> doorData;

    private List<LottieImageView> mBottomViews = new LinkedList<>();

    /**
     * Copies every entry of the given bundle into fresh arguments, and a null bundle gives empty
     * arguments; getFragment later passes these arguments on to tab 0.
     */
    public static MainModuleFragment newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        if (null != bundle) {
            args.putAll(bundle);
        }
        MainModuleFragment fragment = new MainModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment;
    }

    @Override
    protected int getVariable() {
        return BR.mainModel;
    }

    @Override
    protected MainModuleViewModel getModel() {
        return new ViewModelProvider(this).get(MainModuleViewModel.class);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupUI() {
        // Insertion order fixes each view's tab index (home 0, activity 1, neighbor 2, mine 3),
        // which changeTab relies on.
        mBottomViews.add(mBinding.mainmoduleHome);
        mBottomViews.add(mBinding.mainmoduleActvity);
        mBottomViews.add(mBinding.mainmoduleNeighbor);
        mBottomViews.add(mBinding.mainmoduleMine);

        // Each handler skips changeTab when its tab is already current, because changeTab with
        // equal indices would select and then deselect the same view.
        mBinding.mainmoduleHome.setOnClickListener(view -> {
            if (mLastIndex != 0) {
                changeTab(0);
            }
        });

        mBinding.mainmoduleActvity.setOnClickListener(view -> {
            if (mLastIndex == 1) {
                return;
            }

            // 防双击
            if (needActivityDoubleClick && NoDoubleClickListener.isFastClick()) {
                return;
            } else if (BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL)) {
                changeTab(1);
                needActivityDoubleClick = false;
            } else {
                needActivityDoubleClick = true;
            }
        });

        mBinding.mainmoduleNeighbor.setOnClickListener(view -> {
            if (mLastIndex == 2) {
                return;
            }
            if (needNeighborDoubleClick && NoDoubleClickListener.isFastClick()) {
                return;
            } else if (BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL)) {
                changeTab(2);
                needNeighborDoubleClick = false;
            } else {
                needNeighborDoubleClick = true;
            }
        });

        mBinding.mainmoduleMine.setOnClickListener(view -> {
            if (mLastIndex != 3) {
                changeTab(3);
            }
        });

        // Long press goes straight to the Bluetooth door page without looking at doorData;
        // returning true in every branch consumes the event, so the click listener does not also
        // fire.
        mBinding.mainmoduleKey.setOnLongClickListener(view -> {
            if (!BaseChecker.isSupportAccessControl(mContext)) {
                return true;
            }
            if (BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL)) {
                ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity").withString("fragment", "BleDoorFragment").navigation();
            }
            return true;
        });

        mBinding.mainmoduleKey.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!BaseChecker.isSupportAccessControl(mContext)) {
                    return;
                }
                if (!BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL)) {
                    return;
                }
                if (CollectionUtil.isEmpty(doorData)) {
                    ToastUtil.show("获取开门参数失败!");
                    return;
                }
                // A single opening kind skips the dialog; two or more let the user pick one.
                if (doorData.size() == 1) {
                    DoorOpenKindList doorOpenKindList = doorData.get(0);
                    jumpToAccessControlModule(doorOpenKindList);
                } else {
                    //弹出弹窗，选择开门类型
                    OpenDoorTypeDialog dialog = new OpenDoorTypeDialog(mContext);
                    dialog.init(doorData);
                    dialog.setClick(doorOpenKindList -> {
                        // The dialog is dismissed before navigating so it does not stay open
                        // behind the access-control screen.
                        dialog.dismiss();
                        jumpToAccessControlModule(doorOpenKindList);
                    });
                    dialog.show();
                }

            }
        });

        setSwipeBackEnable(false);

        String flavor = NetWorkManager.getInstance().getFlavor();

        // The "jinhua" flavor passes raw resources for the selected state. Other flavors look up
        // the selected drawables by name at runtime, and getIdentifier yields 0 for a name that
        // does not exist.
        if (flavor.equals("jinhua")) {
            mBinding.mainmoduleHome.init(true, R.raw.mainmodule_home, R.drawable.mainmodule_home_unselected, "首页", true);
            mBinding.mainmoduleActvity.init(false, R.raw.mainmodule_activity, R.drawable.mainmodule_activity_unselected, "活动", true);
            mBinding.mainmoduleNeighbor.init(false, R.raw.mainmodule_neighbor, R.drawable.mainmodule_neighbor_unselected, "友邻", true);
            mBinding.mainmoduleMine.init(false, R.raw.mainmodule_mine, R.drawable.mainmodule_mine_unselected, "我的", true);
        } else {

            int[] icons = new int[4];
            String[] selectedIcon = {
                    "mainmodule_home_selected",
                    "mainmodule_activity_selected",
                    "mainmodule_neighbor_selected",
                    "mainmodule_mine_selected"
            };

            for (int i = 0; i < 4; i++) {
                icons[i] = mContext.getResources().getIdentifier(selectedIcon[i], "drawable", mContext.getPackageName());
            }

            // In "bona" the view at index 1 (mainmoduleActvity) is labelled 友邻 and index 2
            // (mainmoduleNeighbor) is labelled 商城. This matches getFragment, where bona puts
            // NeighborFragment at 1 and the integral HomeFragment at 2.
            if (flavor.equals("bona")) {
                mBinding.mainmoduleHome.init(true, icons[0], R.drawable.mainmodule_home_unselected, "首页", false);
                mBinding.mainmoduleNeighbor.init(false, icons[1], R.drawable.mainmodule_activity_unselected, "商城", false);
                mBinding.mainmoduleActvity.init(false, icons[2], R.drawable.mainmodule_neighbor_unselected, "友邻", false);
                mBinding.mainmoduleMine.init(false, icons[3], R.drawable.mainmodule_mine_unselected, "我的", false);
            } else {
                mBinding.mainmoduleHome.init(true, icons[0], R.drawable.mainmodule_home_unselected, "首页", false);
                mBinding.mainmoduleActvity.init(false, icons[1], R.drawable.mainmodule_activity_unselected, "活动", false);
                mBinding.mainmoduleNeighbor.init(false, icons[2], R.drawable.mainmodule_neighbor_unselected, "友邻", false);
                mBinding.mainmoduleMine.init(false, icons[3], R.drawable.mainmodule_mine_unselected, "我的", false);
            }

        }
    }

    /**
     * If getNeedDoorList is true, the fragment extra stays an empty string so the target screen
     * chooses its own page. Otherwise the door key picks a page name, for example DoorKey.qr.name
     * gives "QrDoorFragment", and an unmatched key also leaves it empty. That branch calls equals
     * on getDoorKey, so the key must be non-null there.
     */
    private void jumpToAccessControlModule(DoorOpenKindList doorOpenKindList) {
        if (doorOpenKindList == null) {
            ToastUtil.show("门禁数据为空!");
            return;
        }
        String fragmentStr = "";
        // 需要门禁列表时不指定页面
        if (!doorOpenKindList.getNeedDoorList()) {
            if (doorOpenKindList.getDoorKey().equals(DoorKey.qr.name)) {
                fragmentStr = "QrDoorFragment";
            } else if (doorOpenKindList.getDoorKey().equals(DoorKey.blueTooth.name)) {
                fragmentStr = "BleDoorFragment";
            } else if (doorOpenKindList.getDoorKey().equals(DoorKey.visitors.name)) {
                fragmentStr = "VisitorFragment";
            } else if (doorOpenKindList.getDoorKey().equals(DoorKey.remoteDoor.name)) {
                fragmentStr = "RemoteDoorFragment";
            } else if (doorOpenKindList.getDoorKey().equals(DoorKey.password.name)) {
                fragmentStr = "PasswordDoorFragment";
            }
        }

        // Every flag from the chosen entry is forwarded unchanged, whichever page name was picked.
        ARouter
                .getInstance()
                .build("/accesscontrol/AccessControlMainActivity")
                .withString("fragment", fragmentStr)
                .withString("doorKey", doorOpenKindList.getDoorKey())
                .withBoolean("needHouseList", doorOpenKindList.getNeedHouseList())
                .withBoolean("directShowQrcode", doorOpenKindList.getDirectShowQrcode())
                .withBoolean("needDoorList", doorOpenKindList.getNeedDoorList())
                .navigation();
    }

    /**
     * The neighbor page sits at index 1 in "bona" and at 2 otherwise, following getFragment's
     * layout.
     */
    public void changeNeighbor() {
        String flavor = NetWorkManager.getInstance().getFlavor();
        if (flavor.equals("bona")) {
            changeTab(1);
        } else {
            changeTab(2);
        }
    }

    /**
     * The index must be 0 to 3 and is not checked. Example: going from 0 to 2 shows mFragments[2],
     * hides mFragments[0], selects view 2, deselects view 0, and stores 2.
     */
    public void changeTab(int index) {
        showHideFragment(mFragments[index], mFragments[mLastIndex]);
        mBottomViews.get(index).changeStatus(true);
        mBottomViews.get(mLastIndex).changeStatus(false);
        mLastIndex = index;
    }

    public void setDoorData(List<DoorOpenKindList> doorData) {
        this.doorData = doorData;
    }

    /**
     * Starts the given fragment with this fragment's own start call, for callers that hold a
     * reference to this shell.
     */
    public void startBrotherFragment(SupportFragment fragment) {
        start(fragment);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 12137 is handed on, and only to the NeighborFragment child; other
        // codes stop at the super call.
        if (requestCode == 12137) {
            NeighborFragment findFragment = findChildFragment(NeighborFragment.class);
            findFragment.onFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a restore, the child fragments already exist, so each is looked up by class.
        // getFragment(i) builds a new instance here only to read its class, and the two
        // HomeFragment classes live in different packages, so they do not collide.
        if (savedInstanceState != null) {
            for (int i = 0; i < mFragments.length; i++) {
                mFragments[i] = findChildFragment(getFragment(i).getClass());
            }
            return;
        }
        mFragments[0] = getFragment(0);
        mFragments[1] = getFragment(1);
        mFragments[2] = getFragment(2);
        mFragments[3] = getFragment(3);

        // Show position 0 matches the initial mLastIndex of 0 and the home view being set up as
        // selected in setupUI.
        loadMultipleRootFragment(
                R.id.fragment_container,
                0,
                new ISupportFragment[]{
                        mFragments[0],
                        mFragments[1],
                        mFragments[2],
                        mFragments[3]
                }
        );
    }

    private SupportFragment getFragment(int index) {
        String flavor = NetWorkManager.getInstance().getFlavor();
        if (flavor.equals("bona")) {
            if (index == 0) {
                return HomeFragment.newInstance(getArguments());
            } else if (index == 1) {
                return NeighborFragment.newInstance();
            } else if (index == 2) {
                return top.torrovio.integral.subfragment.HomeFragment.newInstance(true);
            } else if (index == 3) {
                return MineFragment.newInstance();
            }
        } else {
            if (index == 0) {
                return HomeFragment.newInstance(getArguments());
            } else if (index == 1) {
                return ActivityFragment.newInstance();
            } else if (index == 2) {
                return NeighborFragment.newInstance();
            } else if (index == 3) {
                return MineFragment.newInstance();
            }
        }
        // Any index outside 0 to 3 falls back to a new home fragment.
        return HomeFragment.newInstance(getArguments());
    }

}
