/*
 * Reports, per device id, a request code on success or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 向服务器发送指令回调接口
 */
public interface ITAUniversalCommandResultCallback extends ITAResultCallback {

    /**
     * Error codes that onFail may report.
     */
    int ERR_PASSWORD = 6;
    int ERR_ILLEGAL_APP = 14;
    int ERR_MISS_USER = 19;

    void onSuccess(String deviceId, int requestCode);

    void onFail(String deviceId, int errorCode);
}
