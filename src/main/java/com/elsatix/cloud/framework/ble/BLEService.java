/*
 * Keeps one process-wide instance whose connection state (mGatt, mChannelInfo, mStateCallback,
 * mPendingRequests) is guarded by the instance lock. Public calls run on the caller's thread.
 * mGattCallback runs on the Bluetooth stack's callback thread; it holds the lock only to read or
 * swap that state and calls callbacks after releasing it. A link goes through connect, service
 * discovery and the indication descriptor write, then onConnect. sendControlRequest registers a
 * seq before writing, and onFrameReceived takes the matching entry out when the answer arrives.
 */
package com.elsatix.cloud.framework.ble;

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
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.protobuf.ByteString;
import com.elsatix.cloud.framework.obj.DataFrame;
import com.elsatix.cloud.framework.protocol.ITABLEChannelInfo;

import java.util.UUID;

/**
 * BLE transport for the SDK, on Android's BLE API. One device is connected at a time.
 * Frames are DataFrames (see DataFrameFactory): requests are written to
 * GattAttributes.WRITE_CHARACTERISTICS, and the device answers by indication on
 * GattAttributes.INDICATE_CHARACTERISTICS. An answer whose seq matches a pending request goes to
 * that request's BleControlRequestCallback; any other frame goes to the state callback as data
 * ("cmd_id" int, "data" byte[]).
 */
@SuppressWarnings("deprecation")
public class BLEService {

    /**
     * Returned by sendControlRequest when no connected device can take the request.
     */
    public static final int RESULT_NOT_CONNECTED = -1;

    // cmdId of a control frame. The device side of the BLE protocol is not in the repo.
    private static final int CMD_CONTROL = 1;

    /**
     * Built from the application context, so holding it statically keeps no Activity alive.
     */
    private static BLEService sInstance;

    private final Context mContext;
    private final BluetoothAdapter mAdapter;
    private ScanCallback mScanCallback;
    private BluetoothGatt mGatt;
    private ITABLEChannelInfo mChannelInfo;
    private BleDeviceStateCallback mStateCallback;
    // seq -> callback of the control requests still waiting for their answer
    private final SparseArray<BleControlRequestCallback> mPendingRequests = new SparseArray<>();

    public static synchronized BLEService getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BLEService(context.getApplicationContext());
        }
        return sInstance;
    }

    private BLEService(Context context) {
        mContext = context;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager.getAdapter();
    }

    /**
     * Scans until stopScan; every advertisement is reported, so a device may be reported many times.
     */
    public synchronized void startScan(final BleScanCallback callback) {
        // Any running scan is stopped first, so only the latest callback ever receives results.
        stopScan();
        BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            // Bluetooth is off
            return;
        }
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                ScanRecord record = result.getScanRecord();
                // The raw advertisement bytes are passed on; a result without a scan record gives
                // null.
                callback.onScan(result.getDevice(), result.getRssi(), record == null ? null : record.getBytes());
            }
        };
        scanner.startScan(mScanCallback);
    }

    public synchronized void stopScan() {
        if (mScanCallback != null) {
            BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(mScanCallback);
            }
            mScanCallback = null;
        }
    }

    /**
     * Connects to the device, closing the link to any previous one. onConnect is reported once
     * the indications of the device are enabled, onDisConnect when the link is gone.
     */
    public synchronized void connect(String mac, BleDeviceStateCallback callback) {
        // The old link is only asked to disconnect. When its DISCONNECTED event arrives later,
        // gatt no longer equals mGatt, so the new callback hears nothing about it.
        disconnect();
        mStateCallback = callback;
        mChannelInfo = new ITABLEChannelInfo(mac);
        // Requests still waiting on the previous link are dropped, and their callbacks are never
        // called.
        mPendingRequests.clear();
        BluetoothDevice device = mAdapter.getRemoteDevice(mac);
        // autoConnect is false, so this is one direct attempt; the result arrives in
        // mGattCallback.onConnectionStateChange.
        mGatt = device.connectGatt(mContext, false, mGattCallback);
    }

    /**
     * Sends data as one control frame to the connected device.
     *
     * @return the frame's seq, which the answer carries too, or RESULT_NOT_CONNECTED
     */
    public synchronized int sendControlRequest(String mac, byte[] data, BleControlRequestCallback callback) {
        // The MAC is compared ignoring case, so letter case in the caller's string does not
        // matter.
        if (mGatt == null || mChannelInfo == null || !mChannelInfo.getDeviceMac().equalsIgnoreCase(mac)) {
            return RESULT_NOT_CONNECTED;
        }
        // A missing write characteristic counts as not connected. This covers a link whose
        // services are not discovered yet, because getService returns null until then.
        BluetoothGattCharacteristic write = getCharacteristic(mGatt, GattAttributes.WRITE_CHARACTERISTICS);
        if (write == null) {
            return RESULT_NOT_CONNECTED;
        }
        // seq is the key in mPendingRequests and is carried back in the answer frame, which is how
        // onFrameReceived finds this callback.
        short seq = mChannelInfo.sequensor();
        DataFrame frame = DataFrameFactory.pack(CMD_CONTROL, seq, data);
        mChannelInfo.recordCommand(frame);
        // The callback is registered before the write, so even a very fast answer finds it.
        // onFrameReceived waits on the same lock until this method returns.
        mPendingRequests.put(seq, callback);
        write.setValue(frame.toByteArray());
        // writeCharacteristic returns false when the stack refuses the write, for example while
        // another GATT operation is still running. The pending entry is then removed so it cannot
        // linger.
        if (!mGatt.writeCharacteristic(write)) {
            mPendingRequests.remove(seq);
            return RESULT_NOT_CONNECTED;
        }
        return seq;
    }

    /**
     * Disconnects the connected device; onDisConnect follows.
     */
    public synchronized void disconnect() {
        // This only asks the stack to disconnect; mGatt is cleared and the gatt closed later, in
        // onConnectionStateChange.
        if (mGatt != null) {
            mGatt.disconnect();
        }
    }

    private static BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, String uuid) {
        BluetoothGattService service = gatt.getService(UUID.fromString(GattAttributes.SERVICE));
        return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
    }

    private void onFrameReceived(String mac, byte[] value) {
        // Frames shorter than the DataFrame head cannot be unpacked and are ignored.
        if (value == null || value.length < DataFrame.PACKET_HEAD_COUNT) {
            return;
        }
        DataFrame frame = DataFrameFactory.unpack(ByteString.copyFrom(value));
        BleControlRequestCallback callback;
        ITABLEChannelInfo channelInfo;
        BleDeviceStateCallback stateCallback;
        // Lookup and removal happen together under the lock, so each answer is delivered at most
        // once. The callbacks then run outside the lock, so they may call back into this service.
        synchronized (this) {
            callback = mPendingRequests.get(frame.getSeq());
            mPendingRequests.remove(frame.getSeq());
            channelInfo = mChannelInfo;
            stateCallback = mStateCallback;
        }
        // A seq with no pending request, such as a frame the device sends on its own, goes to the
        // state callback instead.
        if (callback != null) {
            callback.onRecvControlCallback(channelInfo, frame);
        } else if (stateCallback != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("cmd_id", frame.getCmdId());
            bundle.putByteArray("data", frame.getContent().toByteArray());
            stateCallback.onReceiveDate(mac, bundle);
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Indications can be enabled only once services are known, so discovery is the
                // first step after the link is up.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // close runs for every disconnected gatt, current or replaced, so no client
                // interface stays open.
                gatt.close();
                BleDeviceStateCallback callback = null;
                synchronized (BLEService.this) {
                    // Only the current link reports onDisConnect; a link replaced by connect stays
                    // silent.
                    if (gatt == mGatt) {
                        mGatt = null;
                        callback = mStateCallback;
                    }
                }
                if (callback != null) {
                    callback.onDisConnect(gatt.getDevice().getAddress());
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattCharacteristic indicate = getCharacteristic(gatt, GattAttributes.INDICATE_CHARACTERISTICS);
            // A failed discovery, or a device without the indicate characteristic, is
            // disconnected; for the current link that is then reported as onDisConnect through the
            // branch above.
            if (status != BluetoothGatt.GATT_SUCCESS || indicate == null) {
                // not one of our devices
                gatt.disconnect();
                return;
            }
            // setCharacteristicNotification only routes changes locally; the device starts
            // indicating once the client config descriptor below is written.
            gatt.setCharacteristicNotification(indicate, true);
            BluetoothGattDescriptor config = indicate.getDescriptor(
                    UUID.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
            if (config != null) {
                config.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                gatt.writeDescriptor(config);
            } else {
                // Without a config descriptor, the connection is reported at once through the same
                // path as a finished descriptor write.
                onDescriptorWrite(gatt, null, BluetoothGatt.GATT_SUCCESS);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // onConnect is reported whatever the write status is; this is the only descriptor this
            // class writes.
            BleDeviceStateCallback callback = mStateCallback;
            if (callback != null) {
                callback.onConnect(gatt.getDevice().getAddress());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onFrameReceived(gatt.getDevice().getAddress(), characteristic.getValue());
        }
    };
}
