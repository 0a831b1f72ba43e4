/*
 * Extra-information query: deviceId and a Bundle on success; a failure carries only a code.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 查询设备附加信息结果回调接口
 */
public interface ITAQueryDeviceAddInformationResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, Bundle bundle);

    void onFail(int errorCode);
}
