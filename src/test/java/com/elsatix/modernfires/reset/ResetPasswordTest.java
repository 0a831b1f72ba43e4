/*
 * Walks a user through a password reset from the login screen and checks both sides of the change.
 * A confirmation that differs from the new password must send no request with code 0xE134 and must
 * leave the app on ResetActivity. A matching pair must return to LoginActivity, where the seeded
 * PASSWORD is then refused with the ERROR_CODE_6 toast and newpass9 opens MainActivity.
 */
package com.elsatix.modernfires.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elsatix.modernfires.R;
import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.main.MainActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ResetPasswordTest extends AppTestBase {
    @Test
    public void afterResetTheNewPasswordLogsInAndTheOldDoesNot() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        step("click btn_retake_password");
        awaitScreen(ResetActivity.class);
        step("type ll_user/0 " + USER);
        step("type et_password newpass9");
        step("type et_password_confirm newpass8");
        // AppHost.find reads "reset/1/3" as child 3 of child 1 of the view with id reset, which
        // reaches a button that has no id of its own.
        step("click reset/1/3");
        assertNull(cloud.lastRequest(0xE134)); // differing passwords: nothing sent
        assertTrue(host.current() instanceof ResetActivity);
        step("type et_password_confirm newpass9");
        step("click reset/1/3");
        awaitScreen(LoginActivity.class);

        step("type edit_login_phone " + USER);
        step("type edit_login_password " + PASSWORD);
        step("click btn_login");
        String wrong = host.app.getString(R.string.ERROR_CODE_6);
        // The login answer comes back from a network thread, so the toast shows only after some
        // pumps; String.valueOf turns a missing toast into "null", so the check never throws while
        // it waits.
        host.await(5000, () -> wrong.contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(wrong, String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.current() instanceof LoginActivity);

        // The screen is still the same LoginActivity, so the phone field keeps USER and only the
        // password is retyped.
        step("type edit_login_password newpass9");
        step("click btn_login");
        awaitScreen(MainActivity.class);
    }
}
