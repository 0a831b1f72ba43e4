/*
 * Bluetooth property update. Both outcomes echo deviceId and sessionId, but on failure the error
 * code comes first.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 更新蓝牙设备属性结果回调接口
 */
public interface ITAUpdateBluetoothDevicePropertyResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, String sessionId);

    void onFail(int errorCode, String deviceId, String sessionId);
}
