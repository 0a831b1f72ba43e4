package com.elsatix.cloud.framework.callback;

/**
 * 上传设备反馈结果回调
 */
public interface ITAUpLoadDeviceFeedbackResultCallback extends ITAResultCallback {

    /**
     * 上传设备反馈成功
     */
    void onSuccess();

    /**
     * 上传设备反馈失败
     */
    void onFail(int errorCode);
}
