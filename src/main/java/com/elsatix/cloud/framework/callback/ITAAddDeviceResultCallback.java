/*
 * Add-device outcome for one deviceId: a Bundle on success, otherwise an error code.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 添加设备结果回调接口
 */
public interface ITAAddDeviceResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, Bundle bundle);

    void onFail(String deviceId, int errorCode);
}
