package com.elsatix.cloud.framework.callback;

/**
 * 将已读设备历史数据向云管家上传回调接口
 */
public interface ITAUpLoadReadedDeviceHistoryResultCallback extends ITAResultCallback {

    /**
     * 将已读设备历史数据向云管家上传成功
     */
    void onSuccess();

    /**
     * 将已读设备历史数据向云管家上传失败
     */
    void onFail(int errorCode);
}
