/*
 * Area update outcome: nothing on success, an error code on failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 修改区域结果回调接口
 */
public interface ITAUpdateAreaResultCallback extends ITAResultCallback {

    void onSuccess();

    void onFail(int errorCode);
}
