/*
 * Logs in through the UI, opens a device's detail screen, and checks which generated data-binding
 * classes inflate its layouts. openFirstDevice drives login and the device list with AppTestBase's
 * step and awaitScreen and returns the DetailActivity. The tests then read bindings from the
 * fragment in R.id.container. The first test swaps in a CDetailFragment that carries the same
 * Device parcel the activity received. The qualifier tests let the activity's own DetailFragment
 * inflate and use fireSetting to reach its lyFire include. Each test ends by stepping back off the
 * detail screen.
 */
package com.elsatix.modernfires.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.databinding.ViewDataBinding;
import com.elsatix.basedatamodule.bean.itabean.Device;
import com.elsatix.modernfires.R;
import com.elsatix.modernfires.databinding.CDetailFragBinding;
import com.elsatix.modernfires.databinding.CDetailFragBindingImpl;
import com.elsatix.modernfires.databinding.DetailFragBinding;
import com.elsatix.modernfires.databinding.LayoutFireSettingBindingImpl;
import com.elsatix.modernfires.databinding.LayoutFireSettingBindingLongImpl;
import com.elsatix.modernfires.databinding.LayoutFireSettingBindingXxhdpiImpl;
import com.elsatix.modernfires.login.LoginActivity;
import com.elsatix.modernfires.main.MainActivity;
import com.elsatix.modernfires.tools.AppTestBase;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The detail screen's layouts bind: detail_fragment_c through CDetailFragment (which no app code
 * creates, so the test puts it into DetailActivity itself), and layout_fire_setting in each of its
 * resource variants (layout/, layout-xxhdpi/, layout-long/).
 */
public class DetailLayoutsTest extends AppTestBase {

    @Test
    public void cDetailFragmentBindsDetailFragmentC() throws Exception {
        DetailActivity detail = openFirstDevice();
        // The fragment gets the very Device the activity was started with, so the view-model check
        // at the end can compare device ids.
        Device device = detail.getIntent().getParcelableExtra(DetailActivity.DEVICE_OBJECT);
        CDetailFragment fragment = CDetailFragment.Companion.newInstance();
        Bundle args = new Bundle();
        args.putParcelable(DetailActivity.DEVICE_OBJECT, device);
        fragment.setArguments(args);
        // commitNow runs the replace synchronously, so the binding exists before the asserts;
        // settle(500) then lets queued main-thread work run.
        detail.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        host.settle(500);

        CDetailFragBinding binding = fragment.getMViewDataBinding();
        // With default qualifiers the plain layout/ Impl classes are expected; the two tests below
        // expect the qualifier-specific ones instead.
        assertTrue(binding instanceof CDetailFragBindingImpl);
        assertTrue(binding.lyFire instanceof LayoutFireSettingBindingImpl);
        assertEquals(fragment.requireView(), binding.getRoot());
        // Every bound view and include root must be non-null, because a view id absent from a
        // layout variant leaves its binding field null.
        for (Object view : new Object[]{binding.btnSwitch, binding.btnFlame, binding.btnLight, binding.btnSpeed,
                binding.btnTime, binding.btnToplight, binding.btnHeat, binding.btnTemp, binding.ivSetting,
                binding.ivLock, binding.vLock, binding.rvTime, binding.tvRoomTemp, binding.sbSpeak,
                binding.lyTopLight.getRoot(), binding.toolbar.getRoot(), binding.lyFire.getRoot()}) {
            assertNotNull(view);
        }
        assertNotNull(binding.rvTime.getAdapter());
        // The view model must have taken its Device from the arguments bundle set above.
        assertEquals(device.getDevice_id(), fragment.getMViewModel().getDevice().getDevice_id());
        step("back");
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void detailBindsTheXxhdpiFireSetting() throws Exception {
        assertTrue(fireSetting(openFirstDevice()) instanceof LayoutFireSettingBindingXxhdpiImpl);
        step("back");
    }

    @Test
    @Config(qualifiers = "long")
    public void detailBindsTheLongFireSetting() throws Exception {
        assertTrue(fireSetting(openFirstDevice()) instanceof LayoutFireSettingBindingLongImpl);
        step("back");
    }

    /**
     * Casts the fragment in R.id.container to DetailFragment, so it is only called on the activity
     * as opened, before anything replaces that fragment.
     */
    private static ViewDataBinding fireSetting(DetailActivity detail) {
        DetailFragBinding binding = ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.container)).getMViewDataBinding();
        return binding.lyFire;
    }

    private DetailActivity openFirstDevice() throws Exception {
        launch();
        awaitScreen(LoginActivity.class);
        step("type edit_login_phone " + USER);
        step("type edit_login_password " + PASSWORD);
        step("click btn_login");
        awaitScreen(MainActivity.class);
        // The device list fills after MainActivity appears, so find is retried for up to 5 s. An
        // IllegalStateException means the row is not there yet, and any other exception fails the
        // test.
        assertTrue(host.await(5000, () -> {
            try {
                host.find("cl_item");
                return true;
            } catch (IllegalStateException notYet) {
                return false;
            }
        }));
        // A device row now exists, so this click opens DetailActivity.
        step("click cl_item");
        return awaitScreen(DetailActivity.class);
    }
}
