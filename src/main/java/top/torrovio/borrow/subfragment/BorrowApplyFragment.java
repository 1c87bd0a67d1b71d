/*
 * Collects a borrow request and submits it. The inputs are a house, which comes from
 * SelectHouseCommonDialogMgr on load or from MyHouseActivity, a goods item from GoodsListFragment,
 * and start and return times from two TimePicker dialogs. Each choice lands in a member field: -1
 * ids and empty time strings mean "not chosen yet". The commit handler checks these fields before
 * building the request body with ParamsBuilder. A successful submit shows the server message and
 * pops back; cancelling the house dialog or an error from it also leaves the screen.
 */
package top.torrovio.borrow.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.RequestBody;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;
import top.torrovio.borrow.api.BorrowApi;
import top.torrovio.borrow.databinding.BorrowApplyFragmentBinding;
import top.torrovio.borrow.viewmodel.BorrowApplyViewModel;
import top.torrovio.feature.houses.dialog.SelectHouseCommonDialogMgr;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class BorrowApplyFragment extends BaseSupportFragment<BorrowApplyFragmentBinding, BorrowApplyViewModel> implements
        SelectHouseCommonDialogMgr.Callback {

    /**
     * Set only in setHouseInfo from the chosen house and sent as phone; it is null until a house
     * is applied.
     */
    private String mUserPhone;

    @Override
    protected int getVariable() {
        return BR.BorrowApplyVM;
    }

    @Override
    protected BorrowApplyViewModel getModel() {
        return new ViewModelProvider(this).get(BorrowApplyViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.borrow_apply_fragment;
    }

    /**
     * Set together with mSelectedHouseId in setHouseInfo, so once the house check passes it holds
     * that house's company id.
     */
    private int mCompanyId = -1;
    /**
     * Stays -1 until setHouseInfo runs; the commit handler refuses to submit while it is -1.
     */
    private int mSelectedHouseId = -1;
    /**
     * Goods id from the 12110 result; -1 blocks submit.
     */
    private int mSelectedContentId = -1;
    private String mSelectedContent;
    /**
     * Both time strings use the yyyy-MM-dd HH:mm format and are sent as startDate and endDate;
     * null or empty blocks submit.
     */
    private String mBorrowTimeString;
    private String mBorrowReturnTimeString;
    /**
     * Title and subtitle views inside the userInfo row, looked up once in setupUI; setHouseInfo
     * writes to them, so it relies on setupUI having run first.
     */
    private TextView title;
    private TextView subTitle;

    @Override
    protected void setupUI() {
        // The "content" argument from newInstance becomes the tips text; without arguments the
        // tips view keeps its layout text.
        if (getArguments() != null) {
            String content = getArguments().getString("content");
            mBinding.tips.setText(content);
        }
        title = mBinding.userInfo.findViewById(R.id.title);
        subTitle = mBinding.userInfo.findViewById(R.id.subtitle);

        mBinding.borrowContent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Request code 12110 is matched in onFragmentResult, which reads the goods name
                // and id from the result Bundle.
                startForResult(GoodsListFragment.newInstance(), 12110);
            }
        });

        mBinding.userInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the house list with request code 111 and repair_type 2, passing the
                // current community id.
                ARouter.getInstance().build("/feature/MyHouseActivity")
                       .withInt("repair_type", 2)
                       .withInt("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                       .navigation(BorrowApplyFragment.this._mActivity, 111);
            }
        });

        mBinding.borrowTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The upper bound of the range is now plus two calendar years, in epoch millis:
                // the same day and time, two years on.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, 2);
                long twoYearLong = calendar.getTime().getTime();
                // On confirm, the chosen Date is kept twice: as the formatted string used for
                // display and for the request, and as mBorrowTime millis, which preselects it the
                // next time the picker opens.
                TimePicker timePicker = new TimePicker.Builder(mContext, 31, (picker, data) -> {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (data != null) {
                        mBorrowTimeString = sdf.format(data);
                        mBinding.borrowTime.setChooseContent(mBorrowTimeString);
                        mBorrowTime = data.getTime();
                    }
                })
                                .setRangDate(System.currentTimeMillis(), twoYearLong)
                                .setInterceptor((view, params) -> {
                                    // Each column view carries its type as an Integer tag; columns
                                    // tagged 1, 2 or 4 are made circular, and every column gets
                                    // the same colours, text sizes and centre line.
                                    int type = (int) view.getTag();
                                    if (type == 1 || type == 2 || type == 4) {
                                        view.setIsCirculation(true);
                                    }
                                    view.setColor(ResourceUtil.getColor(R.color.mainColor), 0xFF080808);
                                    view.setTextSize(16, 17);
                                    DefaultCenterDecoration decoration = new DefaultCenterDecoration(mContext);
                                    decoration.setLineColor(0xffe9e9e9);
                                    view.setCenterDecoration(decoration);
                                })
                                .create();

                // The cast expects the picker's dialog to be a DefaultPickerDialog, whose title
                // and confirm button are restyled before it is shown.
                DefaultPickerDialog dialog = (DefaultPickerDialog) timePicker.dialog();
                dialog.getTitleView().setText(ResourceUtil.getString(R.string.borrow_please_select_borrow_time));
                ((TextView) dialog.getBtnConfirm()).setTextColor(getResources().getColor(R.color.mainColor));
                // Preselects the last confirmed start time; before any choice mBorrowTime is 0.
                timePicker.setSelectedDate(mBorrowTime);
                timePicker.show();
            }
        });

        mBinding.borrowReturnTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Same picker setup as the start time, but it writes mBorrowReturnTimeString and
                // mBorrowReturnTime. The two pickers are independent; each only limits its value
                // to the range from now to two years on.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, 2);
                long twoYearLong = calendar.getTime().getTime();
                TimePicker timePicker = new TimePicker.Builder(mContext, 31, (picker, data) -> {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (data != null) {
                        mBorrowReturnTimeString = sdf.format(data);
                        mBinding.borrowReturnTime.setChooseContent(mBorrowReturnTimeString);
                        mBorrowReturnTime = data.getTime();
                    }
                })
                                .setRangDate(System.currentTimeMillis(), twoYearLong)
                                .setInterceptor((view, params) -> {
                                    int type = (int) view.getTag();
                                    if (type == 1 || type == 2 || type == 4) {
                                        view.setIsCirculation(true);
                                    }
                                    view.setColor(ResourceUtil.getColor(R.color.mainColor), 0xFF080808);
                                    view.setTextSize(16, 17);
                                    DefaultCenterDecoration decoration = new DefaultCenterDecoration(mContext);
                                    decoration.setLineColor(0xffe9e9e9);
                                    view.setCenterDecoration(decoration);
                                })
                                .create();
                DefaultPickerDialog dialog = (DefaultPickerDialog) timePicker.dialog();
                dialog.getTitleView().setText(ResourceUtil.getString(R.string.borrow_please_select_return_time));
                ((TextView) dialog.getBtnConfirm()).setTextColor(getResources().getColor(R.color.mainColor));
                timePicker.setSelectedDate(mBorrowReturnTime);
                timePicker.show();
            }
        });
        mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in a fixed order and stop at the first gap, so each tap shows one
                // toast at most. For example, with neither house nor goods chosen, only the house
                // prompt appears.
                if (mSelectedHouseId == -1) {
                    ToastUtil.show(getString(R.string.borrow_please_select_house));
                    return;
                }
                if (mSelectedContentId == -1) {
                    ToastUtil.show(getString(R.string.borrow_please_select_content));
                    return;
                }
                if (TextUtils.isEmpty(mBorrowTimeString)) {
                    ToastUtil.show(getString(R.string.borrow_please_select_borrow_time));
                    return;
                }
                if (TextUtils.isEmpty(mBorrowReturnTimeString)) {
                    ToastUtil.show(getString(R.string.borrow_please_select_return_time));
                    return;
                }

                // communityId is read from the community service at submit time, not from the
                // house; companyId and phone come from the last applied house.
                RequestBody body = ParamsBuilder.builder()
                                                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                                                .put("houseId", mSelectedHouseId)
                                                .put("goodId", mSelectedContentId)
                                                .put("startDate", mBorrowTimeString)
                                                .put("endDate", mBorrowReturnTimeString)
                                                .put("phone", mUserPhone)
                                                .put("companyId", mCompanyId)
                                                .buildBody();
                BorrowApi borrowApi = getApi(BorrowApi.class);
                enqueue(borrowApi.buildBorrowOrder(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Object> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> responseBean) {
                        // The server message is shown on success too, and then the screen pops
                        // back.
                        ToastUtil.show(responseBean.getMsg());
                        _mActivity.onBackPressedSupport();
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // On load, the house manager runs with type 2 and the current community id. Its outcome
        // arrives through this fragment's Callback methods: onHouseSelected, onCancel or onError.
        SelectHouseCommonDialogMgr mgr = new SelectHouseCommonDialogMgr(this);
        mgr.setCallback(this);
        mgr.exec(2, ServiceFactory.getInstance()
                                  .getCommunityService()
                                  .getCommunityId());
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.borrow_apply);
    }

    /**
     * Millisecond values of the confirmed times, 0 until chosen; they only seed the pickers'
     * initial selection and are never sent.
     */
    private long mBorrowTime;
    private long mBorrowReturnTime;

    /**
     * The content string goes in as the "content" argument, and setupUI shows it in the tips view.
     */
    public static BorrowApplyFragment newInstance(String content) {

        Bundle args = new Bundle();
        args.putString("content", content);

        BorrowApplyFragment fragment = new BorrowApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null result Bundle leaves every selection unchanged.
        if (data == null) {
            return;
        }
        // 111: house picked in MyHouseActivity, 12110: goods picked in GoodsListFragment
        if (requestCode == 111) {
            // A missing "my_house" entry yields null, which setHouseInfo ignores.
            MyHouses houses = (MyHouses) data.getSerializable("my_house");
            setHouseInfo(houses);
        } else if (requestCode == 12110) {
            // The name is kept and shown in the row; the id is what submit sends as goodId.
            mSelectedContent = data.getString("content");
            mSelectedContentId = data.getInt("id");
            mBinding.borrowContent.setChooseContent(mSelectedContent);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling the house dialog closes the whole form, since no house was applied.
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onHouseSelected(MyHouses houses) {
        setHouseInfo(houses);
    }

    @Override
    public void onError(String msg) {
        // The error text is shown and the form closes, the same as a cancel.
        ToastUtil.show(msg);
        _mActivity.onBackPressedSupport();
    }

    private void setHouseInfo(MyHouses houses) {
        // A null house is ignored, so any earlier selection stays in place.
        if (houses == null) {
            return;
        }
        mUserPhone = houses.getPhone();
        mCompanyId = houses.getCompanyId();
        mSelectedHouseId = houses.getHouseId();
        title.setText(houses.getPropertyMsg());
        // The subtitle fills the foundation_name_phone format with the real name first and the
        // phone second.
        subTitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), houses.getRealName(), mUserPhone));
    }
}
