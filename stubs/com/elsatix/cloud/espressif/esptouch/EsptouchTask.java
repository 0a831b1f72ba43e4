/*
 * Stand-in for the ESPTouch Wi-Fi provisioning library (com.elsatix.cloud.espressif.esptouch; no
 * registry serves it): the task that hands the Wi-Fi credentials to a device waiting for them.
 * Instead of ESPTouch's smart-config packets it sends one small UDP datagram:
 *
 *   to    address = system property "ita.broadcast" (default "255.255.255.255"),
 *         port    = system property "esptouch.port" (default 7001)
 *   body  UTF-8 JSON {"ssid":"<ssid>","bssid":"<bssid of the access point>","password":"<password>"}
 *         (a null value leaves its key out)
 *
 * The datagram is repeated once a second until interrupt() or TIMEOUT_MS has passed. The device
 * answers nothing here: once on the network it announces itself to the SDK over UDP.
 */
package com.elsatix.cloud.espressif.esptouch;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class EsptouchTask implements IEsptouchTask {

    private static final String TAG = "EsptouchTask";
    private static final long TIMEOUT_MS = 60 * 1000;
    private static final long INTERVAL_MS = 1000;

    private final String mSsid;
    private final String mBssid;
    private final String mPassword;
    private boolean mBroadcast = true;
    private boolean mInterrupted;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
        mSsid = apSsid;
        mBssid = apBssid;
        mPassword = apPassword;
    }

    /**
     * Passing false here only clears SO_BROADCAST on the socket, and the datagram still goes to
     * the same address; in ESPTouch, false switches the task to multicast.
     */
    @Override
    public void setPackageBroadcast(boolean broadcast) {
        mBroadcast = broadcast;
    }

    /**
     * Returns nothing and reports no device. ESPTouch's executeForResult returns an
     * IEsptouchResult for the device that took the credentials.
     */
    @Override
    public void executeForResult() {
        byte[] body;
        try {
            body = new JSONObject()
                    .put("ssid", mSsid)
                    .put("bssid", mBssid)
                    .put("password", mPassword)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(mBroadcast);
            DatagramPacket packet = new DatagramPacket(body, body.length,
                    InetAddress.getByName(System.getProperty("ita.broadcast", "255.255.255.255")),
                    Integer.getInteger("esptouch.port", 7001));
            synchronized (this) {
                while (!mInterrupted && System.currentTimeMillis() < end) {
                    try {
                        socket.send(packet);
                    } catch (IOException e) {
                        Log.w(TAG, "send failed: " + e);
                    }
                    wait(INTERVAL_MS);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot open the UDP socket", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public synchronized void interrupt() {
        mInterrupted = true;
        notifyAll();
    }
}
