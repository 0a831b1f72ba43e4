/*
 * Runs a logged-in user through the device calls: listing bound devices, unbinding and binding one
 * device, QR and register-info lookups, and subscribing to pushes. It then changes a property,
 * reads properties back and sets a custom property. Each call is checked through its Reply. Its
 * effect is checked on the cloud state or on the request recorded under its key.
 */
package com.elsatix.cloud.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.elsatix.cloud.framework.callback.ITABindDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetDevicePropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetDeviceRegisterInfoResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetMessageWithQRCodeResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetUnFunctionPropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAQueryBoundDeviceListResultCallback;
import com.elsatix.cloud.framework.callback.ITASubscribeResultCallback;
import com.elsatix.cloud.framework.callback.ITAUnBindDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpDataDeviceCustomPropertyResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateDeviceResultCallback;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ITAMachineDeviceTest extends ITAMachineTestBase {
    private static final String DEVICE = "F0E1D2C3B4A50001";

    @Test
    public void devicesAreListedBoundUpdatedReadAndPushed() throws Exception {
        login();
        Reply list = new Reply();
        success(ITAMachine.userGetBindDeviceList(list.as(ITAQueryBoundDeviceListResultCallback.class)), list);
        // The device list arrives as the callback's second argument, and the account is expected
        // to start with four devices.
        assertEquals(4, ((List<?>) list.arg(1)).size());

        Reply unbind = new Reply();
        // Unbinding first clears the owner, so the bind below is seen to set it to USER rather
        // than finding it set already.
        success(ITAMachine.unBindDevice(DEVICE, unbind.as(ITAUnBindDeviceResultCallback.class)), unbind);
        assertNull(cloud.deviceOwner(DEVICE));
        Reply bind = new Reply();
        success(ITAMachine.bindDevice(DEVICE, bind.as(ITABindDeviceResultCallback.class)), bind);
        assertEquals(DEVICE, bind.arg(0));
        assertEquals(USER, cloud.deviceOwner(DEVICE));

        Reply qr = new Reply();
        success(ITAMachine.getMessageWithQRCode("qr-text", qr.as(ITAGetMessageWithQRCodeResultCallback.class)), qr);
        assertEquals("qr-text", cloud.lastRequest(0x109).get("qrcode").getAsString());
        Reply info = new Reply();
        success(ITAMachine.getDeviceRegisterInfo("a0b1c2d3e4f5", "device-key",
                info.as(ITAGetDeviceRegisterInfoResultCallback.class)), info);

        String[] pushed = new String[2];
        // The data is stored before the id, and the wait below checks the id, so the same callback
        // has filled the data slot by the time the wait ends.
        ITAMachine.registerNotifyReceive((deviceId, data) -> {
            pushed[1] = data;
            pushed[0] = deviceId;
        });
        Reply subscribe = new Reply();
        // The subscription is made before the update, so the property change is expected to reach
        // the receiver above as a push.
        success(ITAMachine.subScribeDeviceInfo(DEVICE, true, subscribe.as(ITASubscribeResultCallback.class)), subscribe);
        Reply update = new Reply();
        success(ITAMachine.updateDevice(DEVICE, Collections.singletonMap("PowerSwitch", (Object) "1"),
                update.as(ITAUpdateDeviceResultCallback.class)), update);
        assertEquals("1", cloud.deviceProperties(DEVICE).get("PowerSwitch"));
        assertTrue("no push", host.await(15000, () -> pushed[0] != null));
        assertEquals(DEVICE, pushed[0]);
        // The pushed data is JSON that must contain the new PowerSwitch value as a string.
        assertTrue(pushed[1], pushed[1].contains("\"PowerSwitch\":\"1\""));

        Reply property = new Reply();
        success(ITAMachine.getDeviceProperty(DEVICE, Collections.singletonList("PowerSwitch"),
                property.as(ITAGetDevicePropertyResultCallback.class)), property);
        // Reads back the value the update wrote, as a string in the Bundle.
        assertEquals("1", ((Bundle) property.arg(1)).getString("PowerSwitch"));
        Reply unfunctional = new Reply();
        success(ITAMachine.getDeviceUnfunctionalProperty(DEVICE, Collections.singletonList("Version"),
                unfunctional.as(ITAGetUnFunctionPropertyResultCallback.class)), unfunctional);
        assertEquals(DEVICE, ((Bundle) unfunctional.arg(0)).getString("device_id"));
        Bundle custom = new Bundle();
        custom.putString("device_nickname", "Living room");
        Reply customReply = new Reply();
        success(ITAMachine.upDataDeviceCustomProperty(DEVICE, custom,
                customReply.as(ITAUpDataDeviceCustomPropertyResultCallback.class)), customReply);
        // The nickname from the Bundle must reach the request recorded under 0x3105.
        assertEquals("Living room", cloud.lastRequest(0x3105).get("device_nickname").getAsString());
    }
}
