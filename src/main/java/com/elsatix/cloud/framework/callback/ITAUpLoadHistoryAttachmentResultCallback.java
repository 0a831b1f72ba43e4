package com.elsatix.cloud.framework.callback;

/**
 * 历史记录附件上传结果回调
 */
public interface ITAUpLoadHistoryAttachmentResultCallback extends ITAResultCallback {

    /**
     * 附件上传成功
     */
    void onSuccess();

    /**
     * 附件上传失败
     */
    void onFail(int errorCode);
}
