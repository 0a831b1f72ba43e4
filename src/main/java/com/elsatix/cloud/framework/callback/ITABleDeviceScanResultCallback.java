/*
 * Passes each found device with its signal strength and raw scan record, or reports an error code.
 */
package com.elsatix.cloud.framework.callback;

import android.bluetooth.BluetoothDevice;

/**
 * BLE设备扫描结果回调接口
 */
public interface ITABleDeviceScanResultCallback extends ITAResultCallback {

    void onScanSuccess(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onFail(int errorCode);
}
