/*
 * Add-home outcome: a result Bundle on success, otherwise an error code.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 添加家庭结果回调接口
 */
public interface ITAAddHomeResultCallback extends ITAResultCallback {

    void onSuccess(Bundle bundle);

    void onFail(int errorCode);
}
