/*
 * Password recovery outcome: nothing on success, an error code on failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 找回密码结果回调接口
 */
public interface ITARetakePasswordResultCallback extends ITAResultCallback {

    void onSuccess();

    void onFail(int errorCode);
}
