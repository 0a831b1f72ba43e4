/*
 * User-to-user binding outcome: a message, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 用户绑定用户结果回调接口
 */
public interface ITAUserBindUserResultCallback extends ITAResultCallback {

    void onSuccess(String message);

    void onFail(int errorCode);
}
