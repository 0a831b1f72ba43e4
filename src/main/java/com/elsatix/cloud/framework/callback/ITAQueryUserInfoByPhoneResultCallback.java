/*
 * User lookup by phone number: a Bundle of user data, or an error code.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 根据手机号查询用户信息结果回调接口
 */
public interface ITAQueryUserInfoByPhoneResultCallback extends ITAResultCallback {

    void onSuccess(Bundle bundle);

    void onFail(int errorCode);
}
