package com.elsatix.cloud.framework;

/**
 * Receives push messages forwarded from the SDK.
 */
public interface ITAMessageReceiver {

    /**
     * 接收到云管家推送的消息
     *
     * @param message  消息内容
     * @param deviceId 设备id
     * @param time     消息时间
     */
    void onReceiveMessage(String message, String deviceId, String time);
}
