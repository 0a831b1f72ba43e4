/*
 * Reports connection success or failure for a Bluetooth MAC, and data received from that device.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 来自BLE透传的数据回调接口
 */
public interface ITABleDeviceStateResultCallback extends ITAResultCallback {

    void onSuccess(String bluetoothMAC);

    void onFail(int errorCode, String bluetoothMAC);

    void onRecvData(String bluetoothMAC, Bundle bundle);
}
