/*
 * Covers login from the UI: a good login with the password-visibility toggle, then rejected
 * inputs. On success the device list must fill with the user's four devices, and UserPrefs must
 * hold the name, the password and the logged-in flag. The failure test types into one screen step
 * by step, so each check builds on the field values the previous one left. TAG_LOGIN is the
 * request tag read through cloud.lastRequest to prove that local checks kept a request from going
 * out.
 */
package com.elsatix.modernfires.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.elsatix.basedatamodule.source.prefs.UserPrefs;
import com.elsatix.modernfires.R;
import com.elsatix.modernfires.main.MainActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    private static final int TAG_LOGIN = 0xE124;

    @Test
    public void loginWithEmailOpensDeviceListAndStoresLogin() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        step("type edit_login_phone " + USER);
        step("type edit_login_password " + PASSWORD);
        EditText password = (EditText) host.find("edit_login_password");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        step("click lr_password/1"); // the eye button
        // Each click flips the masking, so two clicks must restore it.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        step("click lr_password/1");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        step("click btn_login");
        awaitScreen(MainActivity.class);
        RecyclerView list = (RecyclerView) host.find("rv_device_list");
        // Four is the number of devices the test user owns; DeviceListTest checks their ids.
        assertTrue(host.await(5000, () -> list.getAdapter().getItemCount() == 4));
        UserPrefs prefs = new UserPrefs(host.app);
        assertEquals(USER, prefs.getUsername());
        assertEquals(PASSWORD, prefs.getPassword());
        assertTrue(prefs.isLogin());
    }

    @Test
    public void emptyFieldInvalidNameUnknownPhoneAndWrongPasswordStayOnLogin() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        // The first try has no phone and the second has no password; neither may send a login
        // request or show a toast.
        step("type edit_login_password " + PASSWORD);
        step("click btn_login");
        step("type edit_login_phone " + USER);
        step("type edit_login_password");
        step("click btn_login");
        assertNull(cloud.lastRequest(TAG_LOGIN));
        assertNull(ShadowToast.getTextOfLatestToast());

        step("type edit_login_password " + PASSWORD);
        // demo-at-example is rejected on the phone with text_username_msg, and still no request
        // goes out.
        step("type edit_login_phone demo-at-example");
        step("click btn_login");
        assertToast(R.string.text_username_msg);
        assertNull(cloud.lastRequest(TAG_LOGIN));

        step("type edit_login_phone 13812345678"); // a mobile number passes the check
        step("click btn_login");
        // A number that passes the local check reaches the server, which answers ERROR_CODE_19 for
        // an unknown user.
        assertToast(R.string.ERROR_CODE_19);

        step("type edit_login_phone " + USER);
        step("type edit_login_password wrong-password");
        step("click btn_login");
        assertToast(R.string.ERROR_CODE_6);
        assertTrue(host.current() instanceof LoginActivity);
    }

    private void assertToast(int text) throws Exception {
        String expected = host.app.getString(text);
        // The wait's result is ignored; on timeout the assertEquals below fails and shows both
        // texts.
        host.await(5000, () -> expected.contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(expected, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
