/*
 * User configuration upload keyed by user name: a version number on success, an error code on
 * failure.
 */
package com.elsatix.cloud.framework.callback;

/**
 * 上传用户配置结果回调接口
 */
public interface ITAUploadUserConfigurationResultCallback extends ITAResultCallback {

    void onSuccess(String userName, int version);

    void onFail(String userName, int errorCode);
}
