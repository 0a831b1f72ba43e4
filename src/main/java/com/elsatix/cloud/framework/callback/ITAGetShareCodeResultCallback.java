/*
 * Share-code request outcome: the code string, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 获取分享码结果回调接口
 */
public interface ITAGetShareCodeResultCallback extends ITAResultCallback {

    void onSuccess(String shareCode);

    void onFail(int errorCode);
}
