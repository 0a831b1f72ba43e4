/*
 * Share-code check outcome: a message string, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 验证分享码结果回调接口
 */
public interface ITAValidateShareCodeResultCallback extends ITAResultCallback {

    void onSuccess(String message);

    void onFail(int errorCode);
}
