package com.elsatix.cloud.framework.callback;

/**
 * 订阅结果回调
 */
public interface ITASubscribeResultCallback extends ITAResultCallback {

    /**
     * 订阅成功
     */
    void onSuccess();

    /**
     * 订阅失败
     */
    void onFail(int errorCode);
}
