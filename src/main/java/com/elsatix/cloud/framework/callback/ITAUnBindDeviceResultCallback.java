/*
 * Unbind outcome for one deviceId, with an error code added on failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 用户解绑设备结果回调接口
 */
public interface ITAUnBindDeviceResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId);

    void onFail(String deviceId, int errorCode);
}
