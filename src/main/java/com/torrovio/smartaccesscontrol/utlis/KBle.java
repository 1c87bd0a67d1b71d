/*
 * Wraps Android Bluetooth LE for one GATT connection at a time through a single shared instance.
 * initAdapter caches the adapter, startScan reports each newly seen device once, and connect opens
 * a connection. A GATT callback forwards connection changes, discovered services, incoming
 * characteristic values and write completions to one registered KBleCallback. Services must be
 * discovered before setRead, setWrite and write can find them; close or destroy releases the
 * connection. Progress arrives through onEvent codes: 3 connecting, 0 connected, 6 discovery
 * requested, 2 descriptor written, 1 characteristic written and -1 disconnected.
 */
package com.torrovio.smartaccesscontrol.utlis;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class KBle {
    private final String TAG = KBle.class.getName();


    /**
     * Null until initAdapter fetches it; isEnable and scanning depend on it.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set by connect and cleared by close; while it is non-null, connect does nothing.
     */
    private BluetoothGatt mConnectBluetoothGatt;
    /**
     * Set when a scan starts and cleared by stopScan, destroy or onScanFailed; startScan returns
     * early while it is true.
     */
    private boolean mIsScanning = false;
    // 已扫描到的设备, 以地址为key
    private HashMap<String, ScanResult> mLeDevicesMap = new HashMap<>();

    /**
     * Receives all events. Every call site checks it for null, so registering one is optional.
     */
    private KBleCallback mKBleCallback;


    private KBle() { }
    /**
     * The holder class is initialised on the first getInstance call, which creates the single
     * instance without explicit locking.
     */
    private static class SingletonClassInstance {
        private static final KBle instance = new KBle();
    }

    // 返回KBle单例对象(懒汉模式)
    public static KBle getInstance() {
        return SingletonClassInstance.instance;
    }


    // 设备是否支持BLE
    public boolean supportBle(Activity activity) {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    // 手机蓝牙是否可用
    public boolean isEnable() {
        // Requires initAdapter to have set the adapter first.
        return mBluetoothAdapter.isEnabled();
    }

    // 启用/禁用蓝牙设备
    public void enableBle(boolean enable) {
        // Does nothing until an adapter has been fetched.
        if (mBluetoothAdapter != null) {
            if (enable) {
                mBluetoothAdapter.enable();
            } else {
                mBluetoothAdapter.disable();
            }
        }
    }


    // 初始化adapter
    public boolean initAdapter(Activity context) {
        if (context == null) {
            return false;
        }
        // 设备是否支持BLE
        if (!supportBle(context)) {
            return false;
        }
        // 已获取过adapter
        if (mBluetoothAdapter != null) {
            // A cached adapter returns true without checking again whether Bluetooth is on; only
            // the first fetch checks isEnabled.
            return true;
        }

        // 获取系统服务
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // 手机蓝牙是否可用
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();

    }



    // 开启扫描, 不过滤服务ID
    public void startScan() {
        // An empty list leads to no filters, the same as passing null.
        startScan(new LinkedList<>());
    }

    // 开启扫描, 过滤服务ID
    public void startScan(List<String> ids) {
        if (isScanning()) {
            return;
        }

        // 过滤服务ID列表
        List<ScanFilter> mFilters = null;

        // Each id must be a UUID string. UUID.fromString throws IllegalArgumentException for a
        // malformed one, before any scan starts.
        if (ids != null && ids.size() > 0) {
            mFilters = new LinkedList<>();

            for (String uuidStr : ids) {
                // 解析UUID
                ParcelUuid serviceUuid = new ParcelUuid(UUID.fromString(uuidStr));
                mFilters.add(new ScanFilter.Builder().setServiceUuid(serviceUuid).build());
            }
        }


        if (mBluetoothAdapter == null) {
            return;
        }

        // The scanner can be null, for example while Bluetooth is off; then no scan starts and the
        // flag stays false.
        final BluetoothLeScanner mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (mLeScanner != null) {
            // 开始扫描
            mLeScanner.startScan(mFilters, new ScanSettings.Builder().build(), mScanCallback);
            mIsScanning = true;
        }
    }


    // 停止扫描
    public void stopScan() {
        if (mBluetoothAdapter != null) {
            final BluetoothLeScanner mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            // The scan is stopped only while Bluetooth is enabled, but the flag is cleared in
            // every case, so a later startScan is not blocked.
            if (mLeScanner != null && mBluetoothAdapter.isEnabled()) {
                mLeScanner.stopScan(mScanCallback);
                Log.e("TAG", "stopScan");
            }
        }

        mIsScanning = false;
    }


    // 设备销毁
    public void destroy() {
        // close runs first so the callback gets -1. Clearing the map means the next scan reports
        // every device again.
        close();
        stopScan();
        mLeDevicesMap.clear();
        mIsScanning = false;
    }



    // 连接device指定的设备
    public void connect(BluetoothDevice device, Context context) {
        if (mConnectBluetoothGatt == null) {
            // autoConnect false makes a direct connection attempt. The gatt is stored at once, so
            // a second connect is ignored until close.
            mConnectBluetoothGatt = device.connectGatt(context, false, mBluetoothGattCallback);
            if (mKBleCallback != null) {
                mKBleCallback.onEvent(3, "Connecting to GATT server.");
            }
        }
    }

    // 关闭解除连接
    public void close() {
        if (mConnectBluetoothGatt != null) {
            // Releases the client, and setting the field to null lets connect run again.
            mConnectBluetoothGatt.close();
            mConnectBluetoothGatt = null;
            if (mKBleCallback != null) {
                mKBleCallback.onEvent(-1, "Disconnected from GATT server.");
            }
        }
    }


    // 重新查找所有可用服务
    public void discoverServices() {
        if (mConnectBluetoothGatt != null) {
            // The result arrives later in onServicesDiscovered, which passes the services to
            // onServiceFound.
            mConnectBluetoothGatt.discoverServices();
            if (mKBleCallback != null) {
                mKBleCallback.onEvent(6, "GATT DiscoverServices.");
            }
        }
    }

    // 设置特征值通知
    public boolean setRead(UUID gattServiceUuid, UUID gattCharacteristic) {
        BluetoothGatt gatt = mConnectBluetoothGatt;
        if (gatt != null) {
            BluetoothGattService service = gatt.getService(gattServiceUuid);
            // A missing service closes the whole connection, while a missing characteristic only
            // returns false.
            if (service == null) {
                close();
                return false;
            }

            BluetoothGattCharacteristic mc = service.getCharacteristic(gattCharacteristic);
            if (mc == null) {
                return false;
            }
            int charaProp = mc.getProperties();
            // Only characteristics with the NOTIFY property are handled. This call turns on local
            // delivery to onCharacteristicChanged; setWrite's descriptor write enables sending on
            // the device side.
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {

                // 设置用于读取特征的通知
                return gatt.setCharacteristicNotification(mc, true);
            }
        }
        return false;
    }

    // 写特征设置
    public boolean setWrite(UUID gattServiceUuid, UUID gattCharacteristic) {
        BluetoothGatt gatt = mConnectBluetoothGatt;
        if (gatt != null) {
            BluetoothGattService service = gatt.getService(gattServiceUuid);
            if (service == null) {
                close();
                return false;
            }

            BluetoothGattCharacteristic mCha = service.getCharacteristic(gattCharacteristic);
            if (mCha == null) {
                return false;
            }

            // Looks for the client characteristic configuration descriptor (0x2902) and writes
            // indication when the characteristic supports INDICATE, notification otherwise. It
            // returns at the first such descriptor; completion arrives through onDescriptorWrite
            // as event 2.
            for (BluetoothGattDescriptor descriptor : mCha.getDescriptors()) {
                if (!UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(descriptor.getUuid())) {
                    continue;
                }
                byte[] value = (mCha.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                        ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                if (descriptor.setValue(value)) {
                    return gatt.writeDescriptor(descriptor);

                }
            }
        }
        return false;
    }

    // 写入数据
    public void write(byte[] msg, UUID gattServiceUuid, UUID gattCharacteristic) {
        BluetoothGatt gatt = mConnectBluetoothGatt;
        if (gatt != null) {
            BluetoothGattService service = gatt.getService(gattServiceUuid);
            if (service == null) {
                close();
                return;
            }

            BluetoothGattCharacteristic mCha = service.getCharacteristic(gattCharacteristic);
            if (mCha == null) {
                return;
            }

            mCha.setValue(msg);
            // Write without response. The method returns nothing, and completion is reported by
            // onCharacteristicWrite as event 1.
            mCha.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

            gatt.writeCharacteristic(mCha);
        }
    }



    // 方法回调
    private final BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    // Stores the gatt handed to the callback, the same connection connect opened.
                    mConnectBluetoothGatt = gatt;
                    if (mKBleCallback != null) {
                        mKBleCallback.onEvent(0, "Connected to GATT server.");
                    }
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    // A disconnect runs close, which releases the gatt and emits -1, so a new
                    // connect can follow.
                    close();
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    if (mKBleCallback != null) {
                        mKBleCallback.onEvent(3, "Connecting to GATT server.");
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // Only successful discovery is passed on; nothing is reported on failure.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "BluetoothGatt.GATT_SUCCESS");
                if (mKBleCallback != null) {
                    mKBleCallback.onServiceFound(gatt.getServices());
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e(TAG, "onCharacteristicWrite");
            if (mKBleCallback != null) {
                mKBleCallback.onEvent(1, "onCharacteristicWrite.");
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // The raw value is passed on unchanged; decoding it is left to the callback.
            final byte[] mReadByte = characteristic.getValue();
            if (mKBleCallback != null) {
                mKBleCallback.onReceiveMessage(mReadByte);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.e(TAG, "onDescriptorWrite");
            if (mKBleCallback != null) {
                mKBleCallback.onEvent(2, "onDescriptorWrite.");
            }
        }
    };


    // 扫描结果回调
    private final ScanCallback mScanCallback= new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            String address = result.getDevice().getAddress();

            // Devices are keyed by address, so only the first result for each device reaches
            // onDeviceFound. Later results, even with new signal data, are dropped until the map
            // is cleared.
            ScanResult scanResult = mLeDevicesMap.get(address);

            if (scanResult == null) {
                // 存入设备
                mLeDevicesMap.put(address, result);

                if (mKBleCallback != null) {
                    mKBleCallback.onDeviceFound(result);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            // Batch results are only logged; they are neither stored nor reported.
            Log.e(TAG, "onBatchScanResults");
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.e(TAG, "onScanFailed" + errorCode);
            // Clearing the flag lets startScan try again.
            mIsScanning = false;
        }
    };


    // 对外暴露方法处理
    public interface KBleCallback {

        /**
         * Called once for each newly seen address.
         */
        void onDeviceFound(ScanResult device);

        /**
         * Called only after a successful service discovery.
         */
        void onServiceFound(List<BluetoothGattService> services);

        /**
         * Receives the raw bytes of each characteristic change.
         */
        void onReceiveMessage(byte[] message);

        /**
         * code is one of the values listed in the overview; msg is fixed text.
         */
        void onEvent(int code, String msg);

    }


    // 对外的方法调用
    public HashMap<String, ScanResult> getScanDevice() {
        // Returns the live map, so callers see later additions and the clearing done by destroy.
        return mLeDevicesMap;
    }

    public void setScanDevice(HashMap<String, ScanResult> scanDevice) {
        // Replaces the map used for de-duplication; the scan callback writes into the new one.
        this.mLeDevicesMap = scanDevice;
    }

    public boolean isScanning() {
        return mIsScanning;
    }

    public void setScanning(boolean isScanning) {
        // Overrides the flag; setting it to true blocks startScan even though no scan is running.
        this.mIsScanning = isScanning;
    }

    public KBleCallback getKBleCallback() {
        return mKBleCallback;
    }

    public void setKBleCallback(KBleCallback KBleCallback) {
        // Replaces the single receiver; null stops all event delivery.
        this.mKBleCallback = KBleCallback;
    }


}
