/*
 * Host-guest bind outcome. Both methods name the host and guest device IDs, and a failure adds an
 * error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 主设备绑定从设备结果回调接口
 */
public interface ITAHostDeviceBindGuestDeviceResultCallback extends ITAResultCallback {

    void onSuccess(String hostDeviceId, String guestDeviceId);

    void onFail(String hostDeviceId, String guestDeviceId, int errorCode);
}
