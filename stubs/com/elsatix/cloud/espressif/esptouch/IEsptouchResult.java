/*
 * Stand-in for the ESPTouch Wi-Fi provisioning library (com.elsatix.cloud.espressif.esptouch; no
 * registry serves it): the result for one device that took the Wi-Fi credentials.
 */
package com.elsatix.cloud.espressif.esptouch;

/**
 * Only getBssid is declared here. ESPTouch's result also has isSuc, isCancelled and
 * getInetAddress.
 */
public interface IEsptouchResult {

    /**
     * BSSID (MAC) of the device.
     */
    String getBssid();
}
