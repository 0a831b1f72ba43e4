/*
 * Walks one account through the cloud account calls in order: SMS code, SMS registration, login,
 * password change, logout, SMS password reset and setting a new password. Each call is checked to
 * succeed through its Reply. The request each call produced is read back with cloud.lastRequest
 * under its key to check the fields it carried. The order matters: modifyPassword needs the
 * session from login, and the reset steps run after logout.
 */
package com.elsatix.cloud.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elsatix.cloud.framework.callback.ITAGetVerificationCoadResultCallBack;
import com.elsatix.cloud.framework.callback.ITALogoutResultCallback;
import com.elsatix.cloud.framework.callback.ITAModifyPasswordResultCallback;
import com.elsatix.cloud.framework.callback.ITARegisterResultCallback;
import com.elsatix.cloud.framework.callback.ITARetakePasswordResultCallback;
import com.elsatix.cloud.framework.callback.ITASetNewPasswordResultCallback;
import com.google.gson.JsonObject;
import org.junit.Test;

public class ITAMachineAccountTest extends ITAMachineTestBase {
    private static final String PHONE = "13800138000";

    @Test
    public void smsCodesRegisterLoginPasswordsAndLogoutReachTheCloudUnderTheirKeys() throws Exception {
        Reply sms = new Reply();
        ITAMachine.mobRegisterApp("app-key", "app-secret");
        ITAMachine.mobGetVerificationCode(PHONE, sms.as(ITAGetVerificationCoadResultCallBack.class));
        success(sms);

        Reply register = new Reply();
        success(ITAMachine.registerBySMS(PHONE, "4321", "secret1", "86",
                register.as(ITARegisterResultCallback.class)), register);
        JsonObject sent = cloud.lastRequest(0x113);
        assertEquals(PHONE, sent.get("user_name").getAsString());
        assertEquals("4321", sent.get("sms_code").getAsString());
        assertEquals("86", sent.get("user_zone").getAsString());

        // The stand-in checks the name and the password's MD5, so only a login sent under the
        // right keys is answered with the user id.
        String userId = login();
        // isUserLogin returns the logged-in user id, here the one login returned, and null after
        // logout.
        assertEquals(userId, ITAMachine.isUserLogin(""));

        Reply modify = new Reply();
        // PASSWORD is the one login used, so the change starts from the current password.
        success(ITAMachine.modifyPassword(PASSWORD, "secret2",
                modify.as(ITAModifyPasswordResultCallback.class)), modify);
        assertEquals(userId, cloud.lastRequest(0x106).get("user_id").getAsString());

        Reply logout = new Reply();
        success(ITAMachine.userLogout(logout.as(ITALogoutResultCallback.class)), logout);
        assertNull(ITAMachine.isUserLogin(""));

        Reply retake = new Reply();
        // Runs with no session, after logout.
        success(ITAMachine.retakePasswordNew(PHONE, "5678", "secret3", "86",
                retake.as(ITARetakePasswordResultCallback.class)), retake);
        sent = cloud.lastRequest(0x117);
        assertEquals(PHONE, sent.get("user_name").getAsString());
        assertEquals("5678", sent.get("sms_code").getAsString());
        assertEquals("86", sent.get("user_zone").getAsString());

        Reply set = new Reply();
        success(ITAMachine.setNewPassword(PHONE, "secret4", set.as(ITASetNewPasswordResultCallback.class)), set);
        assertEquals(PHONE, cloud.lastRequest(0x116).get("user_name").getAsString());
    }
}
