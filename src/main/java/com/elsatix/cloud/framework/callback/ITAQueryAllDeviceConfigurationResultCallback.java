/*
 * Full configuration query for one device: a Bundle on success, an error code on failure.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 查询设备全部配置结果回调接口
 */
public interface ITAQueryAllDeviceConfigurationResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, Bundle bundle);

    void onFail(String deviceId, int errorCode);
}
