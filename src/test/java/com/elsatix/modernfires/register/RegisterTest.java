/*
 * Covers registration reached from the login screen. A new mobile number registers and can then
 * log in, while empty fields or mismatched passwords send nothing and an existing user gets
 * ERROR_CODE_22. USER_FIELD and REGISTER_BUTTON are paths that step resolves under ll_user and
 * register, not plain view ids.
 */
package com.elsatix.modernfires.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elsatix.modernfires.R;
import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.main.MainActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestBase {
    private static final String USER_FIELD = "ll_user/0";
    private static final String REGISTER_BUTTON = "register/1/3";

    private void openRegister() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        step("click btn_register");
        awaitScreen(RegisterActivity.class);
    }

    @Test
    public void newUserReturnsToLoginAndCanLogIn() throws Exception {
        openRegister();
        step("type " + USER_FIELD + " 13812345678");
        step("type et_password pass5678");
        step("type et_password_confirm pass5678");
        step("click " + REGISTER_BUTTON);
        awaitScreen(LoginActivity.class);

        step("type edit_login_phone 13812345678");
        step("type edit_login_password pass5678");
        step("click btn_login");
        awaitScreen(MainActivity.class);
    }

    @Test
    public void emptyFieldsOrDifferingPasswordsDoNothingAndExistingUserShowsError() throws Exception {
        openRegister();
        // The first click has every field empty and the second has differing passwords; 0xE104 is
        // the request tag that must stay absent after both.
        step("click " + REGISTER_BUTTON);
        step("type " + USER_FIELD + " new@example.com");
        step("type et_password pass5678");
        step("type et_password_confirm pass1234");
        step("click " + REGISTER_BUTTON);
        assertNull(cloud.lastRequest(0xE104));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only the user and the confirmation change, and et_password still holds pass5678, so the
        // passwords now match and the request reaches cloud, which rejects the existing USER.
        step("type " + USER_FIELD + " " + USER);
        step("type et_password_confirm pass5678");
        step("click " + REGISTER_BUTTON);
        String exists = host.app.getString(R.string.ERROR_CODE_22);
        // The wait's result is unused; assertEquals gives the failure message with both texts.
        host.await(5000, () -> exists.contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(exists, String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.current() instanceof RegisterActivity);
    }
}
