/*
 * LAN search outcome: a found deviceId, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 局域网搜索设备结果回调接口
 */
public interface ITAUdpSearchResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId);

    void onFail(int errorCode);
}
