/*
 * Stand-in for the ESPTouch Wi-Fi provisioning library (com.elsatix.cloud.espressif.esptouch; no
 * registry serves it): reads the Wi-Fi connection the phone is on.
 */
package com.elsatix.cloud.espressif.esptouch.demo_activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class EspWifiAdminSimple {

    private final Context mContext;

    public EspWifiAdminSimple(Context context) {
        mContext = context;
    }

    /**
     * @return BSSID of the access point the phone is connected to, or null when there is none
     */
    public String getWifiConnectedBssid() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // Returns WifiManager's BSSID without first checking that Wi-Fi is connected, a check
        // ESPTouch's demo class makes.
        return info == null ? null : info.getBSSID();
    }
}
