/*
 * Checks both ways a session ends. Pressing back on the device list must return to login, clear
 * the stored password and the logged-in flag, and send the request tagged 0x105 to cloud. The
 * other test opens a second TLS connection to cloud and logs in as the same user. The app must
 * then fall back to login with its password cleared.
 */
package com.elsatix.modernfires.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.elsatix.basedatamodule.source.prefs.UserPrefs;
import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import com.elsatix.standin.StandInFrame;
import com.elsatix.standin.CloudStandIn;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.junit.Test;

public class LogoutTest extends AppTestBase {
    private void logIn() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        step("type edit_login_phone " + USER);
        step("type edit_login_password " + PASSWORD);
        step("click btn_login");
        awaitScreen(MainActivity.class);
    }

    @Test
    public void backButtonReturnsToLoginClearsPasswordAndTellsServer() throws Exception {
        logIn();
        step("click tv_back");
        awaitScreen(LoginActivity.class);
        assertEquals("", new UserPrefs(host.app).getPassword());
        assertFalse(new UserPrefs(host.app).isLogin());
        // The wait's result is unused; the assertNotNull below reports the failure.
        host.await(5000, () -> cloud.lastRequest(0x105) != null);
        assertNotNull(cloud.lastRequest(0x105));
    }

    @Test
    public void loginFromAnotherPhoneReturnsToLogin() throws Exception {
        logIn();
        // a second session logs in as the same user; the cloud pushes 0x108 to the app's session
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(cloud.getTrustStore())) {
            trust.load(in, CloudStandIn.STORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory trusted = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trusted.init(trust);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trusted.getTrustManagers(), null);
        // The password is sent as the uppercase 32-digit hex MD5 of its UTF-8 bytes; %032X
        // restores leading zeros that BigInteger would drop.
        String md5 = String.format("%032X", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(PASSWORD.getBytes(StandardCharsets.UTF_8))));
        String body = "{\"user_name\":\"" + USER + "\",\"user_password\":\"" + md5 + "\"}";
        try (Socket other = tls.getSocketFactory().createSocket("127.0.0.1", cloud.getPort())) {
            // One frame tagged 0xE124, the tag LoginTest uses for login, carrying the JSON body.
            other.getOutputStream().write(new StandInFrame(StandInFrame.SECURITY_PUBLIC, 1, 0xE124, 0,
                    "other", null, body.getBytes(StandardCharsets.UTF_8)).pack());
            // Reading the reply before the socket closes ensures cloud has handled the second
            // login.
            StandInFrame.read(other.getInputStream());
        }
        awaitScreen(LoginActivity.class);
        assertEquals("", new UserPrefs(host.app).getPassword());
    }
}
