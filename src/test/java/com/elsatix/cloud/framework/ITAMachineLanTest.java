/*
 * Starts the fireplace from StandIns.fireplace() and hands it Wi-Fi credentials through
 * udpSearchDevice. It checks that the fireplace got the SSID and the password, and that its device
 * id comes back in onSuccess. A plain udpSearch for the same key must then find the same device
 * once the first search has released its socket.
 */
package com.elsatix.cloud.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elsatix.cloud.framework.callback.ITAUdpSearchResultCallback;
import com.elsatix.standin.CloudStandIn;
import com.elsatix.standin.FireplaceStandIn;
import com.elsatix.standin.StandIns;
import org.junit.Test;

public class ITAMachineLanTest extends ITAMachineTestBase {
    /** The fireplace stand-in's device key (model E004115F): it answers searches for it only. */
    private static final String KEY = CloudStandIn.DEVICE_TYPES.get("E004115F");

    @Test
    public void easyLinkAndTheUdpSearchFindTheFireplace() throws Exception {
        FireplaceStandIn fireplace = StandIns.fireplace();
        // EasyLink hands over the Wi-Fi; 10 s later the SDK broadcasts the key until the fireplace answers.
        Reply easyLink = new Reply();
        int task = ITAMachine.udpSearchDevice(KEY, "HomeWifi", "wifi-pass",
                easyLink.as(ITAUdpSearchResultCallback.class));
        assertTrue("task id " + task, task > 0);
        // success() is not used here because it waits only 15 s; the 25 s wait leaves room for the
        // delayed broadcast and the answer to it.
        assertTrue("no answer", host.await(25000, () -> easyLink.method != null));
        assertEquals("onSuccess", easyLink.method);
        assertEquals(fireplace.getDeviceId(), easyLink.arg(0));
        assertEquals("HomeWifi", fireplace.getSsid());
        assertEquals("wifi-pass", fireplace.getPassword());

        host.settle(2500); // the EasyLink resender closes the SDK's UDP socket on its next turn
        Reply search = new Reply();
        // The key is the same one, and the fireplace answers only for that key, so the id found
        // must match the one from the hand-over.
        success(ITAMachine.udpSearch(KEY, search.as(ITAUdpSearchResultCallback.class)), search);
        assertEquals(fireplace.getDeviceId(), search.arg(0));
    }
}
