/*
 * Stand-in for the SMS verification SDK cn.smssdk (no registry serves it): the handler that
 * SMSSDK tells of the outcome of a request.
 */
package cn.smssdk;

public abstract class EventHandler {

    /**
     * @param event  SMSSDK.EVENT_* of the request
     * @param result SMSSDK.RESULT_COMPLETE on success
     * @param data   null on success, else the Throwable that says what went wrong
     */
    public abstract void afterEvent(int event, int result, Object data);
}
