/*
 * Device configuration upload: a success carries a version number for the deviceId, a failure an
 * error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 上传设备配置结果回调接口
 */
public interface ITAUpLoadDeviceConfigurationResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, int version);

    void onFail(String deviceId, int errorCode);
}
