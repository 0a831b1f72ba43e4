package com.elsatix.cloud.framework.callback;

/**
 * 所有请求结果回调接口的父接口，按任务号登记后由服务结果回调
 */
public interface ITAResultCallback {
}
