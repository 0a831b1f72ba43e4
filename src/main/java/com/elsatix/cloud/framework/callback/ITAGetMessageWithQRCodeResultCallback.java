/*
 * QR-code lookup outcome: a Bundle of device details, or an error code.
 */
package com.elsatix.cloud.framework.callback;

import android.os.Bundle;

/**
 * 根据二维码获取设备信息结果回调接口
 */
public interface ITAGetMessageWithQRCodeResultCallback extends ITAResultCallback {

    void onSuccess(Bundle bundle);

    void onFail(int errorCode);
}
