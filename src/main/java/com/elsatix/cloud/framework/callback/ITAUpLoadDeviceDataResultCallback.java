/*
 * Device data upload outcome: the deviceId, with an error code added on failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 上传设备数据结果回调接口
 */
public interface ITAUpLoadDeviceDataResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId);

    void onFail(String deviceId, int errorCode);
}
