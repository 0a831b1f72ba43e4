package com.elsatix.modernfires.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.elsatix.basedatamodule.bean.itabean.Device;
import com.elsatix.basedatamodule.callback.RemoteCallback;
import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.main.MainActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import com.elsatix.standin.CloudStandIn;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The detail screen as a user drives it: each control reaches the cloud stand-in's device, and the
 * screen follows the state the device pushes back (0xA100).
 */
public class DetailControlTest extends AppTestBase {
    private static final String F = "F0E1D2C3B4A50001";
    private String deviceId;

    @Test
    public void powerFlameAndLight() throws Exception {
        login();
        deviceId = F;
        host.find("cl_item").performClick(); // the list's first device
        awaitScreen(DetailActivity.class);
        host.settle(1000);
        assertTrue(host.find("btn_flame").getAlpha() < 1);
        tap("btn_switch", "PowerSwitch", "1",
                () -> host.find("btn_switch").isSelected() && host.find("btn_flame").getAlpha() == 1);

        click("btn_flame");
        tap("tv_frame", "FlameColor", "1", () -> text("tv_frame").equals("Blue"));
        tap("tv_light", "FlameDimmer", "4", () -> text("tv_light").equals("F1"));
        tap("tv_speed", "FlameSpeed", "0", () -> text("tv_speed").equals("01"));

        click("btn_toplight");
        tap("cv3", "CarbonLamp", "\u0003\u0004", () -> host.find("cv3").isSelected() && !host.find("cv1").isSelected());
        host.find("btn_toplight").performLongClick(); // the top lamp now: colour 1, brightness 5
        host.settle(200);
        assertTrue(host.find("cv1").isSelected() && ((android.widget.SeekBar) host.find("sb_light")).getProgress() == 5);
        tap("cv7", "TopLamp", "\u0007\u0005", () -> host.find("cv7").isSelected());
        dragTo(host.find("sb_light"), 0.4f);
        assertTrue(host.await(5000, () -> "\u0007\u0002".equals(prop("TopLamp"))
                && ((android.widget.SeekBar) host.find("sb_light")).getProgress() == 2));

        tap("btn_switch", "PowerSwitch", "0", () -> !host.find("btn_switch").isSelected()
                && host.find("btn_flame").getAlpha() < 1 && host.find("ly_fire").isShown());
        host.find("tv_frame").performClick();
        host.settle(500);
        assertEquals("off: no command", "1", prop("FlameColor"));
    }

    @Test
    public void temperatureHeatUnitAndLock() throws Exception {
        login();
        open(F, "E004115F");
        tap("btn_switch", "PowerSwitch", "1", () -> host.find("btn_temp").getAlpha() == 1);
        click("btn_temp");
        assertEquals("22℃", text("temp_seek/0/1"));
        tap("temp_seek/0/2", "TempSet", "23", () -> text("temp_seek/0/1").equals("23℃"));
        tap("temp_seek/0/0", "TempSet", "22", () -> text("temp_seek/0/1").equals("22℃"));
        click("iv_setting");
        tap("ll_unit", "Unit", "1", () -> text("temp_seek/0/1").equals("72℉"));

        click("btn_heat");
        tap("heat_seek/0/2", "Heat", "1", () -> text("heat_seek/0/1").equals("H1"));
        click("iv_setting");
        tap("ll_heat_enable", "HeatSwitch", "1", () -> host.find("btn_heat").getAlpha() < 1
                && byId("heat_seek").getVisibility() == View.GONE);

        tap("iv_lock", "Lock", "1", () -> host.find("v_lock").isShown() && host.find("iv_lock").isSelected());
        tap("iv_lock", "Lock", "0", () -> !byId("v_lock").isShown());
    }

    @Test
    public void timers() throws Exception {
        login();
        open(F, "E004115F");
        tap("btn_switch", "PowerSwitch", "1", () -> host.find("btn_time").getAlpha() == 1);
        click("btn_time");

        // an on-timer: 07:30, 22 °C, Monday and Wednesday
        click("tv_add");
        picker("np_hour").setValue(7);
        picker("np_min").setValue(30);
        picker("np_temp").setValue(22);
        click("ll_mon");
        click("ll_wed");
        tap("tv_determine", "TurnOn3", "\u0001\u0007\u001e\u0016", () -> text("rv_time/1/0/0").equals("07:30")
                && text("rv_time/1/0/2").equals("22℃") && text("rv_time/1/1").equals("Monday  Wednesday  "));
        assertEquals("\u0001\u0007\u001e\u0016", prop("TurnOn1"));

        // an off-timer (no temperature): 23:00, Friday
        click("rv_time/2/1/2");
        assertEquals(View.GONE, tempPicker().getVisibility());
        picker("np_hour").setValue(23);
        click("ll_fri");
        tap("tv_determine", "TurnOff5", "\u0001\u0017\u0000\u001f", () -> text("rv_time/3/1").equals("Friday  "));

        // edit the on-timer: an hour later, and Saturday too
        click("rv_time/1");
        scrollDown(picker("np_hour"));
        click("ll_sat");
        tap("tv_determine", "TurnOn6", "\u0001\u0008\u001e\u0016", () -> text("rv_time/1/0/0").equals("08:30")
                && text("rv_time/1/1").equals("Monday  Wednesday  Saturday  "));
        assertEquals("\u0001\u0008\u001e\u0016", prop("TurnOn1"));

        // delete it: its days are switched off, the row goes
        click("rv_time/1");
        tap("tv_delete", "TurnOn1", "\u0000\u0008\u001e\u0016", () -> text("rv_time/1/1/0").equals(
                host.app.getString(com.elsatix.modernfires.R.string.text_time_turn_off)));

        // switch the groups on
        tap("rv_time/0/1/1", "TurnOnSwitch", "1", () -> ((CompoundButton) host.find("rv_time/0/1/1")).isChecked());
        tap("rv_time/1/1/1", "TurnOffSwitch", "1", () -> ((CompoundButton) host.find("rv_time/1/1/1")).isChecked()
                && host.find("btn_time").isSelected());
    }

    @Test
    public void buttonsFollowTheModel() throws Exception {
        login();
        open("F0E1D2C3B4A50002", "E004115G");
        assertEquals(View.INVISIBLE, byId("btn_toplight").getVisibility());
        assertTrue(host.find("btn_heat").isShown() && host.find("btn_temp").isShown() && host.find("iv_setting").isShown());
        tap("btn_switch", "PowerSwitch", "1", () -> host.find("btn_flame").getAlpha() == 1);
        // flame colours 0..2 on this model, 2 and up shown as orange & blue
        tap("tv_frame", "FlameColor", "1", () -> text("tv_frame").equals("Blue"));
        tap("tv_frame", "FlameColor", "2", () -> text("tv_frame").equals(
                host.app.getString(com.elsatix.modernfires.R.string.text_fire_orange_blue)));
        tap("tv_frame", "FlameColor", "0", () -> text("tv_frame").equals("Orange"));
        host.current().finish();
        host.settle(200);

        open("F0E1D2C3B4A50003", "E004115H");
        for (String hidden : new String[]{"btn_heat", "btn_temp", "iv_setting"}) {
            assertEquals(hidden, View.INVISIBLE, byId(hidden).getVisibility());
        }
        assertTrue(host.find("btn_toplight").isShown());
        tap("btn_switch", "PowerSwitch", "1", () -> host.find("btn_time").getAlpha() == 1);
        click("btn_time");
        click("tv_add");
        assertEquals(View.INVISIBLE, tempPicker().getVisibility());
    }

    @Test
    public void refusedControlShowsItsError() throws Exception {
        login();
        open(F, "E004115F");
        tap("btn_switch", "PowerSwitch", "1", () -> host.find("btn_flame").getAlpha() == 1);
        // meanwhile the device is unbound on the server
        repository().unBindDevice(repository().aflamoState().userId(), F, new RemoteCallback<Void>() {
            @Override public void onSuccess(Void data) { }
            @Override public void onFail(int errorCode, String message) { }
            @Override public void onLoading() { }
        });
        assertTrue(host.await(5000, () -> cloud.deviceOwner(F) == null));
        host.find("tv_frame").performClick();
        assertTrue(host.await(5000, () -> "The device is not bound".contentEquals(
                String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals("0", prop("FlameColor"));
        assertEquals("Orange", text("tv_frame"));
    }

    private void login() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        ((TextView) host.find("edit_login_phone")).setText(USER);
        ((TextView) host.find("edit_login_password")).setText(PASSWORD);
        host.find("btn_login").performClick();
        awaitScreen(MainActivity.class);
    }

    /** Opens the detail screen of a device, as the list does. */
    private void open(String id, String model) throws Exception {
        deviceId = id;
        Device device = new Device(null, null, null, id, null, CloudStandIn.DEVICE_TYPES.get(model),
                null, null, null, null, null, null, null);
        host.start(new Intent(host.app, DetailActivity.class).putExtra(DetailActivity.DEVICE_OBJECT, device));
        awaitScreen(DetailActivity.class);
        host.settle(1000);
    }

    /** Clicks; the device's property becomes value, and then the screen shows it. */
    private void tap(String view, String key, String value, BooleanSupplier screen) throws Exception {
        host.find(view).performClick();
        assertTrue(view + ": " + key + " is " + prop(key), host.await(5000, () -> value.equals(prop(key))));
        assertTrue(view + ": screen is\n" + host.screen(), host.await(5000, () -> {
            try {
                return screen.getAsBoolean();
            } catch (RuntimeException notYet) { // e.g. a row not there yet
                return false;
            }
        }));
    }

    /** A click that only opens or switches a panel or dialog. */
    private void click(String view) throws Exception {
        host.find(view).performClick();
        host.settle(200);
    }

    /** A view of the detail screen, shown or not. */
    private View byId(String id) {
        return host.current().findViewById(host.app.getResources().getIdentifier(id, "id", host.app.getPackageName()));
    }

    private String prop(String key) {
        return cloud.deviceProperties(deviceId).get(key);
    }

    private String text(String view) {
        return ((TextView) host.find(view)).getText().toString();
    }

    private NumberPicker picker(String id) {
        return (NumberPicker) host.find(id);
    }

    /** The timer dialog's temperature wheel, shown or not. */
    private View tempPicker() {
        return host.find("np_hour").getRootView().findViewById(com.elsatix.modernfires.R.id.np_temp);
    }

    /** One step of the wheel, as the down key (or a short swipe) moves it. */
    private void scrollDown(NumberPicker picker) throws Exception {
        int to = picker.getValue() + 1;
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(host.await(3000, () -> {
            picker.computeScroll();
            return picker.getValue() == to;
        }));
    }

    /** Drags the upright bar's thumb to this share of its height (from the bottom) and lets go. */
    private void dragTo(View bar, float share) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() / 2f;
        float y = bar.getHeight() - bar.getPaddingBottom()
                - share * (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getPaddingTop(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }
}
