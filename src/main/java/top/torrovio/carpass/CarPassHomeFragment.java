/*
 * Runs a form for requesting a car pass: the user picks a house, a pass time, a car number, a list
 * of items, an optional remark and photos, then submits everything as one request. House details
 * come from two places: a selection dialog started in loadData and the MyHouseActivity result
 * under request code 111. Both paths go through setHouseInfo, which fills the phone, company and
 * house id fields that the submit step later reads. Photos are uploaded as soon as they are
 * picked, so the photo layout holds returned URLs, and those URLs are sent as the urls field. A
 * successful submit opens the history list.
 */
package top.torrovio.carpass;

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
import top.torrovio.carpass.api.CarPassApi;
import top.torrovio.carpass.databinding.CarpassHomeFragmentBinding;
import top.torrovio.carpass.subfragment.CarPassHistoryListFragment;
import top.torrovio.carpass.viewmodel.CarPassViewModel;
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

public class CarPassHomeFragment extends BaseSupportFragment<CarpassHomeFragmentBinding, CarPassViewModel>
  implements SelectHouseCommonDialogMgr.Callback, BGASortableNinePhotoLayout.Delegate {
  /**
   * Request codes that onActivityResult uses to tell the picker result apart from the preview
   * result. House selection uses the separate literal 111.
   */
  private static final int RC_CHOOSE_PHOTO = 11;
  private static final int RC_PHOTO_PREVIEW = 21;
  /**
   * -1 means no house chosen yet. The submit handler refuses to send anything until setHouseInfo
   * replaces this value.
   */
  private int mSelectedHouseId = -1;
  private String mUserPhone;
  private Object mCompanyId;
  /**
   * Epoch milliseconds of the last chosen time, starting at 0. It is passed back to the picker so
   * that reopening it shows the previous choice.
   */
  private long mReleaseTime;
  /**
   * The formatted time that is sent as passDate. An empty value blocks submission.
   */
  private String mReleaseTimeString;
  /**
   * Both views are looked up in setupUI and written in setHouseInfo, so setupUI must run before
   * any house is applied.
   */
  private TextView title;
  private TextView subTitle;

  public static CarPassHomeFragment newInstance() {
    Bundle bundle = new Bundle();
    CarPassHomeFragment fragment = new CarPassHomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getVariable() {
    // Binds the view model through id 79 from the BR table.
    return BR.carPassVM;
  }

  @Override
  protected CarPassViewModel getModel() {
    // The provider is scoped to this fragment, so the view model lasts as long as the fragment
    // does.
    return new ViewModelProvider(this).get(CarPassViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.carpass_home_fragment;
  }

  @Override
  protected void setupUI() {
    title = mBinding.userInfo.findViewById(R.id.title);
    subTitle = mBinding.userInfo.findViewById(R.id.subtitle);
    setCollapsingAppBar(mBinding.collapsingAppBar, ResourceUtil.getString(R.string.carpass_app_name));
    mBinding.collapsingAppBar.onIconClick(R.drawable.carpass_history, view -> start(CarPassHistoryListFragment.newInstance()));
    mBinding.itemsList.getEditText().setHint(ResourceUtil.getString(R.string.carpass_list_of_items_hint));
    mBinding.remark.getEditText().setHint(ResourceUtil.getString(R.string.foundation_remark_hint));
    mBinding.userInfo.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // Opens the house list with repair_type 2 and the current community. The chosen house
        // returns under request code 111 and is handled in onFragmentResult.
        ARouter.getInstance().build("/feature/MyHouseActivity")
          .withInt("repair_type", 2)
          .withInt("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
          .navigation(_mActivity, 111);
      }
    });
    mBinding.addPhotos.setDelegate(this);
    mBinding.passTime.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // The upper bound is two years after the moment the picker opens, and the lower bound is
        // the current time.
        calendar.add(Calendar.YEAR, 2);
        long endTime = calendar.getTime().getTime();

        // 31: year, month, day, hour and minute columns
        final TimePicker picker = new TimePicker.Builder(mContext, 31, (timePicker, date) -> {
          // The pattern gives a four-digit year, month, day and a 24-hour time down to minutes,
          // with no seconds.
          SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
          // A null date leaves the previous choice unchanged. The string, the displayed text and
          // the milliseconds are always updated together.
          if (date != null) {
            mReleaseTimeString = format.format(date);
            mBinding.passTime.setChooseContent(format.format(date));
            mReleaseTime = date.getTime();
          }
        }).setRangDate(System.currentTimeMillis(), endTime)
          .setInterceptor((item, params) -> {
            // Columns whose tag is 1, 2 or 4 wrap around when scrolled. Every column gets the same
            // colors, text sizes and center line.
            int type = (int) item.getTag();
            if (type == 1 || type == 2 || type == 4) {
              item.setIsCirculation(true);
            }
            item.setColor(ResourceUtil.getColor(R.color.mainColor), 0xFF080808);
            item.setTextSize(16, 17);
            DefaultCenterDecoration decoration = new DefaultCenterDecoration(mContext);
            decoration.setLineColor(0xFFE9E9E9);
            item.setCenterDecoration(decoration);
          }).create();

        // The title and confirm button are styled after create() and before show(), so the styling
        // is in place when the dialog first appears.
        DefaultPickerDialog pickerDialog = (DefaultPickerDialog) picker.dialog();
        TextView textView = pickerDialog.getTitleView();
        textView.setText(ResourceUtil.getString(R.string.carpass_date_of_application_for_release));
        TextView okTv = (TextView) pickerDialog.getBtnConfirm();
        okTv.setTextColor(getResources().getColor(R.color.mainColor));
        picker.setSelectedDate(mReleaseTime);
        picker.show();
      }
    });
    mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // Checks run in this order: house, time, car number, items. Only the first failure is
        // reported, followed by an early return. The remark is optional and may be empty.
        if (mSelectedHouseId == -1) {
          ToastUtil.show(getString(R.string.carpass_please_select_house));
          return;
        }
        if (TextUtils.isEmpty(mReleaseTimeString)) {
          ToastUtil.show(getString(R.string.carpass_please_select_release_time));
          return;
        }
        String carNumber = mBinding.etContent.getText().toString();
        if (TextUtils.isEmpty(carNumber)) {
          ToastUtil.show(getString(R.string.carpass_please_input_release_car_number));
          return;
        }
        String things = mBinding.itemsList.getEditText().getText().toString();
        if (TextUtils.isEmpty(things)) {
          ToastUtil.show(getString(R.string.carpass_list_of_items_hint));
          return;
        }
        String remark = mBinding.remark.getEditText().getText().toString();

        // phone and companyId come from the house chosen in setHouseInfo. urls holds the upload
        // URLs currently in the photo layout.
        RequestBody body = ParamsBuilder.builder()
          .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
          .put("houseId", mSelectedHouseId)
          .put("carNumber", carNumber)
          .put("carryThings", things)
          .put("mark", remark)
          .put("passDate", mReleaseTimeString)
          .put("phone", mUserPhone)
          .put("companyId", mCompanyId)
          .put("urls", mBinding.addPhotos.getData())
          .buildBody();

        enqueue(getApi(CarPassApi.class).buildPass(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
          @Override
          public void onFailure(Throwable throwable, ResponseBean<Object> error) {
            ToastUtil.show(error.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<Object> data) {
            // On success the server message is shown and the history list is opened, so the user
            // can see the new pass.
            ToastUtil.show(data.getMsg());
            start(CarPassHistoryListFragment.newInstance());
          }
        });

      }
    });
  }

  @Override
  protected void loadData() {
    // The manager calls back through onHouseSelected, onCancel or onError. Cancel and error both
    // leave this screen, because the form cannot be used without a house.
    SelectHouseCommonDialogMgr selectHouseCommonDialogMgr = new SelectHouseCommonDialogMgr(this);
    selectHouseCommonDialogMgr.setCallback(this);
    selectHouseCommonDialogMgr.exec(2, ServiceFactory.getInstance().getCommunityService().getCommunityId());
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // A null bundle means no house came back, so the current selection stays.
    if (null == data) {
      return;
    }

    if (requestCode == 111) {
      MyHouses myHouses = (MyHouses) data.getSerializable("my_house");
      setHouseInfo(myHouses);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled pickers can return null data, and that case is ignored.
    if (null == data) {
      return;
    }

    if (requestCode == RC_CHOOSE_PHOTO) {
      ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
      ArrayList<File> files = new ArrayList<>();
      // Each selected path is wrapped as a File and all of them are uploaded in one call.
      for (String photo : photos) {
        files.add(new File(photo));
      }
      enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
        @Override
        public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> error) {
          ToastUtil.show(error.getMsg());
        }

        @Override
        public void onSuccess(ResponseBean<FileUrlEntity> data) {
          // Only a non-empty URL list is appended to the layout. The server message is shown
          // whether or not any URLs came back.
          if (null != data.getData() && null != data.getData().getUrl() && data.getData().getUrl().size() > 0) {
            ArrayList<String> urlList = new ArrayList<>(data.getData().getUrl());
            mBinding.addPhotos.addMoreData(urlList);
          }
          ToastUtil.show(data.getMsg());
        }
      });
    } else if (requestCode == RC_PHOTO_PREVIEW) {
      // Replaces the whole list with what stayed selected in the preview, so photos deselected
      // there are dropped.
      mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
    }

  }

  @Override
  public void onCancel() {
    _mActivity.onBackPressedSupport();
  }

  @Override
  public void onHouseSelected(MyHouses myHouse) {
    setHouseInfo(myHouse);
  }

  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
    // The add tile starts the permission check before opening the picker.
    choicePhotoWrapper();
  }

  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    mBinding.addPhotos.removeItem(position);
  }

  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    // The current list is both the preview set and the selected set, so the preview starts with
    // every photo selected.
    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
      .previewPhotos(models)
      .selectedPhotos(models)
      .maxChooseCount(mBinding.addPhotos.getMaxItemCount())
      .currentPosition(position)
      .isFromTakePhoto(false)
      .build();
    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
  }

  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

  }

  @Override
  public void onError(String msg) {
    ToastUtil.show(msg);
    _mActivity.onBackPressedSupport();
  }

  private void choicePhotoWrapper() {
    // Storage and camera permissions are both requested. If they are denied, a permission dialog
    // is shown and the picker is not opened.
    AndPermission.with(this)
      .runtime()
      .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
      .onGranted(permissions -> {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
        // The remaining capacity is the layout maximum minus the photos already present. For
        // example, a maximum of 9 with 3 present allows 6 more.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
          .cameraFileDir(takePhotoDir)
          .maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount())
          .selectedPhotos(null)
          .pauseOnScroll(false)
          .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
      }).onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity))
      .start();
  }

  private void setHouseInfo(MyHouses myHouses) {
    // A null house is ignored, so the earlier selection and labels stay in place.
    if (null == myHouses) {
      return;
    }
    mUserPhone = myHouses.getPhone();
    mCompanyId = myHouses.getCompanyId();
    mSelectedHouseId = myHouses.getHouseId();
    title.setText(myHouses.getPropertyMsg());
    // The subtitle fills the name-and-phone format string with the house's real name and phone.
    subTitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), myHouses.getRealName(), mUserPhone));
  }

}
