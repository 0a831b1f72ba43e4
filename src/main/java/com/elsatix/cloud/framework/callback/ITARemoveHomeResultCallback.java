/*
 * Home removal outcome: a message string, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 删除家庭结果回调接口
 */
public interface ITARemoveHomeResultCallback extends ITAResultCallback {

    void onSuccess(String message);

    void onFail(int errorCode);
}
