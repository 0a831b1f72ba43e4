/*
 * Plays the Android system around a Robolectric application, driven from a single test thread. The
 * constructor wires the manifest's services once. start() and every later pump() then move
 * Robolectric's clock by wall time and turn the app's queued startService and startActivity
 * requests into lifecycle calls on the services map and the stack list. settle, await and step
 * loop over pump with short sleeps, so that work posted from network threads gets in. find,
 * windows, screen and screenshot read the same top of the stack together with the framework's
 * window list, so they only see what the last pump left.
 */
package com.elsatix.modernfires.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Does the part of the Android host that Robolectric leaves to its caller: the user has granted the
 * manifest's permissions; the manifest's services are created when the app starts and their binder is
 * handed to the app's bindService, and startService intents reach their onStartCommand; the activities
 * the app starts are created on a back stack (CLEAR_TOP honoured), finished ones are destroyed and the
 * one below resumes. Used by the start command ({@link AppLauncher}) and the tests.
 */
public final class AppHost {
    /**
     * The Robolectric application of this test, which tests also use for strings and prefs.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The back stack, with the bottom first and the top as the last element.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Keyed by the manifest's class name, which is what pump matches against a started intent's
     * component.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Raised by one for each delivered startService, so the first onStartCommand gets id 1.
     */
    private int startId;
    /**
     * Compared by identity, so a toast is printed once and not again on every later pump.
     */
    private CharSequence lastToast;
    /**
     * Starts at construction time, so the first pump advances the clock by the time since the host
     * was made.
     */
    private long lastPump = System.currentTimeMillis();

    @SuppressWarnings("unchecked")
    public AppHost() throws Exception {
        // Both flags are needed to fill requestedPermissions and services; either array stays null
        // when the manifest declares none, hence the null checks.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_SERVICES | PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        // With the property empty, the default network of Robolectric is left in place.
        String wifi = System.getProperty("app.wifi", "");
        if (!wifi.isEmpty()) connectWifi(wifi);
        // The return comes after permissions and Wi-Fi, so those are set up even in an app without
        // services.
        if (info.services == null) return;
        for (ServiceInfo s : info.services) {
            ServiceController<? extends Service> controller =
                    Robolectric.buildService((Class<? extends Service>) Class.forName(s.name)).create();
            services.put(s.name, controller);
            ComponentName name = new ComponentName(app.getPackageName(), s.name);
            // onBind is called once per service, and every later bindService to that component
            // receives this same binder.
            shadowOf(app).setComponentNameAndServiceForBindService(name,
                    controller.get().onBind(new Intent().setComponent(name)));
        }
    }

    /** The phone is on the Wi-Fi network ssid (setting app.wifi; unset, Robolectric's mobile network). */
    public void connectWifi(String ssid) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        // Also marks the active network as connected Wi-Fi, so code that asks ConnectivityManager
        // agrees with the SSID that WifiManager reports.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Starts the first activity, as the launcher does. */
    public Activity start(Intent intent) throws Exception {
        launch(intent);
        pump();
        return current();
    }

    /** The activity on top of the back stack, or null once the app has finished them all. */
    public Activity current() {
        // Returns null when the stack is empty.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper, with Robolectric's clock moved on by the real time since the last call (so
     * delayed work comes due), and delivers what the app asked of the host since then.
     */
    public void pump() throws Exception {
        long now = System.currentTimeMillis();
        // Moves the clock by real elapsed time. For example, if 120 ms passed since the last pump,
        // a postDelayed of 100 ms runs now; max(0, ...) keeps a backward step of the wall clock
        // from asking for a negative duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - lastPump)));
        lastPump = now;
        Intent intent;
        // Services are served before activities; a startService for a class not in the map is
        // drained and dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ServiceController<? extends Service> s = services.get(intent.getComponent().getClassName());
            if (s != null) s.get().onStartCommand(intent, 0, ++startId);
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) launch(intent);
        // Walks from the top down, so removing an entry never shifts one still to be visited.
        // Example: with [A, B, C] where B and C are finishing, C goes and B is restarted; then B,
        // now the top, goes and A resumes.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                end(stack.remove(i), top);
                if (top && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            }
        }
        // A second idle runs what the lifecycle calls above just posted.
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + toast);
        lastToast = toast;
    }

    /** Pumps for about the given time, so work posted back from the network threads lands. */
    public void settle(long millis) throws Exception {
        // The do-while pumps at least once, even for 0 ms; the 20 ms sleep gives background
        // threads time to post their results.
        long end = System.currentTimeMillis() + millis;
        do {
            pump();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Pumps until the condition holds or the time is up; returns the condition. */
    public boolean await(long millis, java.util.function.BooleanSupplier condition) throws Exception {
        // The condition is tested before the first pump, so a condition that already holds returns
        // true at once; false comes only after the deadline has passed.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            pump();
            Thread.sleep(20);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        // Requires an explicit intent: its component names the activity class to build.
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Pops the nearest instance of the class and everything above it. The instance itself is
        // destroyed and recreated rather than reused, as Android does for a standard launch mode
        // without FLAG_ACTIVITY_SINGLE_TOP. Example: launching Main over [Login, Main, Settings]
        // destroys Settings and Main, then builds a new Main on top of Login.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() != cls) continue;
                for (boolean top = true; stack.size() > i; top = false) end(stack.remove(stack.size() - 1), top);
                break;
            }
        }
        // The old top is paused and stopped before the new one is set up; visible() attaches the
        // new window, so that isShown and find work on its views.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup().visible());
    }

    /** Destroys an activity; only the top one is still resumed. */
    private static void end(ActivityController<? extends Activity> c, boolean top) {
        // Skips a controller that has already been destroyed.
        if (c.get().isDestroyed()) return;
        // Lower activities were already stopped by launch, so they go straight to destroy.
        if (top) c.pause().stop();
        c.destroy();
    }

    /** One user step (the view it names is waited for, up to 15 s): type ID TEXT | click ID | longclick ID | back | wait SECONDS | show. */
    public void step(String line) throws Exception {
        // Splits into at most three parts, so typed text keeps its spaces: "type et_name Ann Lee"
        // gives the text "Ann Lee".
        String[] part = line.trim().split("\\s+", 3);
        // The wait does not fail by itself: a view that never shows makes the find below throw
        // with its name. wait is excluded because its second part is a number of seconds.
        if (part.length > 1 && !part[0].equals("wait")) await(15000, () -> shows(part[1]));
        switch (part[0]) {
            case "type":
                ((TextView) find(part[1])).setText(part.length > 2 ? part[2] : "");
                break;
            case "click":
                find(part[1]).performClick();
                break;
            case "longclick":
                find(part[1]).performLongClick();
                break;
            case "back":
                // Back goes to the topmost window, so an open dialog receives it before the
                // activity.
                View top = windows().get(windows().size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                // Fractional seconds work: "wait 0.5" settles for 500 ms, and the step returns
                // without the extra second.
                settle((long) (Double.parseDouble(part[1]) * 1000));
                return;
            case "show":
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        // Every other step is followed by a second of pumping, so answers and new screens land
        // before the next step looks.
        settle(1000);
    }

    /** Whether the screen shows the view {@link #find} looks for. */
    public boolean shows(String name) {
        // Any runtime exception from find counts as not shown, including a bad path segment.
        try {
            find(name);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The visible view with this id name in the topmost window that has it; "ID/N/M" is child M of
     * child N of that view (for views without an id).
     */
    public View find(String name) {
        // The index must be above 0, so a name that starts with '/' is not treated as a path; each
        // later segment indexes into the previous view, which must be a ViewGroup.
        if (name.indexOf('/') > 0) {
            String[] path = name.split("/");
            View v = find(path[0]);
            for (int i = 1; i < path.length; i++) v = ((ViewGroup) v).getChildAt(Integer.parseInt(path[i]));
            return v;
        }
        // The prefix is 8 characters long: "android:button1" looks up button1 in the android
        // package instead of the app's.
        boolean android = name.startsWith("android:");
        int id = app.getResources().getIdentifier(android ? name.substring(8) : name, "id",
                android ? "android" : app.getPackageName());
        List<View> windows = windows();
        // Searches from the topmost window down, so a dialog's view wins over the same id in the
        // activity; a hidden match is skipped and lower windows are still tried.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalStateException("no view @id/" + name + " on the screen");
    }

    /** The top activity's window, then the dialogs and pop-ups over it, the topmost last. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = current();
        if (top == null) return out;
        // The activity's decor is always first, whatever its place in the window list.
        View decor = top.getWindow().getDecorView();
        out.add(decor);
        for (View v : rootViews()) {
            // Drops detached windows and those of other activities, such as a dialog left open by
            // an activity lower on the stack.
            if (v != decor && v.isAttachedToWindow() && activityOf(v.getContext()) == top) out.add(v);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() {
        try {
            // Reads the framework's private list of root views; copying it keeps later window
            // changes out of the loop in windows().
            Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps wrappers such as a dialog's themed context until the Activity is found; the
        // application context gives null, so its windows are left out.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The screen as text: each window's view tree with ids, bounds and texts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = current();
        out.append("screen: ").append(top == null ? "(app finished)" : top.getClass().getName()).append('\n');
        for (View w : windows()) dump(w, "  ", out);
        return out.toString();
    }

    private static void dump(View v, String indent, StringBuilder out) {
        // GONE views are left out together with their children, while INVISIBLE ones are listed
        // with a mark.
        if (v.getVisibility() == View.GONE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" @id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                // An id with no resource entry name, such as a generated one, is printed in hex.
                out.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        int[] xy = new int[2];
        // Coordinates are relative to each view's own window, so a dialog's views start near 0,0.
        v.getLocationInWindow(xy);
        out.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) out.append(" (invisible)");
        if (!v.isEnabled()) out.append(" (disabled)");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }

    /** Real pixels (NATIVE graphics): the activity, with each dialog or pop-up centred over it. */
    public void screenshot(File file) throws Exception {
        List<View> windows = windows();
        // Writes no file when there is no activity or its decor has not been laid out.
        if (windows.isEmpty() || windows.get(0).getWidth() == 0) return;
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        for (View w : windows.subList(1, windows.size())) {
            // Darkens everything drawn so far before each overlay, so with two dialogs the
            // activity is dimmed twice. A 900x600 dialog over a 1080x1920 base is drawn at (90,
            // 660).
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            int save = canvas.save();
            canvas.translate((base.getWidth() - w.getWidth()) / 2f, (base.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restoreToCount(save);
        }
        // Creates the output folder if it is missing.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Ends the activities and services, as the system does when the app is closed. */
    public void stop() {
        // Only the first popped activity is the resumed one; the services are destroyed after all
        // activities.
        for (boolean top = true; !stack.isEmpty(); top = false) end(stack.remove(stack.size() - 1), top);
        for (ServiceController<? extends Service> s : services.values()) s.destroy();
    }
}
