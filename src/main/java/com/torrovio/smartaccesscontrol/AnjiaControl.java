/*
 * Opens a door over BLE by scanning for devices that advertise the ffe0 service and trying each
 * one whose name has a key. Scan results arrive through mKBleCallback into mSearchedDevicesList. A
 * worker thread in connect() takes one result at a time and, on the UI thread, connects to it.
 * After the KBle events, services are set up and sendMsg writes the Base64-decoded key in 16-byte
 * packets. A reply, the send timer or the connect timer each call connect() again for the next
 * device. The session ends only when polling the queue times out; it then reports opened if any
 * device replied with success, otherwise failure.
 */
package com.torrovio.smartaccesscontrol;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;
import com.torrovio.smartaccesscontrol.utlis.ByteUtil;
import com.torrovio.smartaccesscontrol.utlis.DataHelper;
import com.torrovio.smartaccesscontrol.utlis.KBle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AnjiaControl extends UnlockDoor {
    private WeakReference<Activity> mActivityWeakReference;
    /**
     * Filled from the BLE scan callback thread and drained by the connect() worker thread, hence a
     * blocking queue with a timed poll.
     */
    private LinkedBlockingQueue<ScanResult> mSearchedDevicesList = new LinkedBlockingQueue<>();
    private UUID serviceUUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private UUID characteristicUUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * Maps an advertised device name to its Base64 key string; entries from each bleUnLock call
     * are merged in, never removed here.
     */
    private HashMap<String, Object> mKeyMap = new HashMap<>();
    /**
     * Key for the device currently being connected, read later by sendMsg on another thread.
     */
    private String mCurrentKey = "";
    /**
     * Set when a send starts and reset before each new connection, so repeated write-ready events
     * send the key at most once per connection.
     */
    private boolean mCanSend = false;
    /**
     * Sticky across all devices in one session: one success reply is enough for the final report
     * to be opened.
     */
    private boolean mOpened = false;
    /**
     * Makes the first poll of a session wait 4 seconds so the scan has time to find devices; later
     * polls wait 1 second. Reset when the session ends.
     */
    private boolean mFirst = true;
    /**
     * Guards scan() so a second unlock request or a Bluetooth-on broadcast during a session does
     * not start a parallel scan and worker.
     */
    private boolean mIsUnlocking = false;
    private CountDownTimer mSendTimer;
    private CountDownTimer mConnectTimer;
    private Thread getDeviceThread, sendThread;
    private DoorStatus mDoorStatus;


    public AnjiaControl(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
        KBle.getInstance().initAdapter(activity);
        KBle.getInstance().setKBleCallback(mKBleCallback);
        // 设置广播监听
        activity.registerReceiver(mBleBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public void qrUnlock(HashMap<String, Object> params) {
    }

    @Override
    public void bleUnLock(HashMap<String, Object> params) {
        // An empty map means no key is available, so failure is reported without touching
        // Bluetooth.
        if (params == null || params.size() <= 0) {
            if (mDoorStatus != null) {
                mDoorStatus.openFail(UnlockType.ble, "解锁码为空!");
            }
            return;
        }
        mKeyMap.putAll(params);
        KBle.getInstance().getScanDevice().clear();
        mSearchedDevicesList.clear();
        if (mDoorStatus != null) {
            mDoorStatus.opening(UnlockType.ble, null);
        }
        mOpened = false;
        // If Bluetooth is off it is enabled here and scanning starts later from the STATE_ON
        // broadcast handled in mBleBroadcastReceiver.
        if (KBle.getInstance().isEnable()) {
            scan();
        } else {
            KBle.getInstance().enableBle(true);
        }
    }

    @Override
    public void onDestroy() {
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            activity.unregisterReceiver(mBleBroadcastReceiver);
        }
        KBle.getInstance().destroy();
        mSearchedDevicesList.clear();
        if (getDeviceThread != null) {
            getDeviceThread.interrupt();
            getDeviceThread = null;
        }
        if (sendThread != null) {
            sendThread.interrupt();
            sendThread = null;
        }
        stopConnectTimer();
        stopSendTimer();
    }

    @Override
    public void setDoorStatus(DoorStatus mDoorStatus) {
        this.mDoorStatus = mDoorStatus;
    }

    /**
     * 搜索
     */
    private void scan() {
        if (mIsUnlocking) {
            return;
        }
        // 搜索
        Log.e("TAG", "mIsUnlocking");
        mIsUnlocking = true;
        LinkedList<String> uuids = new LinkedList<>();
        uuids.add(serviceUUID.toString());
        // The scan is filtered by the service UUID, so only devices advertising it reach
        // onDeviceFound.
        KBle.getInstance().startScan(uuids);
        connect();
    }

    // 连接
    public void connect() {
        Activity activity = mActivityWeakReference.get();
        if (activity == null) {
            return;
        }
        // Each call starts a new thread that handles exactly one queued result; trying the next
        // device is done by calling connect() again rather than looping.
        getDeviceThread = new Thread(() -> {
            try {
                int second = 1;
                if (mFirst) {
                    second = 4;
                    mFirst = false;
                }
                Log.e("TAG", "get device queue" + mSearchedDevicesList.size());
                // Returns null when nothing arrives within the wait, which is turned into an
                // exception so the catch block ends the session.
                ScanResult result = mSearchedDevicesList.poll(second, TimeUnit.SECONDS);
                if (result == null) {
                    throw new Exception("扫描超时");
                }
                String name = result.getDevice().getName();
                Log.e("TAG", "poll queue" + result.getDevice().getName());
                // Devices without a matching name, or with an empty key, are skipped by moving on
                // to the next queued result.
                if (mKeyMap.containsKey(name)) {
                    mCurrentKey = (String) mKeyMap.get(name);
                    if (!TextUtils.isEmpty(mCurrentKey)) {
                        activity.runOnUiThread(() -> {
                            // Connecting happens on the UI thread after closing any previous
                            // connection; the 4-second connect timer moves on to the next device
                            // if no services are found in time.
                            KBle.getInstance().close();
                            startConnectTimer();
                            Log.e("TAG", "connect to device");
                            mCanSend = false;
                            KBle.getInstance().connect(result.getDevice(), activity);
                        });
                    } else {
                        connect();
                    }
                } else {
                    connect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Timeout or any other error ends the whole session: scanning stops, state is
                // reset for the next unlock, and the outcome is reported on the UI thread.
                KBle.getInstance().close();
                KBle.getInstance().stopScan();
                mSearchedDevicesList.clear();
                mIsUnlocking = false;
                mFirst = true;
                activity.runOnUiThread(() -> {
                    if (mDoorStatus != null) {
                        // Opened is reported if any device in this session replied with success,
                        // even if later devices failed.
                        if (mOpened) {
                            mDoorStatus.opened(UnlockType.ble, null);
                        } else {
                            mDoorStatus.openFail(UnlockType.ble, null);
                        }
                    }
                });
            }
        });
        getDeviceThread.start();
    }

    /**
     * 发送消息
     */
    private void sendMsg() {
        if (mCanSend) {
            return;
        }
        mCanSend = true;

        sendThread = new Thread(() -> {
            try {
                // The key is decoded from Base64 and sent in fixed 16-byte packets, zero-padded at
                // the end.
                byte[] tx = Base64.decode(mCurrentKey, Base64.DEFAULT);
                int bytes = tx.length;
                int packLen = 16;
                // Ceiling division: a 20-byte key gives ceil(20/16) = 2 packets, the second
                // holding bytes 16 to 19 followed by 12 zero bytes. An empty key gives 0 packets.
                int sendtimes = (int) (Math.ceil(bytes / (packLen * 1.0)));
                for (int i = 0; i < sendtimes; i++) {
                    int len = packLen;
                    byte[] sendbuffer = new byte[len];
                    for (int i1 = 0; i1 < len; i1++) {
                        int index = i * 16 + i1;
                        if (index < bytes) {
                            sendbuffer[i1] = tx[index];
                        } else {
                            sendbuffer[i1] = 0x00;
                        }
                    }
                    KBle.getInstance().write(sendbuffer, serviceUUID, characteristicUUID);
                    Log.e("TAG", i + "======" + ByteUtil.byte2hexStr(sendbuffer));
                    // Pauses 150 ms between packets; an interrupt from onReceiveMessage lands here
                    // and stops the remaining writes.
                    Thread.sleep(150);
                }
                Activity activity1 = mActivityWeakReference.get();
                if (activity1 != null) {
                    // After all packets the 2-second send timer is started on the UI thread; if no
                    // reply cancels it, it moves on to the next device.
                    activity1.runOnUiThread(this::startSendTimer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        sendThread.start();
    }

    private void startSendTimer() {
        // CountDownTimer callbacks run on the thread that created it, which is why both timers are
        // started from the UI thread.
        mSendTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Log.e("TAG", "mSendTimer onFinish");
                AnjiaControl.this.connect();
            }
        }.start();
    }

    private void stopSendTimer() {
        Log.e("TAG", "stopSendTimer");
        if (mSendTimer != null) {
            mSendTimer.cancel();
            mSendTimer = null;
        }
    }

    private void startConnectTimer() {
        mConnectTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Log.e("TAG", "mConnectTimer onFinish");
                AnjiaControl.this.connect();
            }
        }.start();
    }

    private void stopConnectTimer() {
        Log.e("TAG", "stopConnectTimer");
        if (mConnectTimer != null) {
            mConnectTimer.cancel();
            mConnectTimer = null;
        }
    }


    // 监听蓝牙广播
    private BroadcastReceiver mBleBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // STATE_ON resumes an unlock that had to enable Bluetooth first; STATE_OFF tears
                // down the KBle state.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    case BluetoothAdapter.STATE_ON:
                        // 蓝牙已开启,开始扫描数据
                        scan();
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        KBle.getInstance().destroy();
                        break;
                }
            }
        }
    };



    // 蓝牙回调
    private KBle.KBleCallback mKBleCallback = new KBle.KBleCallback() {
        @Override
        public void onDeviceFound(ScanResult result) {
            // Called for each scan hit; the worker thread in connect() consumes these in arrival
            // order.
            mSearchedDevicesList.offer(result);
        }

        @Override
        public void onServiceFound(List<BluetoothGattService> services) {
            Activity activity1 = mActivityWeakReference.get();
            if (activity1 != null) {
                activity1.runOnUiThread(() -> {
                    // Services were found in time, so the connect timer is cancelled before read
                    // and write are set up on the ffe0/ffe1 pair.
                    stopConnectTimer();
                    KBle.getInstance().setRead(serviceUUID, characteristicUUID);
                    KBle.getInstance().setWrite(serviceUUID, characteristicUUID);
                });
            }
        }

        @Override
        public void onReceiveMessage(byte[] bytes) {
            Log.e("TAG", "onReceiveMessage" + ByteUtil.byte2hexStr(bytes));
            int startIndex = DataHelper.indexOf(bytes, DataHelper.HEADER);
            int endIndex = DataHelper.indexOf(bytes, DataHelper.FOOTER);
            // Replies lacking the DataHelper header or footer are ignored, leaving the timers to
            // move on.
            if (!(startIndex >= 0 && endIndex >= 0)) {
                return;
            }
            // A zero at offset 3 of a framed reply marks success for this device.
            if (bytes[3] == 0x00) {
                mOpened = true;
                Log.e("TAG", "设备开锁成功!");
            }
            // Whatever the reply, pending timers and an unfinished send are stopped before going
            // to the next device, so only one path calls connect().
            stopConnectTimer();
            stopSendTimer();
            if (sendThread != null) {
                sendThread.interrupt();
            }
            connect();
        }

        @Override
        public void onEvent(int code, String msg) {
            Log.e("TAG", "onEventcode:" + code + "msg:" + msg);
            Activity activity1 = mActivityWeakReference.get();
            if (activity1 != null) {
                activity1.runOnUiThread(() -> {
                    // Code 0 triggers service discovery and code 2 triggers sending the key; other
                    // codes are only logged.
                    if (code == 0) {
                        KBle.getInstance().discoverServices();
                    } else if (code == 2) {
                        sendMsg();
                    }
                });
            }
        }
    };
}
