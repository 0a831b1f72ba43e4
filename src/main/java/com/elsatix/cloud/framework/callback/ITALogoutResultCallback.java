/*
 * Logout outcome: nothing on success, an error code on failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 用户登出结果回调接口
 */
public interface ITALogoutResultCallback extends ITAResultCallback {

    void onSuccess();

    void onFail(int errorCode);
}
