/*
 * Property read for one device. Both outcomes echo the sessionId, and a failure can still carry a
 * Bundle.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 获取设备属性结果回调接口
 */
public interface ITAGetDevicePropertyResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, Bundle bundle, String sessionId);

    void onFail(String deviceId, int errorCode, String sessionId, Bundle bundle);
}
