/*
 * Registration outcome: the user name, or an error code with a message.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 用户注册结果回调接口
 */
public interface ITARegisterResultCallback extends ITAResultCallback {

    void onSuccess(String userName);

    void onFail(int errorCode, String message);
}
