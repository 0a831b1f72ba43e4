/*
 * Device control outcome. Here the sessionId is an int, echoed on both success and failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 用户控制设备结果回调接口
 */
public interface ITAUserControlDeviceResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, int sessionId);

    void onFail(String deviceId, int errorCode, int sessionId);
}
