/*
 * Exercises the link screen, which sends Wi-Fi credentials to a fireplace and binds it to the
 * user. It covers full success, cancelling while waiting, and the timeout. openLink logs in and
 * opens LinkActivity. FireplaceStandIn objects answer, or stay silent once stopped, and cloud
 * records the binding and the requests. Timeouts are reached by advancing the paused main looper,
 * not by waiting in real time. The @After hook stops any fireplace a test started itself, so its
 * port is not held into the next test.
 */
package com.elsatix.modernfires.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.elsatix.modernfires.R;
import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.main.MainActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import com.elsatix.standin.CloudStandIn;
import com.elsatix.standin.FireplaceStandIn;
import com.elsatix.standin.StandIns;
import java.time.Duration;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LinkTest extends AppTestBase {
    private FireplaceStandIn fireplace;

    /** Logs in and opens the link screen from the device list's "+". */
    private void openLink() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        step("type edit_login_phone " + USER);
        step("type edit_login_password " + PASSWORD);
        step("click btn_login");
        awaitScreen(MainActivity.class);
        step("click btn_title_function");
        awaitScreen(LinkActivity.class);
    }

    /**
     * The fireplace, announcing to the UDP port the app is about to take: 8091 or the next free one
     * (a run beside this one may hold 8091), taken as late as possible.
     */
    private FireplaceStandIn answeringOnTheFreePhonePort() throws Exception {
        FireplaceStandIn standIn = StandIns.fireplace();
        standIn.stop();
        FireplaceStandIn answering = new FireplaceStandIn(cloud, standIn.getDeviceId(),
                CloudStandIn.DEVICE_TYPES.get("E004115F"), standIn.getProvisioningPort(), "127.0.0.1",
                StandIns.phonePort());
        answering.start();
        return answering;
    }

    @After
    public void stopFireplace() {
        // Stays null in tests that only stop or start the shared StandIns.fireplace().
        if (fireplace != null) fireplace.stop();
    }

    private String ssidShown() {
        return ((TextView) host.find("tv_ssid")).getText().toString();
    }

    @Test
    public void linkProvisionsTheFireplaceBindsItAndListsIt() throws Exception {
        // connectWifi comes before openLink so the screen already sees HomeWiFi when it opens.
        host.connectWifi("HomeWiFi");
        openLink();
        assertEquals("HomeWiFi", ssidShown());
        step("type et_wifi_password wifipass1");
        fireplace = answeringOnTheFreePhonePort();
        step("click btn_link");
        awaitScreen(MainActivity.class);

        assertEquals("HomeWiFi", fireplace.getSsid());
        assertEquals("wifipass1", fireplace.getPassword());
        assertEquals(USER, cloud.deviceOwner(fireplace.getDeviceId()));
        // The binding request must carry the default time-zone id of the JVM running the test.
        assertEquals(TimeZone.getDefault().getID(), cloud.lastRequest(0x3107).get("time_zone").getAsString());
        // The id is searched with its quotes, so a longer id that merely contains it does not
        // match.
        assertTrue(host.await(5000, () -> host.screen().contains('"' + fireplace.getDeviceId() + '"')));
    }

    @Test
    public void backWhileSearchingAsksAndYesStopsTheSearch() throws Exception {
        openLink(); // Robolectric's phone is on a mobile network, not on Wi-Fi
        assertEquals(host.app.getString(R.string.text_unconnect_wifi), ssidShown());
        // With the shared fireplace stopped nothing answers, so the waiting dialog stays up.
        StandIns.fireplace().stop();
        step("click btn_link");
        assertEquals(2, host.windows().size()); // the waiting dialog

        step("back");
        assertTrue(host.screen().contains(host.app.getString(R.string.text_stop_esp)));
        // android:button1 is the dialog's positive button, the yes that stops the search.
        step("click android:button1");
        assertEquals(1, host.windows().size());
        assertTrue(host.current() instanceof LinkActivity);

        // Nothing is sent to the fireplace any more, and no timeout comes later.
        StandIns.fireplace().start();
        host.settle(2500);
        assertNull(StandIns.fireplace().getSsid());
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Advancing 61 s passes the 60 s timeout, and an unchanged latest toast proves no timeout
        // error appeared after the cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        host.settle(500);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noDeviceAnsweringWithinTheTimeoutShowsTheError() throws Exception {
        openLink();
        StandIns.fireplace().stop();
        step("click btn_link");
        assertEquals(2, host.windows().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the SDK's 60 s
        int code22 = host.app.getResources().getIdentifier("ERROR_CODE_22", "string", host.app.getPackageName());
        assertTrue(host.await(5000, () -> host.app.getString(code22).equals(
                String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The waiting dialog must close after the error toast, leaving one window.
        assertTrue(host.await(2000, () -> host.windows().size() == 1));
        assertTrue(host.current() instanceof LinkActivity);
        // A timed-out link must leave the device with no owner on cloud.
        assertNull(cloud.deviceOwner(StandIns.fireplace().getDeviceId()));
    }
}
