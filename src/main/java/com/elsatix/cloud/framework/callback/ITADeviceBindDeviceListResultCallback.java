/*
 * Gives the IDs bound to one device as a list of strings, or that device's error code.
 */
package com.elsatix.cloud.framework.callback;

import java.util.ArrayList;

/**
 * 查询设备绑定的设备列表结果回调接口
 */
public interface ITADeviceBindDeviceListResultCallback extends ITAResultCallback {

    void onSuccess(String deviceId, ArrayList<String> devices);

    void onFail(String deviceId, int errorCode);
}
