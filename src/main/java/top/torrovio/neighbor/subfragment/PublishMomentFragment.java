/*
 * Builds the screen for writing a neighbourhood post: setupUI wires the text box, a nine-slot
 * image grid and a publish button in the toolbar, and loadData fills the topic chooser for the
 * current community. The images given to newInstance fix the mode once. With images, a post needs
 * text and at least one image; without them, the grid is hidden and text alone is enough. updateUI
 * applies that rule after each edit. Publishing uploads any images, then sends community, content,
 * topic and uploaded paths in one request, and success returns the new post to the activity's
 * caller.
 */
package top.torrovio.neighbor.subfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.allen.library.SuperButton;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.base.widget.NineGridChooseImage;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborPublishMomentBinding;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.PublishMomentViewModel;

public class PublishMomentFragment extends BaseSupportFragment<NeighborPublishMomentBinding, PublishMomentViewModel> {
    /**
     * App bar height, read once in setupUI and handed to the grid.
     */
    private int mFixH = 0;
    /**
     * Set once in setupUI: 1 when the arguments bring no images, otherwise 0; stays 0 if the
     * fragment has no arguments.
     */
    private int mMomentMode = 0;
    /**
     * Assigned in setupUI before anything calls updateUI, which dereferences it.
     */
    private SuperButton mPublishButton;
    /**
     * Sent as 0 while no press has found a selected topic; each press with a selection overwrites
     * it.
     */
    private int topicId = 0;

    /**
     * Stores the paths under "images", the key setupUI reads to choose between image mode and text
     * mode.
     */
    public static PublishMomentFragment newInstance(ArrayList<String> arrayList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("images", arrayList);
        PublishMomentFragment publishMomentFragment = new PublishMomentFragment();
        publishMomentFragment.setArguments(bundle);
        return publishMomentFragment;
    }

    /**
     * What a publish button does first: the photo picker (camera beside the gallery) for the photos the
     * new post opens with. Its answer comes to fragment's onActivityResult under requestCode, a denied
     * permission as a cancelled pick (the page then opens for text).
     */
    public static void pickPhotos(Fragment fragment, int requestCode) {
        // The pick allows up to 9 photos, matching the grid's 9 slots. The denial path passes null
        // data, so a receiver has to test for null first, as this class's onActivityResult does.
        AndPermission.with(fragment)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .onGranted(permissions -> fragment.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(fragment.getContext())
                        .cameraFileDir(new File(Environment.getExternalStorageDirectory(), "SmartPlus"))
                        .maxChooseCount(9)
                        .build(), requestCode))
                .onDenied(permissions -> fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null))
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_publish_moment;
    }

    @Override
    protected int getVariable() {
        return BR.PublishMomentFragmentVM;
    }

    @Override
    protected PublishMomentViewModel getModel() {
        // ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
        // changes together with the fragment.
        return new ViewModelProvider(this).get(PublishMomentViewModel.class);
    }

    @Override
    protected void setupUI() {
        setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.neighbor_publish_title));
        mBinding.neighborContent.setHint(R.string.neighbor_publish_have);
        // The grid gets its wrapper and a cap of 9 images before any data is added further down.
        mBinding.publishChooseImage.init(mBinding.publishWrapper);
        mBinding.publishChooseImage.setImageCount(9);
        mFixH = mCollapsingAppBar.getAppBarLayoutHeight();
        mBinding.publishChooseImage.setFixH(mFixH);

        // The button must exist before the drag callbacks and the first updateUI call further down
        // use it.
        mPublishButton = getPublishBtn();
        mPublishButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Nothing runs until enqueue subscribes; the source then reads the selected topic
                // and the grid's current paths at that moment and emits them once.
                Observable<ResponseBean<WeChatMomentEntity>> observable = Observable.create(
                        (ObservableOnSubscribe<List<String>>) emitter -> {
                            TopicEntity.Data topicData = (TopicEntity.Data) mBinding.neighborTopic.getSelectItem();
                            if (topicData != null) {
                                topicId = topicData.getTopicId();
                            }
                            emitter.onNext(mBinding.publishChooseImage.getData());
                        })
                        .flatMap(
                                strings -> {
                                    // Paths are turned into files and uploaded as images. With no
                                    // paths, a locally built response with code 200 and no data
                                    // takes the upload's place, so the next step still runs once.
                                    if (!ObjectUtils.isEmpty(strings)) {
                                        List<File> files = ObjectUtils.stringToFiles(strings);
                                        return ObservableUtils.createUpLoadFile(files, Constants.FilePathType.IMAGE, _mActivity);
                                    } else {
                                        return Observable.create(
                                                (ObservableOnSubscribe<ResponseBean<FileUrlEntity>>) emitter -> {
                                                    ResponseBean responseBean = new ResponseBean();
                                                    responseBean.setCode(200);
                                                    responseBean.setMsg("未选择图片");
                                                    emitter.onNext(responseBean);
                                                });
                                    }
                                })
                        .flatMap(
                                (Function<ResponseBean<FileUrlEntity>, ObservableSource<ResponseBean<WeChatMomentEntity>>>) fileUrlEntityResponseBean -> {
                                    // Null data, as from the no-image branch, skips imageList and
                                    // sends only the common fields.
                                    FileUrlEntity fileUrlEntity = fileUrlEntityResponseBean.getData();
                                    // Built after any upload, so the content sent is the text
                                    // box's value at that moment.
                                    ParamsBuilder.Builder builder = getComParamsBuilder();
                                    if (fileUrlEntity != null) {
                                        LinkedList<Map<String, Object>> linkedList = new LinkedList<>();
                                        LinkedList<String> fileList = fileUrlEntity.getUrl();
                                        // Each URL becomes a map with its position as showOrder;
                                        // for URLs a and b the list is [{path: a, showOrder: 0},
                                        // {path: b, showOrder: 1}], in the order the upload result
                                        // lists them.
                                        for (int i = 0; i < fileList.size(); i++) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("path", fileList.get(i));
                                            map.put("showOrder", i);
                                            linkedList.add(map);
                                        }
                                        builder.put("imageList", linkedList);
                                    }
                                    LogUtil.e("开始发布!");
                                    return getApi(NeighborApi.class).publishMoment(builder.buildBody());
                                });
                // mPublishEnqueueCall is declared lower down, but it is a field initialised when
                // the fragment is constructed, so it is ready here.
                enqueue(observable, mPublishEnqueueCall);
            }
        });
        mCollapsingAppBar.addToolbarChildView(mPublishButton);

        // Tapping the grid's add slot asks again for storage and camera access; on denial a
        // permission dialog is shown instead of the picker.
        mBinding.publishChooseImage.setAddClick(() -> {
            String[] PERMISSIONS_CAMERA = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            AndPermission.with(mContext)
                    .runtime()
                    .permission(PERMISSIONS_CAMERA)
                    .onGranted(
                            permissions -> {
                                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
                                // The picker allows only the free slots: with 9 slots and 4 chosen
                                // it allows 5. The result returns under 10001, the code
                                // onActivityResult handles.
                                startActivityForResult(
                                        new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                                .cameraFileDir(takePhotoDir)
                                                .maxChooseCount(mBinding.publishChooseImage.getImageCount() - mBinding.publishChooseImage.getData().size())
                                                .pauseOnScroll(false)
                                                .build(),
                                        10001);
                            })
                    .onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity))
                    .start();
        });

        // Deleting or adding an image in the grid rechecks the button; drag start and end change
        // nothing.
        mBinding.publishChooseImage.setDragCallBack(
                new NineGridChooseImage.DragCallBack() {
                    @Override
                    public void onDel() {
                        updateUI();
                    }

                    @Override
                    public void onAdd() {
                        updateUI();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {

                    }
                });

        //拿到数据，默认是图文模式，如果用户没有传入图片则，变为纯文本模式
        if (getArguments() != null) {
            ArrayList<String> arrayList = getArguments().getStringArrayList("images");
            // Text-only mode hides the grid, and with it the add slot, so the mode cannot change
            // later on this screen; with no arguments at all the grid stays visible in image mode.
            if (!ObjectUtils.isEmpty(arrayList)) {
                mBinding.publishChooseImage.addData(arrayList);
                mMomentMode = 0;
            } else {
                //用户没有传入图片，说明是纯文本模式
                mBinding.publishChooseImage.setVisibility(View.GONE);
                mMomentMode = 1;
            }
        }
        // The current community name is read once into the view model's mAddr; later changes to it
        // are not followed here.
        mBaseViewModel.mAddr.setValue((String) ServiceFactory.getInstance().getCommunityService().communityName().getValue());
        // Runs after the mode is set, so the button starts enabled only if that mode's rule
        // already holds, and each rule needs text.
        updateUI();
        // Every text change rechecks the button.
        mBinding.neighborContent.setChangedListener(s -> updateUI());
    }

    @Override
    protected void loadData() {
        // Topics are requested for the community selected when the data loads.
        int mCurrentCommunityID = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        Observable<ResponseBean<TopicEntity>> api = getApi(NeighborApi.class).getTopicList(mCurrentCommunityID);
        enqueue(api, new NetWorkDelegate.BaseEnqueueCall<TopicEntity>() {
            @Override
            public void onSuccess(ResponseBean<TopicEntity> responseBean) {
                List<TopicEntity.Data> dataList = responseBean.getData().getList();
                // Each title is wrapped in hashes before display, so "Pets" shows as "#Pets#". The
                // request later uses the topic id, not this title. An empty list leaves the
                // chooser and its title as they were.
                if (!ObjectUtils.isEmpty(dataList)) {
                    for (TopicEntity.Data data : dataList) {
                        data.setTitle("#" + data.getTitle() + "#");
                    }
                    mBinding.neighborTopic.addItem(responseBean.getData().getList());
                    mBinding.neighborTopicTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<TopicEntity> responseBean) {

                // Failure is only logged; the screen works without topics, and topicId then stays
                // 0.
                LogUtil.e(responseBean.toString());
            }
        }, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick brings no data and changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == 10001) {
            // Only code 10001, used by the grid's add slot, appends the picked paths to the grid.
            ArrayList<String> ts = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mBinding.publishChooseImage.addData(ts);
        }
    }

    private NetWorkDelegate.BaseEnqueueCall<WeChatMomentEntity> mPublishEnqueueCall =
            new NetWorkDelegate.BaseEnqueueCall<WeChatMomentEntity>() {
                @Override
                public void onSuccess(ResponseBean<WeChatMomentEntity> responseBean) {
                    // setResult is called on the hosting activity, so the created post reaches the
                    // caller of that activity rather than a fragment.
                    Intent intent = new Intent();
                    intent.putExtra("entity", responseBean.getData());
                    // Callers read the created moment from the "entity" extra under result code
                    // 12138. The screen then closes itself, and the home page's neighbour strip loads again.
                    ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
                    _mActivity.setResult(12138, intent);
                    _mActivity.onBackPressedSupport();
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<WeChatMomentEntity> responseBean) {
                    // On failure the screen stays open and shows the server message, so the user
                    // can press publish again.
                    LogUtil.e(responseBean.toString());
                    ToastUtil.show(responseBean.getMsg());
                }
            };

    /**
     * Reads the community id and the text box each time it is called; topicId is whatever the
     * current press stored.
     */
    private ParamsBuilder.Builder getComParamsBuilder() {
        int mCurrentCommunityID = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        return ParamsBuilder.builder()
                .put("communityId", mCurrentCommunityID)
                .put("content", mBinding.neighborContent.getValue())
                .put("topicId", topicId);
    }

    /**
     * Example: in image mode, typed text with every image deleted disables the button; in text
     * mode any non-empty text enables it.
     */
    public void updateUI() {
        // 0: text with images, otherwise text only
        if (mMomentMode == 0) {
            if ((!TextUtils.isEmpty(mBinding.neighborContent.getValue()))
                    && (!ObjectUtils.isEmpty(mBinding.publishChooseImage.getData()))) {
                mPublishButton.setEnabled(true);
            } else {
                mPublishButton.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(mBinding.neighborContent.getValue())) {
                mPublishButton.setEnabled(true);
            } else {
                mPublishButton.setEnabled(false);
            }
        }
    }

    /**
     * Builds a new button on each call; setupUI calls it once. Because the shape uses a selector,
     * the disable colour set here is what shows when updateUI disables the button.
     */
    public SuperButton getPublishBtn() {
        SuperButton superButton = new SuperButton(mContext);
        superButton.setTextColor(Color.WHITE);
        superButton.setTextSize(12);
        superButton.setText(ResourceUtil.getString(R.string.neighbor_publish));
        superButton.setShapeSolidColor(getResources().getColor(R.color.mainColor));
        superButton.setShapeSelectorNormalColor(getResources().getColor(R.color.mainColor));
        superButton.setShapeSelectorDisableColor(getResources().getColor(R.color.foundation_color_CACACA));
        superButton.setShapeCornersRadius(2);
        superButton.setShapeUseSelector(true);
        superButton.setUseShape();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(60), DisplayUtil.dpToPx(34));
        layoutParams.rightMargin = DisplayUtil.dpToPx(16);
        superButton.setLayoutParams(layoutParams);
        return superButton;
    }
}
