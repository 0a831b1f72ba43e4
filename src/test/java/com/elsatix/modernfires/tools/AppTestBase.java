/*
 * Gives each test a fresh app wired to local servers. Before every test, it picks free UDP ports
 * and starts StandIns with the shared store and the seed. It then points the ita.*, esptouch and
 * easylink properties at loopback and those ports, clears the repository singleton, and builds an
 * AppHost. After every test, the host, ITAMachine and StandIns are stopped in that order.
 * Subclasses drive the app through launch, awaitScreen and step, and read results from cloud, host
 * and repository().
 */
package com.elsatix.modernfires.tools;

import android.app.Activity;
import android.content.Intent;
import com.elsatix.basedatamodule.ModernFiresRepository;
import com.elsatix.basedatamodule.ServiceLocator;
import com.elsatix.cloud.framework.ITAMachine;
import com.elsatix.modernfires.ModrenFiresApplication;
import com.elsatix.modernfires.splash.SplashActivity;
import com.elsatix.standin.CloudStandIn;
import com.elsatix.standin.StandIns;
import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * For tests that run the app as a user does: the cloud and fireplace stand-ins (seeded from
 * stubs/standin-seed.json) on this machine, the SDK's settings pointed at them, and {@link AppHost}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String USER = "demo@example.com";
    public static final String PASSWORD = "demo1234";
    /**
     * Created on first use and then reused, so later tests hand StandIns the same directory.
     */
    private static File storeDir;
    protected CloudStandIn cloud;
    protected AppHost host;

    @Before
    public void startStandIns() throws Exception {
        if (storeDir == null) storeDir = Files.createTempDirectory("standins").toFile();
        // All three sockets are held open at once, so the three ports differ; they close before
        // the app binds, so the ports are only very likely still free.
        try (DatagramSocket free = new DatagramSocket(0); DatagramSocket free2 = new DatagramSocket(0);
             DatagramSocket free3 = new DatagramSocket(0)) {
            System.setProperty("esptouch.port", String.valueOf(free.getLocalPort()));
            System.setProperty("easylink.port", String.valueOf(free2.getLocalPort()));
            System.setProperty("ita.device.port", String.valueOf(free3.getLocalPort()));
        }
        // Port 0 lets StandIns choose the port, which is read back below for ita.port; the seed
        // path is relative to the working directory.
        cloud = StandIns.start(0, storeDir, new File("stubs/standin-seed.json"));
        StandIns.trustInThisJvm();
        System.setProperty("ita.host", "127.0.0.1");
        System.setProperty("ita.port", String.valueOf(cloud.getPort()));
        System.setProperty("ita.device.host", "127.0.0.1");
        System.setProperty("ita.broadcast", "127.0.0.1");
        // Cleared so that the app does not get a repository left in the singleton by an earlier
        // test.
        ServiceLocator.INSTANCE.setModernFiresRepository(null);
        // Built last because it creates the app's services, whose onCreate can already read the
        // properties set above.
        host = new AppHost();
    }

    @After
    public void stopStandIns() {
        // host is null when setup failed before it was built.
        if (host != null) host.stop();
        ITAMachine.stopMachine();
        StandIns.stop();
    }

    protected ModernFiresRepository repository() {
        return ((ModrenFiresApplication) host.app).getModernFiresRepository();
    }

    /** Starts the app at its launcher screen. */
    protected Activity launch() throws Exception {
        return host.start(new Intent(host.app, SplashActivity.class));
    }

    /** Waits (up to 60 s: the first test of a run also starts Robolectric) until the screen on top is of this class, and returns it. */
    protected <T extends Activity> T awaitScreen(Class<T> screen) throws Exception {
        // await returns false on timeout, and the error then names the screen that is actually on
        // top.
        if (!host.await(60000, () -> screen.isInstance(host.current()))) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", screen is "
                    + (host.current() == null ? "none" : host.current().getClass().getSimpleName()));
        }
        // Casts the top activity, which the condition has just matched.
        return screen.cast(host.current());
    }

    /** Types into a view, clicks it or goes back, as the start command's steps do. */
    protected void step(String line) throws Exception {
        host.step(line);
    }
}
