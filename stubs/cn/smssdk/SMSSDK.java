/*
 * Stand-in for the SMS verification SDK cn.smssdk (no registry serves it). No SMS is sent: a
 * request for a verification code is answered, on a background thread, to every registered
 * EventHandler. It succeeds when initSDK was called with an app key and secret and the country
 * code and phone number are digits; otherwise the handlers get a failure with the reason.
 */
package cn.smssdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;

    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> sHandlers = new CopyOnWriteArrayList<>();
    private static volatile boolean sInitialized;

    public static void initSDK(Context context, String appKey, String appSecret) {
        sInitialized = appKey != null && !appKey.isEmpty() && appSecret != null && !appSecret.isEmpty();
    }

    public static void registerEventHandler(EventHandler handler) {
        sHandlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        sHandlers.clear();
    }

    /**
     * No server is asked and no SMS goes out, unlike the real SDK, which requests a code by text
     * message; here, success depends only on initSDK's key and secret and on both numbers being
     * digits.
     */
    public static void getVerificationCode(final String country, final String phone) {
        new Thread("SMSSDK") {
            @Override
            public void run() {
                Throwable error = null;
                if (!sInitialized) {
                    error = new IllegalStateException("SMSSDK.initSDK was not called with an app key and secret");
                } else if (country == null || !country.matches("\\d+") || phone == null || !phone.matches("\\d+")) {
                    error = new IllegalArgumentException("illegal phone number: " + country + " " + phone);
                }
                for (EventHandler handler : sHandlers) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE,
                            error == null ? RESULT_COMPLETE : RESULT_ERROR, error);
                }
            }
        }.start();
    }
}
