/*
 * Device configuration query: the config with its version number on success, the deviceId and an
 * error code on failure.
 */
package com.elsatix.cloud.framework.callback;

import com.elsatix.cloud.framework.obj.ITADeviceConfig;

/**
 * 查询设备配置结果回调接口
 */
public interface ITAQueryDeviceConfigurationResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, int version, ITADeviceConfig config);

    void onFail(String deviceId, int errorCode);
}
