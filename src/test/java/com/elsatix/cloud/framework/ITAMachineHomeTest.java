/*
 * Walks one home through its whole life against the cloud. It creates a home and an area, adds a
 * device and renames the home and the area. It lists homes, areas, devices, members and
 * favourites, then issues and validates a share code. It changes a family member's device and
 * removes the member, then the area and the home. Ids returned by earlier steps feed later
 * requests, so the order of calls cannot be shuffled: home_id and area_id come from the Bundle in
 * onSuccess, and the share code is a String. After each call, sent() reads back the field the
 * cloud recorded under that request's tag.
 */
package com.elsatix.cloud.framework;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.elsatix.cloud.framework.callback.ITAAddAreaResultCallback;
import com.elsatix.cloud.framework.callback.ITAAddDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAAddHomeResultCallback;
import com.elsatix.cloud.framework.callback.ITAGetListJsonStringCallback;
import com.elsatix.cloud.framework.callback.ITAGetShareCodeResultCallback;
import com.elsatix.cloud.framework.callback.ITARemoveAreaResultCallback;
import com.elsatix.cloud.framework.callback.ITARemoveFamilyMemberResultCallback;
import com.elsatix.cloud.framework.callback.ITARemoveHomeResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateAreaResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateFamilyMemberDeviceResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpdateHomeResultCallback;
import com.elsatix.cloud.framework.callback.ITAValidateShareCodeResultCallback;
import java.util.function.Function;
import org.junit.Test;

public class ITAMachineHomeTest extends ITAMachineTestBase {
    private static final String DEVICE = "F0E1D2C3B4A50001";
    private static final String MEMBER = "0000000000000002";

    /** Sends a request through ITAMachine and awaits its onSuccess. */
    private Reply ok(Function<Reply, Integer> request) throws Exception {
        Reply reply = new Reply();
        return success(request.apply(reply), reply);
    }

    /** What the cloud got under this key in the last request with this tag. */
    private String sent(int tag, String key) {
        // Only the newest request with this tag is seen, so an earlier one under the same tag is
        // hidden. A missing key makes get return null, and the getAsString call then throws
        // NullPointerException.
        return cloud.lastRequest(tag).get(key).getAsString();
    }

    @Test
    public void homesAreasFamilyAndSharingReachTheCloud() throws Exception {
        String me = login();
        // The first onSuccess argument is a Bundle; the new home's id sits under "home_id" and is
        // used by every later step.
        String home = ((Bundle) ok(r -> ITAMachine.addHome(me, "Lodge", true,
                r.as(ITAAddHomeResultCallback.class))).arg(0)).getString("home_id");
        assertEquals("Lodge", sent(0x8100, "home_name"));
        String area = ((Bundle) ok(r -> ITAMachine.addArea(me, home, "Lounge", false,
                r.as(ITAAddAreaResultCallback.class))).arg(0)).getString("area_id");
        assertEquals("Lounge", sent(0x8101, "area_name"));
        assertEquals(home, sent(0x8101, "home_id"));
        ok(r -> ITAMachine.addDevice(me, home, area, DEVICE, "Hearth", r.as(ITAAddDeviceResultCallback.class)));
        assertEquals(DEVICE, sent(0x1103, "device_id"));
        assertEquals(area, sent(0x1103, "area_id"));
        assertEquals("Hearth", sent(0x1103, "device_name"));
        ok(r -> ITAMachine.updateHome(me, home, "Cabin", false, r.as(ITAUpdateHomeResultCallback.class)));
        assertEquals(home, sent(0x8120, "home_id"));
        assertEquals("Cabin", sent(0x8120, "home_name"));
        ok(r -> ITAMachine.updateArea(me, area, "Den", false, r.as(ITAUpdateAreaResultCallback.class)));
        assertEquals(area, sent(0x8121, "area_id"));
        assertEquals("Den", sent(0x8121, "area_name"));

        // Only the home list's content is asserted; it arrives as JSON text and is "[]" in this
        // setup. The other list calls are checked for onSuccess and for the ids they sent.
        assertEquals("[]", ok(r -> ITAMachine.getHomeList(r.as(ITAGetListJsonStringCallback.class))).arg(0));
        ok(r -> ITAMachine.getAreaListWithHomeId(home, r.as(ITAGetListJsonStringCallback.class)));
        ok(r -> ITAMachine.getDeviceListWithAreaId(area, home, r.as(ITAGetListJsonStringCallback.class)));
        assertEquals(area, sent(0x2105, "area_id"));
        assertEquals(home, sent(0x2105, "home_id"));
        ok(r -> ITAMachine.getFamilyMemberListWithHomeId(home, r.as(ITAGetListJsonStringCallback.class)));
        ok(r -> ITAMachine.getFavoriteDeviceList(r.as(ITAGetListJsonStringCallback.class)));

        // The share code is the first argument, as a String. The request under tag 0x10A carries
        // the home id in "id", not in "home_id".
        String code = (String) ok(r -> ITAMachine.getShareCode(me, home,
                r.as(ITAGetShareCodeResultCallback.class))).arg(0);
        assertEquals(home, sent(0x10A, "id"));
        ok(r -> ITAMachine.validateShareCode(code, r.as(ITAValidateShareCodeResultCallback.class)));
        assertEquals(code, sent(0x10B, "share_code"));
        // MEMBER is a fixed user id that this test does not create. It reaches the cloud as
        // dst_user_id both for the device update and for the removal.
        ok(r -> ITAMachine.updateFamilyMemberDevice(me, home, MEMBER, "Hearth",
                r.as(ITAUpdateFamilyMemberDeviceResultCallback.class)));
        assertEquals(MEMBER, sent(0x3100, "dst_user_id"));
        ok(r -> ITAMachine.removeFamilyMember(me, home, MEMBER, r.as(ITARemoveFamilyMemberResultCallback.class)));
        assertEquals(MEMBER, sent(0x8112, "dst_user_id"));
        assertEquals(home, sent(0x8112, "home_id"));
        // Removal runs in the reverse order of creation: the area first, then the home.
        ok(r -> ITAMachine.removeArea(area, r.as(ITARemoveAreaResultCallback.class)));
        assertEquals(area, sent(0x8111, "area_id"));
        ok(r -> ITAMachine.removeHome(home, r.as(ITARemoveHomeResultCallback.class)));
        assertEquals(home, sent(0x8110, "home_id"));
    }
}
