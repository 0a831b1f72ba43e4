/*
 * Property update outcome that echoes deviceId and sessionId; a failure adds an error code between
 * them.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 更新设备属性结果回调接口
 */
public interface ITAUpdateDeviceResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, String sessionId);

    void onFail(String deviceId, int errorCode, String sessionId);
}
