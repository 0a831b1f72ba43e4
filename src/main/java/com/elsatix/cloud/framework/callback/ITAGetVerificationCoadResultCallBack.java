/*
 * Verification-code request outcome, with no data either way, not even an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 获取短信验证码结果回调接口
 */
public interface ITAGetVerificationCoadResultCallBack extends ITAResultCallback {

    void onSuccess();

    void onFail();
}
