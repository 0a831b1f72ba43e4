/*
 * Delivers one bundle per history record for the device, or a failure code.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

import java.util.List;

/**
 * 根据时间把该设备的历史数据向云管家请求接口回调
 */
public interface ITAQueryDeviceArgumentsHistoryByTimeResultCallback extends ITAResultCallback {

    /**
     * Error codes a failed query may pass to onFail; these four constants are distinct values.
     */
    int ERR_DEVICE_NOT_EXIST = 12;
    int ERR_DEVICE_NOT_BOUND = 13;
    int ERR_QUERY_HISTORY_FAILED = 1;

    int ERR_USER_NOT_LOGIN = 3;

    void onSuccess(String deviceId, List<Bundle> list);

    void onFail(String deviceId, int errorCode);
}
