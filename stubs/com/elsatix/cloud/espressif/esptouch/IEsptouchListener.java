/*
 * Stand-in for the ESPTouch Wi-Fi provisioning library (com.elsatix.cloud.espressif.esptouch; no
 * registry serves it): the listener told of a device that took the Wi-Fi credentials.
 */
package com.elsatix.cloud.espressif.esptouch;

public interface IEsptouchListener {

    void onEsptouchResultAdded(IEsptouchResult result);
}
