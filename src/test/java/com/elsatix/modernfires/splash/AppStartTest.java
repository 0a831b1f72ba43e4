/*
 * Launches from SplashActivity with nothing stored, then checks that the app reaches LoginActivity
 * and that the repository's aflamo state reports authority enabled.
 */
package com.elsatix.modernfires.splash;

import static org.junit.Assert.assertTrue;

import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void splashConnectsIsAuthorizedAndShowsLoginWhenNotLoggedIn() throws Exception {
        assertTrue(launch() instanceof SplashActivity);
        awaitScreen(LoginActivity.class);
        assertTrue(repository().aflamoState().isAuthorityEnabled());
    }
}
