/*
 * Virtual user login outcome: nothing on success, an error code on failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 虚拟用户登录结果回调接口
 */
public interface ITAVirtualLoginResultCallback extends ITAResultCallback {

    void onSuccess();

    void onFail(int errorCode);
}
