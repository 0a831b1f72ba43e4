/*
 * Reports SDK status changes: each boolean method gets the new availability, while onMutiLogin
 * carries no value.
 */
package com.elsatix.cloud.framework;

/**
 * 云管家SDK全局状态回调：网络、云端连接、应用授权、多端登录和本地服务的状态变化
 */
public interface ITAGlobalExceptionHandler {

    void onNetworkStateChanged(boolean available);

    void onMacroCloudStateChanged(boolean available);

    void onAuthorityVerify(boolean available);

    /**
     * 用户在另一台设备上登录
     */
    void onMutiLogin();

    void onLocalServiceStart(boolean available);
}
