package com.elsatix.cloud.framework.callback;

/**
 * 获取设备注册信息结果回调接口
 */
public interface ITAGetDeviceRegisterInfoResultCallback extends ITAResultCallback {

    /**
     * 获取设备注册信息成功
     *
     * @param info 注册信息
     */
    void onSuccess(String info);

    /**
     * 获取设备注册信息失败
     *
     * @param errorCode 错误信息code
     */
    void onFail(int errorCode);
}
