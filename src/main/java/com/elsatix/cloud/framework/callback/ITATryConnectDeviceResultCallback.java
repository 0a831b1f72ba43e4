/*
 * Connection attempt outcome per device; a success carries a Bundle and its own result code.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 尝试连接设备结果回调接口
 */
public interface ITATryConnectDeviceResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, Bundle bundle, int resultCode);

    void onFail(String deviceId, int errorCode);
}
