package com.elsatix.cloud.framework;

/**
 * Receives broadcasts forwarded from the SDK.
 */
public interface ITANotifyReceiver
{
    /**
     * 接收到云管家SDK的广播
     *
     * @param action 广播的域
     * @param params 透传的参数
     */
    void onReceiveMessage(String action, String params);
}
