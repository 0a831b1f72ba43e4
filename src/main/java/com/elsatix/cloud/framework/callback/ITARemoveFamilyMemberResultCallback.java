/*
 * Member removal outcome: a message string, or an error code.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 删除家庭成员结果回调接口
 */
public interface ITARemoveFamilyMemberResultCallback extends ITAResultCallback {

    void onSuccess(String message);

    void onFail(int errorCode);
}
