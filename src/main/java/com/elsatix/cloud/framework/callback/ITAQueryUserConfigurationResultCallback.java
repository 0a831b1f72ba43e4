/*
 * User configuration query keyed by user name: the config plus its version on success, an error
 * code on failure.
 */
package com.elsatix.cloud.framework.callback;

import com.elsatix.cloud.framework.obj.ITAUserConfig;

/**
 * 查询用户配置结果回调接口
 */
public interface ITAQueryUserConfigurationResultCallback extends ITAResultCallback {

    void onSuccess(String userName, int version, ITAUserConfig config);

    void onFail(String userName, int errorCode);
}
