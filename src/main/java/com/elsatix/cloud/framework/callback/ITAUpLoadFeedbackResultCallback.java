package com.elsatix.cloud.framework.callback;

/**
 * 问题反馈结果回调
 */
public interface ITAUpLoadFeedbackResultCallback extends ITAResultCallback {

    /**
     * 问题反馈成功
     */
    void onSuccess();

    /**
     * 问题反馈失败
     */
    void onFail(int errorCode);
}
