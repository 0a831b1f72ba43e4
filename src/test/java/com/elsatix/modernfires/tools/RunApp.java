/*
 * Runs AppLauncher through JUnitCore, so a full Robolectric session drives the app outside the
 * test suite. The exit status tells whether it passed.
 */
package com.elsatix.modernfires.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start outside the test suite: Robolectric is the Android host. Runs {@link AppLauncher}
 * (a Robolectric "test" whose name surefire does not pick up) and exits with its result.
 * Options (system properties): app.steps=FILE of user steps, app.out=path prefix of the PNG screens,
 * app.qualifiers=Robolectric device qualifiers (e.g. w360dp-h640dp-xhdpi).
 */
public final class RunApp {
    private RunApp() {}

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            // Prints only the stack traces of failures, on stderr.
            System.err.println(f.getTrace());
        }
        // Exit status 0 only on success; System.exit also ends the JVM while threads that the app
        // or StandIns started are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
