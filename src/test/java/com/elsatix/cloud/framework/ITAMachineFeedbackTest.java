/*
 * Sends feedback about the app and about a device, and waits for each to answer with onSuccess.
 * Then it checks that the cloud recorded the text and the device id under the expected keys. This
 * test never calls login(), so both uploads run with only the app authorization from the base
 * class.
 */
package com.elsatix.cloud.framework;

import static org.junit.Assert.assertEquals;

import com.elsatix.cloud.framework.callback.ITAUpLoadDeviceFeedbackResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpLoadFeedbackResultCallback;
import org.junit.Test;

public class ITAMachineFeedbackTest extends ITAMachineTestBase {
    private static final String DEVICE = "F0E1D2C3B4A50001";

    @Test
    public void feedbackOnTheAppAndOnADeviceReachesTheCloud() throws Exception {
        Reply app = new Reply();
        success(ITAMachine.upLoadFeedback("Please add a timer", "12345",
                app.as(ITAUpLoadFeedbackResultCallback.class)), app);
        assertEquals("Please add a timer", cloud.lastRequest(0x3125).get("app_advice").getAsString());
        Reply device = new Reply();
        success(ITAMachine.upLoadDeviceFeedback(DEVICE, "No heat", "wifi",
                device.as(ITAUpLoadDeviceFeedbackResultCallback.class)), device);
        // Both assertions read the newest request under the same tag, so they check the one device
        // upload.
        assertEquals(DEVICE, cloud.lastRequest(0x3126).get("device_id").getAsString());
        assertEquals("No heat", cloud.lastRequest(0x3126).get("fault_detail").getAsString());
    }
}
