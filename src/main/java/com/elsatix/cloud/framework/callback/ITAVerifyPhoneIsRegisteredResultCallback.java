/*
 * Phone registration check: whether the number is registered, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 验证手机号是否已注册结果回调接口
 */
public interface ITAVerifyPhoneIsRegisteredResultCallback extends ITAResultCallback {

    void onSuccess(boolean registered);

    void onFail(int errorCode);
}
