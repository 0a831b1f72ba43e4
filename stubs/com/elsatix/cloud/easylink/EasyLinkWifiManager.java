/*
 * Stand-in for MXChip's EasyLink Wi-Fi provisioning library (com.elsatix.cloud.easylink; no
 * registry serves it): the phone's addresses on the Wi-Fi network, read from WifiManager.
 */
package com.elsatix.cloud.easylink;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class EasyLinkWifiManager {

    private static EasyLinkWifiManager sInstance;

    private final WifiManager mWifiManager;

    private EasyLinkWifiManager(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized EasyLinkWifiManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EasyLinkWifiManager(context);
        }
        return sInstance;
    }

    /**
     * @return the gateway of the Wi-Fi network as "a.b.c.d" ("0.0.0.0" when not connected)
     */
    public String getGatewayIpAddress() {
        DhcpInfo info = mWifiManager.getDhcpInfo();
        return formatAddress(info == null ? 0 : info.gateway);
    }

    /**
     * @return the phone's address on the Wi-Fi network as "a.b.c.d" ("0.0.0.0" when not connected)
     */
    public String getCurrentIpAddressConnected() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return formatAddress(info == null ? 0 : info.getIpAddress());
    }

    // WifiManager gives IPv4 addresses as an int with the first octet in the low byte
    private static String formatAddress(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }
}
