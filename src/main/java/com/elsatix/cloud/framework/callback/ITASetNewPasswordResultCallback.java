/*
 * New-password outcome: nothing on success, an error code on failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 设置新密码结果回调接口
 */
public interface ITASetNewPasswordResultCallback extends ITAResultCallback {

    void onSuccess();

    void onFail(int errorCode);
}
