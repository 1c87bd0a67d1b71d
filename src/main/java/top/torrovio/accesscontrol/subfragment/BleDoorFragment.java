/*
 * Unlocks a door over Bluetooth. setupUI reads the door arguments, registers a receiver for
 * adapter state changes and checks the adapter, while loadData, the retry views and the receiver
 * call initAjb. initAjb requests location and Bluetooth permissions, then fetches the encrypted
 * unlock data from one of two endpoints depending on needDoorList. openDoor picks an UnlockDoor
 * backend from the response type, builds that backend's parameter map and calls bleUnLock, and a
 * DoorStatus callback drives the animation and toasts. mSupportBle is shared state: setupUI clears
 * it when Bluetooth is missing or was just switched on, and loadData then skips initAjb.
 */
package top.torrovio.accesscontrol.subfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.torrovio.smartaccesscontrol.AjbControl;
import com.torrovio.smartaccesscontrol.AnjiaControl;
import com.torrovio.smartaccesscontrol.HikvisionControl;
import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolOpenDoorBinding;
import top.torrovio.accesscontrol.entity.EncryptEstateHouse;
import top.torrovio.accesscontrol.utils.LiYunDoor;
import top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;

@SuppressLint("CheckResult")
public class BleDoorFragment extends BaseSupportFragment<AccesscontrolOpenDoorBinding, OpenDoorViewModel> {

    /**
     * Created lazily by initDoor from the first successful response type and kept for later
     * attempts, so a later response with a different type still goes to the first backend.
     */
    private UnlockDoor mUnlockDoor;
    /**
     * Cleared when the device has no adapter or when Bluetooth was off and enable() was called;
     * loadData then does not call initAjb.
     */
    private boolean mSupportBle = true;
    private boolean mNeedDoorList = false;
    /**
     * The door id and type come from the arguments and are sent only to getBleCode2, which is used
     * when mNeedDoorList is true.
     */
    private int mDoorId = 0;
    private int mDoorType = 0;

    public static BleDoorFragment newInstance(int id ,int doorType, boolean needDoorList) {
        Bundle bundle = new Bundle();
        bundle.putInt("doorId", id);
        bundle.putInt("doorType", doorType);
        bundle.putBoolean("needDoorList", needDoorList);
        BleDoorFragment fragment = new BleDoorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getVariable() {
        return BR.OpenDoorFragmentVM;
    }

    @Override
    protected OpenDoorViewModel getModel() {
        return new ViewModelProvider(this).get(OpenDoorViewModel.class);
    }

    @Override
    protected void loadData() {
        // When Bluetooth was off, the receiver calls initAjb once the adapter reports STATE_ON.
        if (mSupportBle) {
            initAjb();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_open_door;
    }

    @Override
    protected void setupUI() {
        // Without arguments the defaults 0, 0 and false stay, which selects the community-wide
        // getBleCode endpoint.
        if (getArguments() != null) {
            mDoorId = getArguments().getInt("doorId", 0);
            mDoorType = getArguments().getInt("doorType", 0);
            mNeedDoorList = getArguments().getBoolean("needDoorList", false);
        }

        // Registered before the adapter check so the STATE_ON broadcast that follows
        // adapter.enable() reaches initAjb; onDestroy unregisters it.
        _mActivity.registerReceiver(mBleBroadcastReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth; the dialog's single button
        // finishes the host activity, and the early return leaves the retry listeners below unset.
        if (adapter == null) {
            mSupportBle = false;
            MyDialog myDialog = new MyDialog(mContext);
            myDialog.setContent(ResourceUtil.getString(R.string.accesscontrol_no_ble))
                    .setBottomListener(new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            _mActivity.finish();
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    })
                    .setTitleVisible(true)
                    .setSingleBtn(true)
                    .setRightText(ResourceUtil.getString(R.string.foundation_determine))
                    .show();
            return;
        } else {
            // enable() only starts turning Bluetooth on, so this attempt is skipped and the
            // receiver retries when the state reaches STATE_ON.
            if (!adapter.isEnabled()) {
                adapter.enable();
                mSupportBle = false;
            }
        }



        // The exit view doubles as a retry button: it becomes visible after a failed request or
        // unlock, and a click runs initAjb again.
        mBinding.accesscontrolExit.setOnClickListener(view -> {
            mBinding.accesscontrolReload.setVisibility(View.GONE);
            initAjb();
        });

        mBinding.accesscontrolReload.setOnClickListener(view -> {
            mBinding.accesscontrolReload.setVisibility(View.GONE);
            initAjb();
        });
    }

    @SuppressLint("AutoDispose")
    private void initAjb() {
        String[] permissions = new String[]{
             Manifest.permission.ACCESS_COARSE_LOCATION,
             Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN};

            // The code is fetched only after the permissions are granted; a denial shows
            // PermissionDialog for the denied permissions and no request is sent.
            AndPermission.with(mContext)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissions1 -> {
                        // needDoorList picks the per-door endpoint, which also takes mDoorId and
                        // mDoorType; otherwise only the community id is sent. Both paths pass the
                        // response to openDoor and show the exit view with the server message on
                        // failure.
                        if (mNeedDoorList) {
                            enqueue(getApi(AccessControlApi.class).getBleCode2(ServiceFactory.getInstance().getCommunityService().getCommunityId(), mDoorId, mDoorType), new NetWorkDelegate.BaseEnqueueCall<EncryptEstateHouse>() {
                                @Override
                                public void onFailure(Throwable t, ResponseBean<EncryptEstateHouse> response) {
                                    ToastUtil.show(response.getMsg());
                                    mBinding.accesscontrolExit.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onSuccess(ResponseBean<EncryptEstateHouse> response) {
                                    openDoor(response);
                                }

                            }, false);
                        } else {
                            enqueue(getApi(AccessControlApi.class).getBleCode(ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<EncryptEstateHouse>() {
                                @Override
                                public void onFailure(Throwable t, ResponseBean<EncryptEstateHouse> response) {
                                    ToastUtil.show(response.getMsg());
                                    mBinding.accesscontrolExit.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onSuccess(ResponseBean<EncryptEstateHouse> response) {
                                    openDoor(response);
                                }

                            }, false);
                        }
                    })
                    .onDenied(permissions1 -> {
                        PermissionDialog.permissionDialog(permissions1, _mActivity);
                    })
                    .start();
    }

    /**
     * Turns the response into the parameter map for the chosen backend and starts the unlock. For
     * example, type anjia copies every entry of anjiaData, type leelen puts phoneNo and
     * deviceNames, and any other type with two doorData strings gets a two-element String array
     * under the key data.
     */
    final void openDoor(ResponseBean<EncryptEstateHouse> response) {
        EncryptEstateHouse encryptEstateHouse = response.getData();
        // On an unsuccessful response only the retry view is shown and no backend is created.
        if (response.isSuccess()) {
            HashMap<String, Object> map = new HashMap<>();
            // type is compared with equals, so it must be non-null here.
            String type = encryptEstateHouse.getType();

            // The backend must exist before bleUnLock below; initDoor only creates it on the first
            // call.
            initDoor(type);

            if (type.equals("leelen")) {
                map.put("phoneNo", encryptEstateHouse.getPhoneNo());
                map.put("deviceNames", encryptEstateHouse.getDoorList());
            } else if (type.equals("anjia")) {
                map.putAll(encryptEstateHouse.getAnjiaData());
            } else if (type.equals("hk-ym")) {
                map.putAll(encryptEstateHouse.getAnjiaData());
            } else {
                int size = encryptEstateHouse.getDoorData().size();
                String[] list = new String[size];
                for (int i = 0; i < size; i++) {
                    list[i] = encryptEstateHouse.getDoorData().get(i);
                }
                map.put("data", list);
            }
            // Results are reported through the DoorStatus callback set in initDoor.
            mUnlockDoor.bleUnLock(map);
            // The response message becomes the view model's tip text, and the retry view is hidden
            // while the unlock runs.
            mBaseViewModel.mTips.setValue(encryptEstateHouse.getMsg());
            mBinding.accesscontrolExit.setVisibility(View.GONE);
        } else {
            mBinding.accesscontrolExit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the backend by type: leelen, anjia and hk-ym each have their own class, and any
     * other value falls back to AjbControl. Does nothing once mUnlockDoor exists.
     */
    private void initDoor(String type) {
        if (mUnlockDoor == null) {
            if (type.equals("leelen")) {
                mUnlockDoor = new LiYunDoor(_mActivity);
            } else if (type.equals("anjia")) {
                mUnlockDoor = new AnjiaControl(_mActivity);
            } else if (type.equals("hk-ym")) {
                mUnlockDoor = new HikvisionControl(_mActivity);
            } else {
                mUnlockDoor = new AjbControl(_mActivity);
            }



            // opening starts the Lottie animation, opened stops it and shows a success toast, and
            // openFail stops it and shows the exit view so the user can retry.
            mUnlockDoor.setDoorStatus(new DoorStatus() {

                @Override
                public void opened(UnlockType unlockType, String loginType) {
                    LogUtil.e("opened" + loginType);
                    mBinding.accesscontrolLottieanimationview.cancelAnimation();
                    ToastUtil.show("开门成功");
                }

                @Override
                public void opening(UnlockType unlockType, String loginType) {
                    LogUtil.e("opening" + loginType);
                    mBinding.accesscontrolLottieanimationview.playAnimation();
                }

                @Override
                public void openFail(UnlockType unlockType, String loginType) {
                    LogUtil.e("openFail" + loginType);
                    ToastUtil.show("开门失败,点击重试");
                    mBinding.accesscontrolExit.setVisibility(View.VISIBLE);
                    mBinding.accesscontrolLottieanimationview.cancelAnimation();
                }
            });


        }
    }

    /**
     * Only STATE_ON acts, and it reruns initAjb. This covers the case where setupUI turned
     * Bluetooth on, and each later switch-on while the fragment lives also sends a new request.
     */
    private BroadcastReceiver mBleBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // -1 is used when the extra is missing; it falls into default and is ignored.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        initAjb();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // and that case is ignored here.
        try {
            _mActivity.unregisterReceiver(mBleBroadcastReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        // Stays null when openDoor never ran with a successful response.
        if (mUnlockDoor != null) {
            mUnlockDoor.onDestroy();
        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_app_name);
    }

}
