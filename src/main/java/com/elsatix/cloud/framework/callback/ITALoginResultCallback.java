/*
 * Login outcome: the user ID, or an error code with a message.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 用户登录结果回调接口
 */
public interface ITALoginResultCallback extends ITAResultCallback {

    void onSuccess(String userId);

    void onFail(int errorCode, String message);
}
