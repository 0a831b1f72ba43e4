/*
 * The bound-device list arrives twice on success, as raw JSON and as parsed ITADeviceInfo objects;
 * a failure carries only a code.
 */
package com.elsatix.cloud.framework.callback;

import com.elsatix.cloud.framework.obj.ITADeviceInfo;

import java.util.ArrayList;

/**
 * 查询用户绑定的设备列表结果回调接口
 */
public interface ITAQueryBoundDeviceListResultCallback extends ITAResultCallback {

    void onSuccess(String json, ArrayList<ITADeviceInfo> devices);

    void onFail(int errorCode);
}
