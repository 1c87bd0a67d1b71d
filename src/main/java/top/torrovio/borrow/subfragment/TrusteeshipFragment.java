/*
 * Collects an item-custody request and posts it to the server. The user picks a house, either from
 * the selection started in loadData through SelectHouseCommonDialogMgr or from the house screen
 * whose result arrives in onFragmentResult, and setHouseInfo stores its id, phone and company id
 * for the request. Two time pickers fill the start and end strings. Photos added through the
 * picker are uploaded first, so the nine-photo grid holds the URLs the server returns rather than
 * local paths. The commit button checks the house, the name text and both times in that order,
 * builds the body from this shared state and leaves the screen on success.
 */
package top.torrovio.borrow.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.RequestBody;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;
import top.torrovio.borrow.api.BorrowApi;
import top.torrovio.borrow.databinding.BorrowTrusteeshipFragmentBinding;
import top.torrovio.borrow.viewmodel.TrusteeshipViewModel;
import top.torrovio.feature.houses.dialog.SelectHouseCommonDialogMgr;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * <p>Title: TrusteeshipFragment</p>
 * <p>Description: 物品托管</p>
 */
public class TrusteeshipFragment extends BaseSupportFragment<BorrowTrusteeshipFragmentBinding, TrusteeshipViewModel> implements SelectHouseCommonDialogMgr.Callback, BGASortableNinePhotoLayout.Delegate {
    /**
     * Request codes for the photo picker and the preview screen; onActivityResult tells the two
     * results apart by them.
     */
    private static final int RC_CHOOSE_PHOTO = 0x0B;
    private static final int RC_PHOTO_PREVIEW = 0x15;
    private TextView title, subTitle;
    /**
     * -1 means no house has been chosen yet; commit refuses to send until setHouseInfo replaces it
     * with a real house id.
     */
    private int mSelectedHouseId = -1;
    /**
     * Epoch milliseconds of the chosen start and end times, handed back to the pickers so that a
     * reopened picker starts at the last choice; the request itself sends the formatted strings
     * below.
     */
    private long mTrusteeshipTime;
    private long mTakeTime;
    /**
     * Start and end times as yyyy-MM-dd HH:mm text; while either is null or empty, commit stops
     * with a prompt.
     */
    private String mTrusteeshipTimeString;
    private String mTakeTimeString;
    /**
     * Phone and company id of the chosen house, copied in setHouseInfo and sent unchanged with the
     * request.
     */
    private String mUserPhone;
    private Object mCompanyId;

    /**
     * Passes the tip text in the arguments bundle under "content"; setupUI shows it in the tips
     * view.
     */
    public static TrusteeshipFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        TrusteeshipFragment fragment = new TrusteeshipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.TrusteeshipVM;
    }

    @Override
    protected TrusteeshipViewModel getModel() {
        return new ViewModelProvider(this).get(TrusteeshipViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.borrow_trusteeship_fragment;
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            String content = getArguments().getString("content");
            mBinding.tips.setText(content);
        }
        // The user-info block is an included layout, so its title and subtitle are looked up by id
        // and kept for setHouseInfo to fill.
        title = mBinding.userInfo.findViewById(R.id.title);
        subTitle = mBinding.userInfo.findViewById(R.id.subtitle);
        mBinding.remark.getEditText().setHint(ResourceUtil.getString(R.string.foundation_remark_hint));
        mBinding.userInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the house list for a result with request code 0x6F; onFragmentResult
                // matches that same code to read the chosen house back.
                ARouter.getInstance()
                        .build("/feature/MyHouseActivity")
                        .withInt("repair_type", 2)
                        .withInt("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                        .navigation(_mActivity, 0x6F);
            }
        });

        // The photo grid reports add, delete, tap and reorder events to the Delegate methods of
        // this fragment.
        mBinding.addPhotos.setDelegate(this);

        mBinding.borrowTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The allowed range runs from the moment of the click to the same moment two years
                // later, and it is recomputed on every click.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, 2);
                long twoYearsLaterTimeStamp = calendar.getTime().getTime();

                // On confirm, the date is stored both as text for the request and as milliseconds
                // for reopening; a null date leaves the earlier choice in place.
                TimePicker timePicker = new TimePicker.Builder(mContext, 31, (picker, date) -> {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (date != null) {
                        mTrusteeshipTimeString = df.format(date);
                        mBinding.borrowTime.setChooseContent(df.format(date));
                        mTrusteeshipTime = date.getTime();
                    }
                }).setRangDate(System.currentTimeMillis(), twoYearsLaterTimeStamp).setInterceptor((pickerView, postChange) -> {
                    // Each picker column carries an int tag, and the columns tagged 1, 2 or 4 are
                    // set to wrap around.
                    int type = (int) pickerView.getTag();
                    if (type == 1 || type == 2 || type == 4) {
                        pickerView.setIsCirculation(true);
                    }

                    // set PickerView selected text color
                    pickerView.setColor(ResourceUtil.getColor(R.color.mainColor), 0xff080808);
                    pickerView.setTextSize(16, 17);
                    DefaultCenterDecoration decoration = new DefaultCenterDecoration(mContext);
                    decoration.setLineColor(0xffe9e9e9);
                    pickerView.setCenterDecoration(decoration);
                }).create();
                // The dialog is cast to DefaultPickerDialog to reach its title view and confirm
                // button.
                DefaultPickerDialog dialog = (DefaultPickerDialog) timePicker.dialog();
                dialog.getTitleView().setText(ResourceUtil.getString(R.string.borrow_please_select_trusteeship_time));
                ((TextView) dialog.getBtnConfirm()).setTextColor(getResources().getColor(R.color.mainColor));
                // Reopening the picker shows the last confirmed start time.
                timePicker.setSelectedDate(mTrusteeshipTime);
                timePicker.show();
            }
        });
        // Same picker setup as the start time, but it writes the end-time fields and uses its own
        // title.
        mBinding.borrowReturnTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, 2);
                long twoYearsLaterTimeStamp = calendar.getTime().getTime();
                TimePicker timePicker = new TimePicker.Builder(mContext, 31, (picker, date) -> {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (date != null) {
                        mTakeTimeString = df.format(date);
                        mBinding.borrowReturnTime.setChooseContent(mTakeTimeString);
                        mTakeTime = date.getTime();
                    }
                }).setRangDate(System.currentTimeMillis(), twoYearsLaterTimeStamp).setInterceptor((pickerView, postChange) -> {
                    int type = (int) pickerView.getTag();
                    if (type == 1 || type == 2 || type == 4) {
                        pickerView.setIsCirculation(true);
                    }

                    // set PickerView selected text color
                    pickerView.setColor(ResourceUtil.getColor(R.color.mainColor), 0xff080808);
                    pickerView.setTextSize(16, 17);
                    DefaultCenterDecoration decoration = new DefaultCenterDecoration(mContext);
                    decoration.setLineColor(0xffe9e9e9);
                    pickerView.setCenterDecoration(decoration);
                }).create();
                DefaultPickerDialog dialog = (DefaultPickerDialog) timePicker.dialog();
                dialog.getTitleView().setText(ResourceUtil.getString(R.string.borrow_please_select_take_time));
                ((TextView) dialog.getBtnConfirm()).setTextColor(getResources().getColor(R.color.mainColor));
                timePicker.setSelectedDate(mTakeTime);
                timePicker.show();
            }
        });

        mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in a fixed order and stop at the first gap, so only one prompt shows
                // per tap: house, name text, start time, end time. The remark and the photos are
                // optional.
                if (mSelectedHouseId == -1) {
                    ToastUtil.show(getString(R.string.borrow_please_select_house));
                    return;
                }
                String etContent = mBinding.etContent.getText().toString();
                if (TextUtils.isEmpty(etContent)) {
                    ToastUtil.show(getString(R.string.borrow_please_input_content));
                    return;
                }
                if (TextUtils.isEmpty(mTrusteeshipTimeString)) {
                    ToastUtil.show(getString(R.string.borrow_please_select_trusteeship_time));
                    return;
                }
                if (TextUtils.isEmpty(mTakeTimeString)) {
                    ToastUtil.show(getString(R.string.borrow_please_select_take_time));
                    return;
                }

                String remark = mBinding.remark.getEditText().getText().toString();
                // The body combines the community id with values gathered on this screen; "name"
                // comes from etContent, and "images" is the grid's current list, which holds
                // server URLs after uploads.
                RequestBody requestBody = ParamsBuilder.builder()
                        .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                        .put("houseId", mSelectedHouseId)
                        //备注
                        .put("mark", remark)
                        //托管开始时间
                        .put("startDate", mTrusteeshipTimeString)
                        //托管结束时间
                        .put("endDate", mTakeTimeString)
                        //手机号
                        .put("phone", mUserPhone)
                        //姓名
                        .put("name", etContent)
                        .put("companyId", mCompanyId)
                        .put("images", mBinding.addPhotos.getData())
                        .buildBody();

                // On success, the server message is shown and the screen is popped; on failure,
                // only the message is shown and the form stays filled for another try.
                enqueue(getApi(BorrowApi.class).buildTrusteeshipOrder(requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Object> rawData) {
                        ToastUtil.show(rawData.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> rawData) {
                        ToastUtil.show(rawData.getMsg());
                        _mActivity.onBackPressedSupport();
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // Starts house selection as soon as data loads, with type 2, the same value passed as
        // repair_type to the house list; results come back through onHouseSelected, onCancel or
        // onError.
        SelectHouseCommonDialogMgr selectHouseCommonDialogMgr = new SelectHouseCommonDialogMgr(this);
        selectHouseCommonDialogMgr.setCallback(this);
        selectHouseCommonDialogMgr.exec(2, ServiceFactory.getInstance().getCommunityService().getCommunityId());
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.borrow_trusteeship);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result without data carries no house, so it is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == 0x6F) {
            // The house list returns the chosen house as a Serializable under "my_house";
            // setHouseInfo ignores a null one.
            MyHouses myHouses = (MyHouses) data.getSerializable("my_house");
            setHouseInfo(myHouses);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Local photo paths are not put into the grid directly: they are uploaded as one batch,
        // and only the URLs in the response are appended.
        if (requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            for (String filePath : photos) {
                files.add(new File(filePath));
            }
            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> rawData) {
                    ToastUtil.show(rawData.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> rawData) {
                    // Only a non-empty URL list is added to the grid; the server message is shown
                    // either way.
                    if (rawData.getData() != null) {
                        if (rawData.getData().getUrl() != null && rawData.getData().getUrl().size() > 0) {
                            ArrayList<String> mPhotoList = new ArrayList<>(rawData.getData().getUrl());
                            mBinding.addPhotos.addMoreData(mPhotoList);
                        }
                    }
                    ToastUtil.show(rawData.getMsg());
                }
            });
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview screen returns the list kept after previewing, and that list replaces
            // the grid's contents.
            mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Cancelling the house selection leaves the screen, since commit refuses to send without a
     * house.
     */
    @Override
    public void onCancel() {
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onHouseSelected(MyHouses myHouses) {
        setHouseInfo(myHouses);
    }

    /**
     * A house-loading error is shown, and the screen is closed as well.
     */
    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String url, ArrayList<String> models) {
        // Deleting removes the entry at that position from the grid, so it drops out of the images
        // sent on commit.
        mBinding.addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Tapping a photo previews the whole grid, starting at that index; the result comes back
        // under RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mBinding.addPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转到预览图片界面的
                .build(), RC_PHOTO_PREVIEW);
    }

    private void choicePhotoWrapper() {
        // Storage and camera permissions are requested first; if they are granted, the picker
        // opens, and otherwise PermissionDialog is shown for the denied permissions.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(permission -> {
                    // 拍照后照片的存放目录
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
                    // The picker's limit is the grid's free slots, so the chosen photos fit the
                    // remaining space. For example, a grid with a maximum of 9 that holds 3 photos
                    // allows 6 more.
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                            .cameraFileDir(takePhotoDir).maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount()).selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build(), RC_CHOOSE_PHOTO);
                }).onDenied(permission -> PermissionDialog.permissionDialog(permission, _mActivity)).start();
    }

    /**
     * Reordering is left to the grid itself; commit reads whatever order getData returns.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    /**
     * Copies the house's phone, company id and house id into the fields that commit sends, then
     * shows the property text and a name-and-phone line built from a format string. A null house
     * changes nothing.
     */
    private void setHouseInfo(MyHouses myHouses) {
        if (myHouses == null) {
            return;
        }
        mUserPhone = myHouses.getPhone();
        mCompanyId = myHouses.getCompanyId();
        mSelectedHouseId = myHouses.getHouseId();
        title.setText(myHouses.getPropertyMsg());
        subTitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), myHouses.getRealName(), mUserPhone));
    }
}
