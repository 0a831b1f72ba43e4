/*
 * Returns the device's MAC and result bundle on success, or an error code with both.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 向云管家请求蓝牙透传结果回调接口
 */
public interface ITASendBleDataResultCallback extends ITAResultCallback {

    void onSuccess(String bluetoothMAC, Bundle bundle);

    void onFail(int errorCode, String bluetoothMAC, Bundle bundle);
}
