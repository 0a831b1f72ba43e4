/*
 * Stand-in for MXChip's EasyLink Wi-Fi provisioning library (com.elsatix.cloud.easylink; no
 * registry serves it): hands the Wi-Fi credentials to a device waiting for them. Instead of
 * EasyLink's packets it sends one small UDP datagram:
 *
 *   to    address = system property "ita.broadcast" (default "255.255.255.255"),
 *         port    = system property "easylink.port" (default 7002)
 *   body  UTF-8 JSON {"ssid":"<ssid>","password":"<password>","extra":"<extra>"}
 *         (a null value leaves its key out)
 *
 * The datagram is repeated once a second until stopEasyLink() or TIMEOUT_MS has passed.
 */
package com.elsatix.cloud.easylink;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class EasyLinkAPI {

    private static final String TAG = "EasyLinkAPI";
    private static final long TIMEOUT_MS = 60 * 1000;
    private static final long INTERVAL_MS = 1000;

    private Thread mSender;

    public EasyLinkAPI(Context context) {
    }

    /**
     * Starts sending in the background, after stopping a previous run.
     *
     * @param extra further text for the device, may be null
     */
    public synchronized void startEasyLink(Context context, String ssid, String password, String extra) {
        stopEasyLink();
        final byte[] body;
        try {
            body = new JSONObject()
                    .put("ssid", ssid)
                    .put("password", password)
                    .put("extra", extra)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        mSender = new Thread("easylink") {
            @Override
            public void run() {
                long end = System.currentTimeMillis() + TIMEOUT_MS;
                try (DatagramSocket socket = new DatagramSocket()) {
                    socket.setBroadcast(true);
                    DatagramPacket packet = new DatagramPacket(body, body.length,
                            InetAddress.getByName(System.getProperty("ita.broadcast", "255.255.255.255")),
                            Integer.getInteger("easylink.port", 7002));
                    while (!isInterrupted() && System.currentTimeMillis() < end) {
                        try {
                            socket.send(packet);
                        } catch (IOException e) {
                            Log.w(TAG, "send failed: " + e);
                        }
                        Thread.sleep(INTERVAL_MS);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "cannot open the UDP socket", e);
                } catch (InterruptedException e) {
                    // stopped
                }
            }
        };
        mSender.start();
    }

    public synchronized void stopEasyLink() {
        if (mSender != null) {
            mSender.interrupt();
            mSender = null;
        }
    }
}
