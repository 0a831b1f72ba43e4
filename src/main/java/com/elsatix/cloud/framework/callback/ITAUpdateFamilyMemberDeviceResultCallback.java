/*
 * Member-device update outcome: a message string, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 修改家庭成员设备结果回调接口
 */
public interface ITAUpdateFamilyMemberDeviceResultCallback extends ITAResultCallback {

    void onSuccess(String message);

    void onFail(int errorCode);
}
