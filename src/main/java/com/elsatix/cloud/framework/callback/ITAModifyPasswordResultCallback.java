/*
 * Password-change outcome: nothing on success, an error code on failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 修改密码结果回调接口
 */
public interface ITAModifyPasswordResultCallback extends ITAResultCallback {

    void onSuccess();

    void onFail(int errorCode);
}
