/*
 * Screen for adding one face record. Base data for the current community fills the house, sex and
 * relation choices and the agreement text. The user then picks a house, sex, relation and, when
 * the relation asks for it, an end date. A photo passes from the picker through the system crop
 * activity to an upload that returns its URL. On submit, all choices are checked in a fixed order
 * and posted as one request body. On success the screen sets a refresh result and is replaced by
 * the success screen. The picker lists stay null until loadData succeeds, so each picker shows a
 * toast until then.
 */
package top.torrovio.face.subfragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import top.torrovio.base.GlideApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.face.BR;
import top.torrovio.face.R;
import top.torrovio.face.api.FaceApi;
import top.torrovio.face.databinding.FaceInputFragmentBinding;
import top.torrovio.face.entity.FaceBaseEntity;
import top.torrovio.face.entity.ItemEntity;
import top.torrovio.face.viewmodel.FaceInputViewModel;
import top.torrovio.feature.houses.dialog.SelectHouseDialog;
import top.torrovio.feature.houses.entity.HouseInfo;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.PermissionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.BottomChooseView;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class FaceInputFragment extends BaseSupportFragment<FaceInputFragmentBinding, BaseViewModel> implements SelectHouseDialog.Callback {

  /**
   * The same yyyy-MM-dd pattern formats both mStartDate (today) and the chosen mEndDate.
   */
  private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
  private String mStartDate, mEndDate, mFaceUrl, mAgreement;

  /**
   * Starts as now and becomes the last picked date, so reopening the date picker shows the
   * previous choice.
   */
  private long startTime = System.currentTimeMillis();
  /**
   * Each name list runs parallel to its entity list. A tapped name is mapped back to its entity by
   * getItemEntityByName.
   */
  private List<String> mRelationStringList = null;
  private List<ItemEntity> mRelationList = null;
  private List<String> mSexStringList = null;
  private List<ItemEntity> mSexList = null;
  private ArrayList<HouseInfo> mHouseList = null;
  /**
   * A value of -1 means nothing has been chosen yet. The submit handler rejects any of these ids
   * while it is still -1.
   */
  private int mSelectedRelationId = -1;
  private int mSelectedSexId = -1;
  private int mHouseId = -1;
  public static final int RESULT_CODE = 101;
  /**
   * MediaStore entry that the crop activity writes into. It is created in the 10001 branch and
   * read back in the 9999 branch.
   */
  private Uri mDesUri;

  /**
   * Reused on every submit and cleared first, so date keys from an earlier attempt do not carry
   * over.
   */
  private Map<String, Object> mAddFaceMap = new HashMap<>();

  public static FaceInputFragment newInstance() {

    Bundle args = new Bundle();

    FaceInputFragment fragment = new FaceInputFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getTitle() {
    return "添加人脸采集";
  }

  @Override
  protected int getVariable() {
    return BR.FaceInputViewModelVM;
  }

  @Override
  protected FaceInputViewModel getModel() {
    return new ViewModelProvider(this).get(FaceInputViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.face_input_fragment;
  }

  @Override
  protected void loadData() {
    // Base data is requested for the community that the community service currently holds.
    enqueue(getApi(FaceApi.class).getFaceBaseData(ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<FaceBaseEntity>() {
      @Override
      public void onFailure(Throwable t, ResponseBean<FaceBaseEntity> responseBean) {
        ToastUtil.show(responseBean.getMsg());
      }
 
      @Override
      public void onSuccess(ResponseBean<FaceBaseEntity> responseBean) {
        if (responseBean == null || responseBean.getData() == null) {
          return;
        }
        FaceBaseEntity baseEntity = responseBean.getData();

        mRelationList = baseEntity.getRelationList();
        mRelationStringList = createStringList(mRelationList);

        mSexList = baseEntity.getSexList();
        mSexStringList = createStringList(mSexList);

        mHouseId = baseEntity.getHouseId();
        mHouseList = baseEntity.getHouseList();
        mAgreement = baseEntity.getAgreement();

        // Example: houses with ids 5 and 8 give mHouseId 5. The loop then marks house 5 as
        // selected and shows its text, so the server's houseId only survives when the list is
        // empty.
        if (!CollectionUtil.isEmpty(mHouseList)) {
          mHouseId = mHouseList.get(0).getHouseId();
          for (HouseInfo houseInfo : mHouseList) {
            if (houseInfo.getHouseId() == mHouseId) {
              houseInfo.setSelected(true);
              mBinding.area.setText(houseInfo.getPropertyMsg());
              break;
            }
          }

          // With two or more houses, the area row stays tappable and the choice dialog opens at
          // once. With one house, the row is locked and its drawables are cleared.
          if (mHouseList.size() > 1) {
            mBinding.area.setEnabled(true);
            showHouseDialog();
          } else {
            mBinding.area.setEnabled(false);
            mBinding.area.setCompoundDrawables(null, null, null, null);
          }
        }
      }
    }, false);
  }

  private void showHouseDialog() {
    if (CollectionUtil.isEmpty(mHouseList)) {
      ToastUtil.show(getString(R.string.face_house_list_empty));
      return;
    }
    // The dialog gets the list with its selected flags. A confirmed house comes back through
    // onConfirm.
    SelectHouseDialog dialog = SelectHouseDialog.newInstance(mHouseList);
    dialog.setCallback(this);
    dialog.show(getChildFragmentManager(), "");
  }

  @Override
  protected void setupUI() {
    // Today is the start date sent whenever the date row is visible at submit.
    mStartDate = format.format(new Date());
    mBinding.area.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        showHouseDialog();
      }
    });
    mBinding.chooseSex.setOnClickListener(v -> {
      if (CollectionUtil.isEmpty(mSexStringList)) {
        ToastUtil.show(getString(R.string.face_sex_list_empty));
        return;
      }
      BottomChooseView view = new BottomChooseView(mContext);
      view.init(mSexStringList);
      // The position indexes the name list. The name then gives the entity id, and the id is left
      // unchanged when no entity matches.
      view.setClickCall(position -> {
        String sell = mSexStringList.get(position);
        mBinding.chooseSex.setRightString(sell);

        ItemEntity itemEntity = getItemEntityByName(sell, mSexList);
        if (itemEntity != null) {
          mSelectedSexId = itemEntity.getId();
        }
      });
      view.show();
    });

    mBinding.protocol.setOnClickListener(v -> {
      if (TextUtils.isEmpty(mAgreement)) {
        ToastUtil.show(getString(R.string.face_protocol_null));
        return;
      }
      // The agreement text itself, not a link, goes to the web container under the "str" key.
      Bundle bundle = new Bundle();
      bundle.putString("webViewTitle", getString(top.torrovio.feature.R.string.feature_face_protocol));
      bundle.putString("str", mAgreement);
      ARouterNavigator.navigationWebContainer(bundle);
    });

    mBinding.relation.setOnClickListener(v -> {
      if (CollectionUtil.isEmpty(mRelationStringList)) {
        ToastUtil.show(getString(R.string.face_relation_list_empty));
        return;
      }
      BottomChooseView view = new BottomChooseView(mContext);
      view.init(mRelationStringList);
      view.setClickCall(position -> {
        String sell = mRelationStringList.get(position);

        mBinding.relation.setRightString(sell);

        ItemEntity itemEntity = getItemEntityByName(sell, mRelationList);

        if (itemEntity != null) {
          // The relation's isShowDate flag decides whether the date row is shown. A hidden row
          // means no dates go into the request.
          mBinding.selectDate.setVisibility(itemEntity.isShowDate() ? View.VISIBLE : View.GONE);
          mSelectedRelationId = itemEntity.getId();
        }
      });
      view.show();
    });

    mBinding.chooseFace.setOnClickListener(v -> {
      final String[] permissions = new String[] {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
      };
      // When every permission is already granted the picker opens at once. Otherwise a runtime
      // request runs, and a denial shows the permission dialog.
      if (PermissionUtil.hasPermission(_mActivity, permissions)) {
        choosePhoto();
        return;
      }
      AndPermission.with(this)
        .runtime()
        .permission(permissions)
        .onGranted(
          permissions1 -> choosePhoto())
        .onDenied(
          permissions1 -> PermissionDialog.permissionDialog(permissions1, _mActivity))
        .start();
    });

    mBinding.selectDate.setOnClickListener(v -> {
      // The selectable range runs from now to ten years ahead. For example, picking from now until
      // the same day ten years later.
      Calendar c = Calendar.getInstance();
      c.add(Calendar.YEAR, 10);
      long n = c.getTime().getTime();
      // 7: year, month and day columns
      TimePicker timePicker = new TimePicker.Builder(mContext, 7, (picker, date) -> {
        if (date != null) {
          mEndDate = format.format(date);
          mBinding.selectDate.setRightString(mEndDate);
          startTime = date.getTime();
        }
      }).setRangDate(System.currentTimeMillis(), n)
        .setInterceptor((PickerView view, LinearLayout.LayoutParams params) -> {
          // Columns whose tag is 1, 2 or 4 scroll in a loop. Every column gets the same colours,
          // text sizes and centre lines.
          int t = (int) view.getTag();
          if (t == 1 || t == 2 || t == 4) {
            view.setIsCirculation(true);
          }
          view.setColor(ResourceUtil.getColor(R.color.mainColor), 0xFF080808);
          view.setTextSize(16, 17);

          DefaultCenterDecoration decoration = new DefaultCenterDecoration(mContext);
          decoration.setLineColor(0xFFE9E9E9);
          view.setCenterDecoration(decoration);
        })
        .create();

      DefaultPickerDialog dialog = (DefaultPickerDialog) timePicker.dialog();
      dialog.getTitleView().setText("选择有效期");
      TextView btnSubmit = (TextView) dialog.getBtnConfirm();
      btnSubmit.setTextColor(getResources().getColor(R.color.mainColor));
      // Reopens on the last chosen date, or on now the first time.
      timePicker.setSelectedDate(startTime);
      timePicker.show();
    });

    mBinding.faceInput.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // Checks run in order: house, name, sex, relation, end date when the row is shown, photo
        // URL, then agreement. The first one that fails shows a toast and stops.
        mAddFaceMap.clear();

        if (mHouseId == -1) {
          ToastUtil.show(getString(R.string.face_select_house));
          return;
        }

        String name = mBinding.faceName.getText().toString();
        if (TextUtils.isEmpty(name)) {
          ToastUtil.show(getString(R.string.face_write_name));
          return;
        }

        if (mSelectedSexId == -1) {
          ToastUtil.show(getString(R.string.face_select_sex));
          return;
        }

        if (mSelectedRelationId == -1) {
          ToastUtil.show(getString(R.string.face_select_relationship));
          return;
        }

        if (mBinding.selectDate.getVisibility() == View.VISIBLE) {
          if (TextUtils.isEmpty(mEndDate)) {
            ToastUtil.show(getString(R.string.face_select_date));
            return;
          }
          // Dates go in only for relations that showed the date row. Otherwise a stale mEndDate is
          // ignored.
          mAddFaceMap.put("startDate", mStartDate);
          mAddFaceMap.put("endDate", mEndDate);
        }

        if (TextUtils.isEmpty(mFaceUrl)) {
          ToastUtil.show(getString(R.string.face_select_face_url));
          return;
        }

        if (!mBinding.agreeCheckbox.isChecked()) {
          ToastUtil.show(getString(R.string.face_agree_face_agreement));
          return;
        }

        // The community id is read again at submit time rather than kept from loadData.
        mAddFaceMap.put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId());
        mAddFaceMap.put("houseId", mHouseId);
        mAddFaceMap.put("name", name);
        mAddFaceMap.put("sex", mSelectedSexId);
        mAddFaceMap.put("relation", mSelectedRelationId);
        mAddFaceMap.put("url", mFaceUrl);

        RequestBody body = ParamsBuilder.builder().put(mAddFaceMap).buildBody();
        enqueue(getApi(FaceApi.class).addFace(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {

          @Override
           public void onFailure(Throwable t, ResponseBean<Object> responseBean) {
             ToastUtil.show(responseBean.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<Object> responseBean) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("needRefresh", true);
            // The opener is told to refresh under RESULT_CODE. startWithPop then swaps this screen
            // for the success screen, so back does not return to the form.
            FaceInputFragment.this.setFragmentResult(RESULT_CODE, bundle);
            FaceInputFragment.this.startWithPop(FaceSuccessFragment.newInstance());
          }
        });
      }
    });
  }

  /**
   * Linear search for the first item whose name equals the given one. It returns null when the
   * name is empty, the list is null or nothing matches.
   */
  private ItemEntity getItemEntityByName(String name, List<ItemEntity> itemEntities) {
    ItemEntity itemEntity = null;
    if (TextUtils.isEmpty(name) || itemEntities == null) {
      return itemEntity;
    }
    for (ItemEntity temp : itemEntities) {
      if (name.equals(temp.getName())) {
        itemEntity = temp;
        break;
      }
    }
    return itemEntity;
  }

  /**
   * A null list gives null rather than an empty list, and the pickers' isEmpty checks treat both
   * the same.
   */
  private List<String> createStringList(List<ItemEntity> itemEntities) {
    if (itemEntities == null) {
      return null;
    }
    List<String> result = new ArrayList<>();
    for (ItemEntity temp : itemEntities) {
      result.add(temp.getName());
    }
    return result;
  }

  @Override
  public void onConfirm(HouseInfo currentHouse) {
    mHouseId = currentHouse.getHouseId();
    mBinding.area.setText(currentHouse.getPropertyMsg());
  }

  @Override
  public void onCancel() {

  }

  private void choosePhoto() {
    // Camera shots are stored under the app's private files directory. At most one photo can be
    // chosen, and the result comes back with request code 10001.
    File file = new File(_mActivity.getFilesDir(), "SmartPlus");
    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
      .cameraFileDir(file) // camera photo storage directory
      .maxChooseCount(1) // maximum number
      .pauseOnScroll(false) // whether to pause loading pictures when the list is sliding
      .build();
    startActivityForResult(photoPickerIntent, 10001);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null && requestCode == 10001) {
      // The image list after the returned selection
      ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
      if (selectedPhotos.size() > 0) {
        // Creates an empty JPEG entry named after the current milliseconds, to receive the cropped
        // image.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mDesUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // The authority, package name plus ".fileProvider", has to match the provider the app
        // declares, or getUriForFile throws.
        Uri fromFile = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", new File(selectedPhotos.get(0)));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(fromFile, "image/*");
        intent.putExtra("crop", true);
        //Set aspect ratio
        intent.putExtra("scale", true);
        // A 400 by 300 ratio asks for a 4:3 crop.
        intent.putExtra("aspectX", 400);
        intent.putExtra("aspectY", 300);
        //Set the storage location of the file
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mDesUri);
        if (mDesUri != null) {
          // Attaching the output URI as ClipData lets the grant flags below cover it as well as
          // the input URI.
          intent.setClipData(ClipData.newRawUri("", mDesUri));
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        // Authorize external apps to use this uri
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 9999);
      }
    } else if (data != null && requestCode == 9999) {
      // A cancelled crop or a missing output URI ends here without uploading.
      if (resultCode == Activity.RESULT_OK && mDesUri != null) {
        // Copy the cropped image from the uri into a local file
        String cropPath = BGAPhotoHelper.getFilePathFromUri(mDesUri);
        if (cropPath == null) {
          return;
        }

        enqueue(ObservableUtils.createUpLoadFile(new File(cropPath)), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {

          @Override
          public void onSuccess(ResponseBean<FileUrlEntity> responseBean) {
            if (responseBean.getData() == null || ObjectUtils.isEmpty(responseBean.getData().getUrl())) {
              ToastUtil.show(responseBean.getMsg());
              return;
            }
            // Only the first returned URL is kept. It is also loaded into the photo view as a
            // preview.
            mFaceUrl = responseBean.getData().getUrl().get(0);
            GlideApp.with(mContext).load(mFaceUrl).into(mBinding.chooseFace);
          }

          @Override
          public void onFailure(Throwable t, ResponseBean<FileUrlEntity> responseBean) {
            ToastUtil.show(responseBean.getMsg());
          }
        });
      }
    }
  }
}
