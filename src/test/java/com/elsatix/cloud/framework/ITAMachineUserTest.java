/*
 * Logs in, then runs six calls, each awaited to onSuccess: a profile update, two user lookups by
 * phone, a registration check, and a link and unlink with another user. The checks read back what
 * the cloud recorded for each request tag. They show which JSON key carries each value: the
 * nickname sits inside a nested "data" object, the phone number goes out as user_name and the zone
 * as user_zone.
 */
package com.elsatix.cloud.framework;

import static org.junit.Assert.assertEquals;

import com.elsatix.cloud.framework.callback.ITASearchUserWithPhoneNumResultCallback;
import com.elsatix.cloud.framework.callback.ITAUpDateUserInfoResultCallback;
import com.elsatix.cloud.framework.callback.ITAUserBindUserResultCallback;
import com.elsatix.cloud.framework.callback.ITAUserUnBindUserResultCallback;
import com.elsatix.cloud.framework.callback.ITAVerifyPhoneIsRegisteredResultCallback;
import com.google.gson.JsonObject;
import java.util.Collections;
import org.junit.Test;

public class ITAMachineUserTest extends ITAMachineTestBase {
    private static final String PHONE = "13800138000";

    @Test
    public void profileLookupAndUserLinksReachTheCloudUnderTheirKeys() throws Exception {
        login();
        Reply update = new Reply();
        success(ITAMachine.upDateUserInfo(Collections.singletonMap("user_nickname", "Demo"),
                update.as(ITAUpDateUserInfoResultCallback.class)), update);
        // Unlike the other requests here, the profile fields are nested under "data" and not at
        // the top level of the request.
        assertEquals("Demo", cloud.lastRequest(0x3102).getAsJsonObject("data").get("user_nickname").getAsString());

        Reply byPhone = new Reply();
        success(ITAMachine.queryUserInfoByPhone(PHONE, "86", Collections.singletonList("user_nickname"),
                byPhone.as(ITASearchUserWithPhoneNumResultCallback.class)), byPhone);
        JsonObject sent = cloud.lastRequest(0x2116);
        assertEquals(PHONE, sent.get("user_name").getAsString());
        assertEquals("86", sent.get("user_zone").getAsString());

        Reply search = new Reply();
        // This lookup takes no zone and records under the same tag as queryUserInfoByPhone.
        // lastRequest now returns this second request, so user_name is the new number.
        success(ITAMachine.searchUserWithPhoneNum("13900139000", Collections.singletonList("user_nickname"),
                search.as(ITASearchUserWithPhoneNumResultCallback.class)), search);
        assertEquals("13900139000", cloud.lastRequest(0x2116).get("user_name").getAsString());

        Reply verify = new Reply();
        success(ITAMachine.verifyPhoneIsRegistered(PHONE, "86",
                verify.as(ITAVerifyPhoneIsRegisteredResultCallback.class)), verify);
        // The seeded number counts as registered, so the first argument is Boolean true, which
        // assertEquals compares with a boxed true.
        assertEquals(true, verify.arg(0));
        sent = cloud.lastRequest(0x2120);
        assertEquals(PHONE, sent.get("user_name").getAsString());
        assertEquals("86", sent.get("user_zone").getAsString());

        Reply link = new Reply();
        // Binding echoes the other user's id as its first argument; unbinding is checked through
        // the user_id the cloud recorded.
        success(ITAMachine.userBindUser("0000000000000009", link.as(ITAUserBindUserResultCallback.class)), link);
        assertEquals("0000000000000009", link.arg(0));
        Reply unlink = new Reply();
        success(ITAMachine.userUnBindUser("0000000000000009", unlink.as(ITAUserUnBindUserResultCallback.class)), unlink);
        assertEquals("0000000000000009", cloud.lastRequest(0x1112).get("user_id").getAsString());
    }
}
