package com.elsatix.cloud.framework.callback;

/**
 * 更新设备自定义属性结果回调接口
 */
public interface ITAUpDataDeviceCustomPropertyResultCallback extends ITAResultCallback {

    /**
     * 更新设备自定义属性成功
     */
    void onSuccess();

    /**
     * 更新设备自定义属性失败
     *
     * @param errorCode 错误信息code
     */
    void onFail(int errorCode);
}
