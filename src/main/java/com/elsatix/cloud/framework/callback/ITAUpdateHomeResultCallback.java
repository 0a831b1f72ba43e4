/*
 * Home update outcome: nothing on success, an error code on failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 修改家庭结果回调接口
 */
public interface ITAUpdateHomeResultCallback extends ITAResultCallback {

    void onSuccess();

    void onFail(int errorCode);
}
