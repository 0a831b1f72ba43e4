/*
 * Stand-in for the ESPTouch Wi-Fi provisioning library that the SDK vendored under
 * com.elsatix.cloud.espressif.esptouch (no registry serves it): the task interface, with the
 * members the SDK calls. EsptouchTask implements it.
 */
package com.elsatix.cloud.espressif.esptouch;

/**
 * executeForResult returns void here, and executeForResults, setEsptouchListener and isCancelled
 * are not declared, unlike ESPTouch's interface.
 */
public interface IEsptouchTask {

    /**
     * true: send to the broadcast address.
     */
    void setPackageBroadcast(boolean broadcast);

    /**
     * Sends the Wi-Fi credentials until interrupt() or the timeout; blocks meanwhile.
     */
    void executeForResult();

    void interrupt();
}
