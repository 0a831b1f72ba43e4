package com.elsatix.cloud.framework.callback;

/**
 * 更新用户信息结果回调接口
 */
public interface ITAUpDateUserInfoResultCallback extends ITAResultCallback {

    /**
     * 更新用户信息成功
     */
    void onSuccess();

    /**
     * 更新用户信息失败
     */
    void onFail(int errorCode);
}
