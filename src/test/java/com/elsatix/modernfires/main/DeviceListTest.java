/*
 * Tests the device list after login: the four devices in order, opening one, reloading on return,
 * and unbinding behind a confirmation dialog. logIn waits until four rows are attached. shownIds
 * reads each attached row's tv_device_id text, so it reflects what the RecyclerView shows at that
 * moment. Server-side changes go through the app's own repository and are confirmed with
 * cloud.deviceOwner before the UI is checked.
 */
package com.elsatix.modernfires.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elsatix.basedatamodule.bean.itabean.Device;
import com.elsatix.modernfires.R;
import com.elsatix.modernfires.detail.DetailActivity;
import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Device list: the user's devices, reload on return, tap to detail, unbind. */
public class DeviceListTest extends AppTestBase {
    private static final String D1 = "F0E1D2C3B4A50001", D2 = "F0E1D2C3B4A50002",
            D3 = "F0E1D2C3B4A50003", D4 = "F0E1D2C3B4A50004";

    @Test
    public void showsTheDevicesOpensOneAndReloadsWhenTheScreenComesBack() throws Exception {
        MainActivity main = logIn();
        assertEquals(Arrays.asList(D1, D2, D3, D4), shownIds(main));

        // Row 1 holds D2, so the detail intent must carry D2 with type E004115G.
        rows(main).getChildAt(1).performClick();
        DetailActivity detail = awaitScreen(DetailActivity.class);
        Device device = detail.getIntent().getParcelableExtra(DetailActivity.DEVICE_OBJECT);
        assertEquals(D2, device.getDevice_id());
        assertEquals(Device.DeviceType.E004115G, device.getDeviceType());

        // meanwhile a device is unbound on the server (here through the app's own repository)
        repository().unBindDevice(repository().aflamoState().userId(), D4, null);
        assertTrue(host.await(5000, () -> cloud.deviceOwner(D4) == null));
        step("back");
        awaitScreen(MainActivity.class);
        // D4 can only disappear through a reload when MainActivity returns, because the server
        // changed while the detail screen was open.
        assertTrue(host.await(5000, () -> shownIds(main).equals(Arrays.asList(D1, D2, D3))));
    }

    @Test
    public void unbindAsksFirstNoKeepsTheDeviceYesRemovesItFromListAndServer() throws Exception {
        MainActivity main = logIn();
        // The long click hits the first cl_item, D1; android:button2 is the dialog's negative
        // button, so nothing may change.
        step("longclick cl_item");
        step("click android:button2");
        assertEquals(Arrays.asList(D1, D2, D3, D4), shownIds(main));
        assertEquals(USER, cloud.deviceOwner(D1));

        step("longclick cl_item");
        step("click android:button1");
        // The positive button unbinds D1: the rows drop to D2, D3 and D4, and the server clears
        // D1's owner.
        assertTrue(host.await(5000, () -> shownIds(main).equals(Arrays.asList(D2, D3, D4))));
        assertNull(cloud.deviceOwner(D1));
    }

    @Test
    public void unbindTheServerRefusesOnlyHidesTheWaitingDialog() throws Exception {
        MainActivity main = logIn();
        repository().unBindDevice(repository().aflamoState().userId(), D1, null);
        // D1 is unbound without the list knowing, so its row stays and the server refuses the
        // unbind that follows.
        assertTrue(host.await(5000, () -> cloud.deviceOwner(D1) == null));

        step("longclick cl_item");
        step("click android:button1"); // the server answers 13: not bound
        MainFragment fragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Checks both that a waiting dialog was created and that it is no longer showing, while
        // the list keeps all four devices.
        assertTrue(host.await(3000, () -> fragment.getMWaitingDialog() != null && !fragment.getMWaitingDialog().isShowing()));
        assertEquals(Arrays.asList(D1, D2, D3, D4), shownIds(main));
    }

    private MainActivity logIn() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        step("type edit_login_phone " + USER);
        step("type edit_login_password " + PASSWORD);
        step("click btn_login");
        MainActivity main = awaitScreen(MainActivity.class);
        // Waiting for four attached rows keeps shownIds from reading a half-filled list.
        assertTrue(host.await(5000, () -> rows(main).getChildCount() == 4));
        return main;
    }

    private static RecyclerView rows(MainActivity main) {
        return main.findViewById(R.id.rv_device_list);
    }

    private static List<String> shownIds(MainActivity main) {
        List<String> ids = new ArrayList<>();
        RecyclerView rows = rows(main);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ids.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_device_id)).getText().toString());
        }
        return ids;
    }
}
