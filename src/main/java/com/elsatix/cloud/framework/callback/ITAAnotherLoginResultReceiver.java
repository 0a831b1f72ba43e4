/*
 * A single notification with no arguments and no failure path.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 用户在另一台设备上登录的通知接口
 */
public interface ITAAnotherLoginResultReceiver {

    void onAnotherLogin();
}
