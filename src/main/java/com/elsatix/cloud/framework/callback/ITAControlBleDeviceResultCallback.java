/*
 * Returns the device's MAC and result bundle on success, or an error code with both.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 向蓝牙设备发送指令结果的回调接口
 */
public interface ITAControlBleDeviceResultCallback extends ITAResultCallback {

    void onSuccess(String bluetoothMAC, Bundle bundle);

    void onFail(int errorCode, String bluetoothMAC, Bundle bundle);

}
