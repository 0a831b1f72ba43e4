/*
 * A list query answered as one raw JSON string, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 获取列表(JSON字符串)结果回调接口
 */
public interface ITAGetListJsonStringCallback extends ITAResultCallback {

    void onSuccess(String json);

    void onFail(int errorCode);
}
