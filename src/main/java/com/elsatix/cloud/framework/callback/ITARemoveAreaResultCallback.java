/*
 * Area removal outcome: a message string, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 删除区域结果回调接口
 */
public interface ITARemoveAreaResultCallback extends ITAResultCallback {

    void onSuccess(String message);

    void onFail(int errorCode);
}
