/*
 * A manual run of the app rather than a check. It applies the optional device qualifiers, starts
 * the local cloud and fireplace through StandIns, then builds an AppHost and opens the manifest's
 * launcher activity. Each line of the steps file is then handed to AppHost.step, and the screen
 * dump and a numbered PNG follow every step. StandIns is stopped in a finally block, whatever the
 * steps do.
 */
package com.elsatix.modernfires.tools;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import com.elsatix.standin.CloudStandIn;
import com.elsatix.standin.StandIns;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the cloud and fireplace stand-ins (stubs/, seeded from app.seed), launches the manifest's
 * LAUNCHER activity through {@link AppHost}, then runs the steps of the file
 * given as app.steps, one a line ('#' starts a comment):
 *   type ID TEXT | click ID | longclick ID | back | wait SECONDS | show
 * ID is a view id name of the app ("btn_login") or of Android ("android:button1", a dialog's yes).
 * After each step it prints the screen (windows, view tree with texts, the latest toast) and writes
 * a PNG (app.out-N.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("app.qualifiers", "");
        // Set before AppHost builds any activity, so that every screen resolves its resources for
        // these qualifiers.
        if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        File out = new File(System.getProperty("app.out", "target/app-screen")).getAbsoluteFile();
        String seed = System.getProperty("app.seed", "");
        // Integer.getInteger falls back to the default when ita.port is unset or not a number. The
        // store sits beside the PNGs: with app.out at target/app-screen, it goes to
        // target/standins. An empty app.seed passes null.
        CloudStandIn cloud = StandIns.start(Integer.getInteger("ita.port", CloudStandIn.DEFAULT_PORT),
                new File(out.getParentFile(), "standins"), seed.isEmpty() ? null : new File(seed));
        StandIns.trustInThisJvm();
        cloud.setVerbose(true);
        System.out.println("stand-ins: cloud tls 127.0.0.1:" + cloud.getPort() + ", fireplace "
                + StandIns.fireplace().getDeviceId());
        try {
            run(out);
        } finally {
            StandIns.stop();
        }
    }

    private void run(File out) throws Exception {
        AppHost host = new AppHost();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(host.app.getPackageName());
        List<ResolveInfo> found = host.app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        // If several activities match, the first one found is used.
        main.setClassName(host.app.getPackageName(), found.get(0).activityInfo.name);
        System.out.println("launching " + main.getComponent().getClassName()
                + " in " + host.app.getClass().getName());
        host.start(main);
        System.out.print(host.screen());

        List<String> steps = new ArrayList<>();
        String file = System.getProperty("app.steps", "");
        if (!file.isEmpty()) {
            steps.addAll(Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8));
        } else {
            // Without a steps file, the screen is printed once more and delayed work gets six
            // seconds to run.
            steps.add("show");
            steps.add("wait 6");
        }
        int n = 0;
        for (String line : steps) {
            line = line.trim();
            // Blank and '#' lines are not numbered, so the third real step writes app-screen-3.png
            // whatever comments come before it.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("== step " + (++n) + ": " + line);
            host.step(line);
            System.out.print(host.screen());
            File png = new File(out.getPath() + "-" + n + ".png");
            host.screenshot(png);
            System.out.println("wrote " + png);
        }
        host.stop();
    }
}
