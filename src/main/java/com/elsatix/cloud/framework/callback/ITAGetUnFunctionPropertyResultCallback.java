package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 查询设备型号、固件信息，设备名称结果回调
 */
public interface ITAGetUnFunctionPropertyResultCallback extends ITAResultCallback {

    /**
     * 查询结果成功
     */
    void onSuccess(Bundle bundle);

    /**
     * 查询结果失败
     */
    void onFail(int errorCode);
}
