/*
 * Puts a saved session into UserPrefs before launch and checks what SplashActivity does with it.
 * With the seeded password, the user name goes out in a request with code 0xE124 and MainActivity
 * opens. With a wrong password, the app falls back to LoginActivity.
 */
package com.elsatix.modernfires.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.elsatix.basedatamodule.source.prefs.UserPrefs;
import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.main.MainActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import org.junit.Test;

public class SplashAutoLoginTest extends AppTestBase {
    /**
     * Called before launch() so that the prefs are already in place when the app starts and reads
     * them.
     */
    private void storeLogin(String password) {
        UserPrefs prefs = new UserPrefs(host.app);
        prefs.setUsername(USER);
        prefs.setPassword(password);
        prefs.setLogin(true);
    }

    @Test
    public void storedLoginLogsInAgainAndOpensDeviceList() throws Exception {
        storeLogin(PASSWORD);
        launch();
        awaitScreen(MainActivity.class);
        assertEquals(USER, cloud.lastRequest(0xE124).get("user_name").getAsString());
        assertTrue(repository().aflamoState().isLogin());
    }

    @Test
    public void failedAutoLoginGoesToLoginScreen() throws Exception {
        storeLogin("wrong-password");
        launch();
        awaitScreen(LoginActivity.class);
        // Even after a failed automatic login, the login form is prefilled with the stored user
        // name.
        assertEquals(USER, ((TextView) host.find("edit_login_phone")).getText().toString());
    }
}
