/*
 * Stand-in for MXChip's jmdns wrapper (com.mxchip.jmdns; no registry serves it), handing on to
 * the org.jmdns library: construction opens an mDNS responder (javax.jmdns.JmDNS) on the phone's
 * Wi-Fi address in the background, stopMdnsService() closes it.
 */
package com.mxchip.jmdns;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;

import javax.jmdns.JmDNS;

public class JmdnsAPI {

    private static final String TAG = "JmdnsAPI";

    private JmDNS mJmdns;
    private boolean mStopped;

    public JmdnsAPI(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        new Thread("jmdns") {
            @Override
            public void run() {
                try {
                    WifiInfo info = wifiManager.getConnectionInfo();
                    int ip = info == null ? 0 : info.getIpAddress();
                    // WifiManager gives the address with the first octet in the low byte
                    JmDNS jmdns = ip == 0 ? JmDNS.create() : JmDNS.create(InetAddress.getByAddress(new byte[]{
                            (byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)}));
                    synchronized (JmdnsAPI.this) {
                        if (!mStopped) {
                            mJmdns = jmdns;
                            return;
                        }
                    }
                    jmdns.close();
                } catch (IOException e) {
                    Log.e(TAG, "cannot open mDNS", e);
                }
            }
        }.start();
    }

    public void stopMdnsService() {
        JmDNS jmdns;
        synchronized (this) {
            mStopped = true;
            jmdns = mJmdns;
            mJmdns = null;
        }
        if (jmdns != null) {
            try {
                jmdns.close();
            } catch (IOException e) {
                Log.e(TAG, "cannot close mDNS", e);
            }
        }
    }
}
