/*
 * Count query over a time range: a list of value strings on success, otherwise an error code.
 */
package com.elsatix.cloud.framework.callback;

import java.util.ArrayList;

/**
 * 按时间查询捕虫数量结果回调接口
 */
public interface ITAQueryBugCatchAmountByTimeResultCallback extends ITAResultCallback {

    void onSuccess(ArrayList<String> values);

    void onFail(int errorCode);
}
