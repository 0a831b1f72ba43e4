/*
 * User-to-user unbinding outcome: a message, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 用户解绑用户结果回调接口
 */
public interface ITAUserUnBindUserResultCallback extends ITAResultCallback {

    void onSuccess(String message);

    void onFail(int errorCode);
}
