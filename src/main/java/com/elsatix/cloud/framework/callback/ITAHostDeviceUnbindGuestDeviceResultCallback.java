/*
 * Host-guest unbind outcome that echoes both device IDs; a failure also carries an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 主设备解绑从设备结果回调接口
 */
public interface ITAHostDeviceUnbindGuestDeviceResultCallback extends ITAResultCallback {

    void onSuccess(String hostDeviceId, String guestDeviceId);

    void onFail(String hostDeviceId, String guestDeviceId, int errorCode);
}
