/*
 * Phone-number user search: a result Bundle on success, otherwise an error code.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 根据手机号搜索用户结果回调接口
 */
public interface ITASearchUserWithPhoneNumResultCallback extends ITAResultCallback {

    void onSuccess(Bundle bundle);

    void onFail(int errorCode);
}
