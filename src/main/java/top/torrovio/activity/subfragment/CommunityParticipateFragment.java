/*
 * Shows an enrollment form for one activity: the user picks a community or, when the needHouse
 * argument is true, a house, then fills in a name, phone, headcount, an optional child count and a
 * remark. loadData fetches the entries for the current mode. When exactly one selectable entry
 * comes back it fills the field itself; otherwise CommunityListFragment lets the user pick, and
 * the pick returns through onFragmentResult. Text watchers and the child switch record per-field
 * state in status, and updateCommitBtn turns that into currentTips. The commit click either shows
 * the hint for currentTips or posts the enrollment with the chosen id.
 */
package top.torrovio.activity.subfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.activity.BR;
import top.torrovio.activity.CommunityActivityFragment;
import top.torrovio.activity.R;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityCommunityParticipateBinding;
import top.torrovio.activity.entity.MyCommunityEntity;
import top.torrovio.activity.viewmodel.CommunityParticipateViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.SoftKeyBoardListener;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * 展示社区/房屋列表，用户报名
 *
 */
public class CommunityParticipateFragment extends BaseSupportFragment<ActivityCommunityParticipateBinding, CommunityParticipateViewModel> {

    /**
     * Read from the "activityId" argument; used both for the list requests and in the enrollment
     * body.
     */
    private int activityId;
    private StatusLayoutManager mLayoutManager;

    /**
     * Holds a community id in community mode or a house id in house mode. Values above 0 mean a
     * choice exists, and the list clicks use that to mark the matching entry.
     */
    private int mCurrentSelectCId;
    /**
     * Key in tips of the first field that still blocks submission, or -1 when every required field
     * passes; initTipsAndStatus sets it to 0 before the first check.
     */
    private int currentTips = -1;
    // 各输入项是否已填写
    private SparseArray<Boolean> status = new SparseArray<>();
    /**
     * Hint text per field key: 0 community or house, 1 name, 2 phone, 3 headcount, 4 child count.
     */
    private SparseArray<String> tips = new SparseArray<>();
    /**
     * Key of the child entry in status and tips, set to 4 by initTipsAndStatus. Its status value
     * records whether the child switch is on, not whether the count field has text.
     */
    private int CHILD_POSITION = 0;
    /**
     * Server list for the current mode; it is handed to the picker and its selected flags are
     * changed in place before each pick.
     */
    private List<MyCommunityEntity> mEntities = new ArrayList<>();
    /**
     * Selectable entries keyed by their position in mEntities; its size, together with the list
     * size, decides whether a picker is needed.
     */
    private SparseArray<MyCommunityEntity> mEntitySparseArray = new SparseArray<>();
    /**
     * True unless the "needHouse" argument is true. It selects the list request, the visible
     * field, the submitted id key and the id the picker matches on.
     */
    private boolean isChooseCommunity = true;

    /**
     * Both values travel in the arguments bundle, which Android restores with the fragment;
     * setupUI reads them back.
     */
    public static CommunityParticipateFragment newInstance(int id, boolean needHouse) {
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", id);
        bundle.putBoolean("needHouse", needHouse);
        CommunityParticipateFragment fragment = new CommunityParticipateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_participate;
    }

    @Override
    protected int getVariable() {
        return BR.CommunityParticipateFragmentVM;
    }

    @Override
    protected CommunityParticipateViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityParticipateViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The status layout wraps the scroll view. Tapping the error view reruns loadData, so a
        // failed list request can be retried.
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.nestedScrollView)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }
                })
                .build();
        // The loading view stays until a list response switches to the success, empty or error
        // view.
        mLayoutManager.showLoadingLayout();
        activityId = getArguments().getInt("activityId");
        if (getArguments() != null) {
            // A missing flag reads as false, which keeps community mode.
            isChooseCommunity = !getArguments().getBoolean("needHouse",false);
        }
        setCollapsingAppBar(mBinding.collapsingBar, getResources().getString(R.string.activity_participate));
        // Must run after isChooseCommunity is set, because it picks the visible field and the
        // first hint from it. It must also run before the watchers below, which read
        // CHILD_POSITION when they are created.
        initTipsAndStatus();
        // 监听开关
        mBinding.switchBtn.setSwitchCheckedChangeListener((compoundButton, b) -> {
            // Checked moves the child label up 40dp and shrinks it, then shows the count field.
            // Unchecked moves the label back from its current offset.
            if (b) {
                translateFromBottom2Top(0, -DisplayUtil.dpToPx(40), 200);
            } else {
                translateFromTop2Bottom(mBinding.activityHasBabyText.getTranslationY(), 0, 200);
            }
            // setValueAt takes an index, which equals the key here because keys 0 to 4 were
            // inserted in order.
            status.setValueAt(CHILD_POSITION, b);
            updateCommitBtn();
        });

        // 监听软键盘
        SoftKeyBoardListener.setListener(_mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // 键盘显示的时候隐藏提交按钮
                mBinding.commit.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardHide(int height) {
                // 键盘隐藏的时候显示提交按钮
                mBinding.commit.setVisibility(View.VISIBLE);
            }
        });

        if (isChooseCommunity) {
            // Only the visible selection field reports to key 0. Its text is set by the list load
            // or by onFragmentResult, and either one fires this watcher.
            mBinding.communityValue.addTextChangedListener(new MyTextWatcher(0));
        } else {
            mBinding.houseValue.addTextChangedListener(new MyTextWatcher(0));
        }
        mBinding.nameValue.addTextChangedListener(new MyTextWatcher(1));
        mBinding.phoneValue.addTextChangedListener(new MyTextWatcher(2));
        mBinding.peopleValue.addTextChangedListener(new MyTextWatcher(3));
        // This watcher only triggers a recheck. It leaves the switch-driven status of
        // CHILD_POSITION unchanged, and updateCommitBtn reads the count text directly.
        mBinding.activityHasBabyValue.addTextChangedListener(new MyTextWatcher(CHILD_POSITION));
        // Key 5 falls outside the position < 5 check, so the remark never affects whether the form
        // can be submitted.
        mBinding.remarkValue.addTextChangedListener(new MyTextWatcher(5));
        mBinding.commit.setShapeSelectorNormalColor(getResources().getColor(R.color.mainColor));
        mBinding.commit.setShapeSelectorPressedColor(getResources().getColor(R.color.hoverMainColor));
        mBinding.commit.setShapeSelectorDisableColor(getResources().getColor(R.color.foundation_color_CACACA));

        mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The button stays clickable even when it is grey; this check shows the hint for
                // the first unmet field instead. For example, a filled name and an empty phone
                // leave key 2, so the phone hint appears.
                if (currentTips != -1) {
                    ToastUtil.show(tips.get(currentTips));
                    return;
                }

                // Reaching here means key 3 passed, so the headcount text is non-empty before it
                // is parsed as an int.
                ParamsBuilder.Builder builder = ParamsBuilder.builder()
                        .put("activityId", activityId)
                        .put("enrollNum", Integer.parseInt(mBinding.peopleValue.getText().toString().trim()))
                        .put("enrollRemark", mBinding.remarkValue.getText().toString().trim())
                        .put("hasChild", mBinding.switchBtn.getSwitchIsChecked())
                        .put("name", mBinding.nameValue.getText().toString().trim())
                        .put("phone", mBinding.phoneValue.getPhoneText());
                // The single selected id is sent under communityId or houseId, depending on the
                // mode.
                if (isChooseCommunity) {
                    builder.put("communityId", mCurrentSelectCId);
                } else {
                    builder.put("houseId", mCurrentSelectCId);
                }


                // childNum is added only with the switch on. In that case updateCommitBtn has
                // already required a non-empty count.
                if (mBinding.switchBtn.getSwitchIsChecked() && !TextUtils.isEmpty(mBinding.activityHasBabyValue.getText().toString().trim())) {
                    builder.put("childNum", Integer.parseInt(mBinding.activityHasBabyValue.getText().toString().trim()));
                }

                enqueue(getApi(ActivityApi.class).saveEnroll(builder.buildBody()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                    @Override
                    public void onSuccess(ResponseBean<Void> response) {
                        // Code 200 opens MyActivityPage and pops the back stack to
                        // CommunityActivityFragment, with the true flag popping that fragment as
                        // well. Any other code shows the server message.
                        if (response.getCode() == 200) {
                            startWithPopTo(MyActivityPage.newInstance(), CommunityActivityFragment.class, true);
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<Void> failureResponse) {
                        ToastUtil.show(failureResponse.getMsg());
                    }
                }, false);
            }
        });

        mBinding.houseValue.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With a single entry that is also selectable, loadHouseList has already filled
                // the field, so there is nothing to pick.
                if (mEntitySparseArray.size() == 1 && mEntities.size() == 1) {
                    return;
                }

                Bundle bundle = new Bundle();
                // Marks the entry whose house id matches the current choice so the picker can show
                // it. With no choice yet, any selected flags on selectable entries are cleared
                // instead.
                if (mCurrentSelectCId > 0) {
                    for (MyCommunityEntity entity : mEntities) {
                        if (entity.isSelectable()) {
                            if (entity.getHouseId() == mCurrentSelectCId) {
                                entity.setSelected(true);
                                break;
                            }
                        }
                    }
                } else {
                    for (MyCommunityEntity entity : mEntities) {
                        if (entity.isSelectable()) {
                            if (entity.isSelected()) {
                                entity.setSelected(false);
                            }
                        }
                    }
                }

                // The list goes to CommunityListFragment under "entity". The pick comes back in
                // onFragmentResult with request code 12138.
                bundle.putSerializable("entity", (Serializable) mEntities);
                startForResult(CommunityListFragment.newInstance(bundle), 12138);
            }
        });

        mBinding.communityValue.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Same guard as the house field: one selectable entry was already filled in by
                // loadCommunityList.
                if (mEntitySparseArray.size() == 1 && mEntities.size() == 1) {
                    return;
                }

                Bundle bundle = new Bundle();
                // Same marking as for the house field, matched on community id.
                if (mCurrentSelectCId > 0) {
                    for (MyCommunityEntity entity : mEntities) {
                        if (entity.isSelectable()) {
                            if (entity.getCommunityId() == mCurrentSelectCId) {
                                entity.setSelected(true);
                                break;
                            }
                        }
                    }
                } else {
                    for (MyCommunityEntity entity : mEntities) {
                        if (entity.isSelectable()) {
                            if (entity.isSelected()) {
                                entity.setSelected(false);
                            }
                        }
                    }
                }

                bundle.putSerializable("entity", (Serializable) mEntities);
                startForResult(CommunityListFragment.newInstance(bundle), 12138);
            }
        });

    }

    @Override
    protected void loadData() {
        // The mode was fixed in setupUI from the arguments.
        if (isChooseCommunity) {
            loadCommunityList();
        } else {
            loadHouseList();
        }
    }

    private void loadHouseList() {
        // On failure it shows the error view plus a dialog whose right button leaves the page.
        enqueue(getApi(ActivityApi.class).getMyHouseList(activityId), new NetWorkDelegate.BaseEnqueueCall<List<MyCommunityEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<MyCommunityEntity>> failureResponse) {
                mLayoutManager.showErrorLayout();
                showDialog(failureResponse.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<MyCommunityEntity>> successResponse) {
                if (CollectionUtil.isNotNull(successResponse)) {
                    mEntities = successResponse.getData();
                    // Only selectable entries go into mEntitySparseArray, keyed by list position.
                    // For example, [not selectable, selectable, selectable] gives keys 1 and 2 and
                    // size 2.
                    for (int i = 0; i < mEntities.size(); i++) {
                        MyCommunityEntity entity = mEntities.get(i);
                        if (entity.isSelectable()) {
                            mEntitySparseArray.put(i, entity);
                        }
                    }
                    // A single entry that is not selectable hides imageView and shows that entry's
                    // tips in the dialog. Several entries with none selectable only lead to the
                    // success view.
                    if (mEntitySparseArray.size() == 0) {
                        if (mEntities.size() == 1) {
                            mBinding.imageView.setVisibility(View.GONE);
                            showDialog(mEntities.get(0).getTips());
                        }
                    } else {
                        // Exactly one entry that is also selectable is chosen outright. Its house
                        // id is stored and its name fills the field, which sets key 0 through the
                        // watcher. Every other case shows imageView so the user can pick.
                        if (mEntitySparseArray.size() == 1) {
                            if (mEntities.size() == 1) {
                                mBinding.imageView.setVisibility(View.GONE);
                                MyCommunityEntity entity = mEntitySparseArray.valueAt(0);
                                if (entity.isSelectable()) {
                                    mCurrentSelectCId = entity.getHouseId();
                                    // The house field shows the text from getCommunityName.
                                    mBinding.houseValue.setText(entity.getCommunityName());
                                } else {
                                    showDialog(entity.getTips());
                                    return;
                                }
                            } else {
                                mBinding.imageView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBinding.imageView.setVisibility(View.VISIBLE);
                        }
                    }
                    mLayoutManager.showSuccessLayout();
                } else {
                    // If the response fails the CollectionUtil.isNotNull check, the empty view
                    // replaces the form.
                    mLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    private void loadCommunityList() {
        enqueue(getApi(ActivityApi.class).getMyCommunityList(activityId), new NetWorkDelegate.BaseEnqueueCall<List<MyCommunityEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<MyCommunityEntity>> failureResponse) {
                mLayoutManager.showErrorLayout();
                showDialog(failureResponse.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<MyCommunityEntity>> response) {
                if (CollectionUtil.isNotNull(response)) {
                    // Same case analysis as loadHouseList, except that the jump view and the field
                    // padding change instead of imageView.
                    mEntities = response.getData();
                    for (int i = 0; i < mEntities.size(); i++) {
                        MyCommunityEntity entity = mEntities.get(i);
                        if (entity.isSelectable()) {
                            mEntitySparseArray.put(i, entity);
                        }
                    }
                    if (mEntitySparseArray.size() == 0) {
                        if (mEntities.size() == 1) {
                            mBinding.jump.setVisibility(View.GONE);
                            mBinding.communityValue.setPadding(DisplayUtil.dpToPx(16), 0, 0, 0);
                            // The lone entry's name is shown even though it cannot be chosen, and
                            // its tips appear in a dialog whose right button leaves the page.
                            mBinding.communityValue.setText(mEntities.get(0).getCommunityName());
                            showDialog(mEntities.get(0).getTips());
                        }
                    } else {
                        if (mEntitySparseArray.size() == 1) {
                            if (mEntities.size() == 1) {
                                mBinding.jump.setVisibility(View.GONE);
                                // Without the jump view only the 16dp left padding remains. When
                                // jump is shown, the field gets 16dp on both sides.
                                mBinding.communityValue.setPadding(DisplayUtil.dpToPx(16), 0, 0, 0);
                                MyCommunityEntity entity = mEntitySparseArray.valueAt(0);
                                if (entity.isSelectable()) {
                                    mCurrentSelectCId = entity.getCommunityId();
                                    mBinding.communityValue.setText(entity.getCommunityName());
                                } else {
                                    showDialog(entity.getTips());
                                    return;
                                }
                            } else {
                                mBinding.jump.setVisibility(View.VISIBLE);
                                mBinding.communityValue.setPadding(DisplayUtil.dpToPx(16), 0, DisplayUtil.dpToPx(16), 0);
                            }
                        } else {
                            mBinding.jump.setVisibility(View.VISIBLE);
                            mBinding.communityValue.setPadding(DisplayUtil.dpToPx(16), 0, DisplayUtil.dpToPx(16), 0);
                        }
                    }
                    mLayoutManager.showSuccessLayout();
                } else {
                    mLayoutManager.showEmptyLayout();
                    // Passing null makes showDialog fall back to the default "no community"
                    // string.
                    showDialog(null);
                }
            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the picker started with 12138 and returning result code 21 is handled; other
        // results are ignored.
        if (resultCode == 21 && requestCode == 12138) {
            if (data != null) {
                MyCommunityEntity communityEntity = (MyCommunityEntity)data.getSerializable("entity");
                if (communityEntity != null) {
                    // Starts from the community id and switches to the house id in house mode.
                    // Setting the text fires the key-0 watcher, so status and the button colour
                    // update.
                    int id = communityEntity.getCommunityId();
                    if (isChooseCommunity) {
                        mBinding.communityValue.setText(communityEntity.getCommunityName());
                    } else {
                        mBinding.houseValue.setText(communityEntity.getCommunityName());
                        id = communityEntity.getHouseId();
                    }
                    mCurrentSelectCId = id;
                }
            }
        }
    }

    private void showDialog(String msg) {
        // A null or empty message is replaced by the activity_community_no string.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.activity_community_no);
        }
        ViewUtil.showDialogTip(_mActivity, msg, true, true, getString(R.string.activity_tips), new MyDialog.OnClickBottomListener() {
            @Override
            public void onRightClick() {
                // The right button goes back and leaves this form; the left button only closes the
                // dialog.
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * 用来控制提交按钮的显示
     */
    private void updateCommitBtn() {
        // Walks the keys from 0 upward and stops at the first failure, storing its key in
        // currentTips. The child key fails only when the switch is on and the count text is empty;
        // any other key fails when its status is false.
        int size = status.size();
        boolean flag = true;
        int temp = 0;
        while (temp < size) {

            if (temp == CHILD_POSITION) {
                // For example, switch on with count "2" passes. Switch off passes whatever the
                // text is. Switch on with an empty count fails with key 4.
                if (!status.get(temp) || !(TextUtils.isEmpty(mBinding.activityHasBabyValue.getText().toString()))) {
                    temp++;
                    continue;
                }
                currentTips = temp;
                flag = false;
                break;
            } else if (!status.get(temp)) {
                currentTips = temp;
                flag = false;
                break;
            }
            temp++;
        }
        // If every key passes, the button gets the main colour and currentTips becomes -1.
        // Otherwise it turns grey and keeps the failing key. setUseShape then applies the colour.
        if (flag) {
            mBinding.commit.setShapeSolidColor(getResources().getColor(R.color.mainColor));
            currentTips = -1;
        } else {
            mBinding.commit.setShapeSolidColor(getResources().getColor(R.color.foundation_color_CACACA));
        }
        mBinding.commit.setUseShape();
    }


    private void initTipsAndStatus() {
        // Submission stays blocked until updateCommitBtn runs at the end.
        currentTips = 0;
        String[] otherTips = {
                getResources().getString(R.string.activity_name_tip),
                getResources().getString(R.string.foundation_concat_phone_tip),
                getResources().getString(R.string.activity_people_tip),
                getResources().getString(R.string.activity_has_baby_tip)};
        String communityTip = getResources().getString(R.string.activity_community_tip);
        // House mode shows the house row and its hint and hides jump. Community mode hides the
        // house row and imageView.
        if (!isChooseCommunity) {
            communityTip = getResources().getString(R.string.activity_house_tip);
            mBinding.community.setVisibility(View.GONE);
            mBinding.house.setVisibility(View.VISIBLE);
            mBinding.jump.setVisibility(View.GONE);
        } else {
            mBinding.community.setVisibility(View.VISIBLE);
            mBinding.house.setVisibility(View.GONE);
            mBinding.imageView.setVisibility(View.GONE);
        }
        tips.put(0, communityTip);
        status.put(0, false);
        int length = otherTips.length;
        for (int i = 0; i < length; i++) {
            // tips.size() is the next free key on each pass: 1 for the name, up to 4 for the child
            // count. This keeps the status and tips keys aligned.
            status.put(tips.size(), false);
            if (otherTips[i].equals(getResources().getString(R.string.activity_has_baby_tip))) {
                // With the array order above, CHILD_POSITION becomes 4.
                CHILD_POSITION = tips.size();
            }
            tips.put(tips.size(), otherTips[i]);
        }
        // All status values start false, so this first check greys the button and sets currentTips
        // to 0.
        updateCommitBtn();
    }

    private void translateFromBottom2Top(float start, float target, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The label's translationY and its text size animate together over the same duration.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.activityHasBabyText, "translationY", start, target);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.8f);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The value is rounded to two decimals as a percentage before scaling. At 0.8 the size
            // is spToPx(20) * 80 / 100, which is 80% of 20sp.
            mBinding.activityHasBabyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.spToPx(20) * Math.round(value * 100) / 100);
        });
        animatorSet.play(objectAnimator).with(valueAnimator);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The count field appears only after the label has finished moving up.
                mBinding.activityHasBabyValue.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animatorSet.start();
    }

    private void translateFromTop2Bottom(float start, float target, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.activityHasBabyText, "translationY", start, target);
        // Reverses the text scale from 0.8 back to 1.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            mBinding.activityHasBabyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.spToPx(20) * Math.round(value * 100) / 100);
        });
        animatorSet.play(objectAnimator).with(valueAnimator);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The count field is hidden as soon as the label starts moving back down.
                mBinding.activityHasBabyValue.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }

    /**
     * Each instance reports for one field key, and only afterTextChanged does any work.
     */
    public class MyTextWatcher implements TextWatcher {

        private int position;

        public MyTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (position < 5) {
                if (position != CHILD_POSITION) {
                    // Filled means non-empty untrimmed text, so spaces alone count as filled.
                    // Index and key coincide because keys 0 to 4 are contiguous.
                    status.setValueAt(position, !TextUtils.isEmpty(s.toString()));
                }
                updateCommitBtn();
            }
        }
    }
}
