/*
 * Drives DetailViewModel directly under Robolectric. It feeds praseDeviceState key-value maps and
 * checks the observable fields, enable flags and the Bundles sent back through the repository. The
 * repository is a dynamic proxy over both ModernFiresRepository and ModernFiresState, so
 * aflamoState returns the proxy itself and every userControlDevice call lands in sent. The view
 * model keeps its state between calls, so each test parses several maps in order and checks what a
 * later map keeps or overrides. The timer test also builds TimeBean values and a TimeSetAdapter
 * over the same view model.
 */
package com.elsatix.modernfires.detail

import android.os.Bundle
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.ModernFiresState
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.modernfires.bean.TimeBean
import com.elsatix.modernfires.detail.adapter.TimeSetAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** DetailViewModel's reading of the device state and the timer bytes, and the limits of its controls. */
@RunWith(RobolectricTestRunner::class)
class DetailStateParserTest {
    /** What the view model sent through the repository's userControlDevice. */
    private val sent = mutableListOf<Bundle>()

    /** A repository (and its state, user "U1") that only records the controls. */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(ModernFiresRepository::class.java, ModernFiresState::class.java)) { self, method, args ->
        when (method.name) {
            "aflamoState" -> self
            "userId" -> "U1"
            "userControlDevice" -> sent.add(args[2] as Bundle).let { null }
            else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
    } as ModernFiresRepository

    /**
     * Each test gets a fresh view model with an E004115F Device. JUnit creates a new test instance
     * per method, so sent starts empty in every test.
     */
    private fun viewModel() = DetailViewModel(repository, RuntimeEnvironment.getApplication()).apply {
        device = Device(null, null, null, "F0E1D2C3B4A50001", null, Device.DeviceType.E004115F.key,
                null, null, null, null, null, null, null)
    }

    @Test
    fun eachKeySetsItsField() {
        val vm = viewModel()
        // CarbonLamp has two characters, colour then brightness, while TopLamp has three.
        vm.praseDeviceState(mapOf("PowerSwitch" to "1", "TempSet" to "25", "FlameSpeed" to "2",
                "FlameDimmer" to "5", "FlameColor" to "4", "CarbonLamp" to "\u0003\u0002",
                "TopLamp" to "\u0007\u0005\u0001", "Heat" to "2", "HeatSwitch" to "0", "Lock" to "1",
                "TurnOnSwitch" to "1", "TurnOffSwitch" to "0"))
        assertTrue(vm.powerSwitch.get()!! && vm.flameSwitchEnable.get()!! && vm.timeSwitchEnable.get()!!)
        assertEquals(25, vm.tempSet.get())
        assertTrue(vm.tempSwitch.get()!!)
        assertEquals(listOf(2, 5, 4), listOf(vm.flameSpeed.get(), vm.flameDimmer.get(), vm.flameColor.get()))
        // the carbon lamp (shown first): colour 3 lights the third swatch, brightness 2 on the bar
        assertEquals(3, vm.carbonLight.get())
        // circleArray is zero-based: colour 3 lights index 2 and no other swatch.
        assertEquals(listOf(2), vm.circleArray.indices.filter { vm.circleArray[it].get() })
        assertEquals(2, vm.topLightOrCarbonBrightness.get())
        // a lamp value that is not exactly two bytes is ignored
        assertEquals(1, vm.topLight.get())
        assertEquals(2, vm.heat.get())
        // HeatSwitch 0 leaves both the heat and temperature controls enabled; the next test shows
        // that 1 disables them.
        assertTrue(vm.heatSwitchEnable.get()!! && vm.tempSwitchEnable.get()!!)
        assertTrue(vm.lockSwitch.get()!!)
        assertTrue(vm.onTimeSwitch.get()!!)
        assertFalse(vm.offTimeSwitch.get()!!)
    }

    @Test
    fun heatSwitchAndPowerOffDisableControls() {
        val vm = viewModel()
        // This map has no TempSet, so the flags here come from PowerSwitch and HeatSwitch alone.
        vm.praseDeviceState(mapOf("PowerSwitch" to "1", "HeatSwitch" to "1"))
        assertFalse(vm.heatSwitchEnable.get()!! || vm.tempSwitchEnable.get()!!)
        assertTrue(vm.flameSwitchEnable.get()!!)

        // Power off: every feature enable flag goes false, while powerSwitchEnable stays true,
        // leaving power as the one usable control.
        vm.praseDeviceState(mapOf("PowerSwitch" to "0", "TempSet" to "25"))
        assertFalse(vm.powerSwitch.get()!!)
        assertTrue(vm.powerSwitchEnable.get()!!)
        assertFalse(vm.flameSwitchEnable.get()!! || vm.topLightSwitchEnable.get()!! || vm.timeSwitchEnable.get()!!
                || vm.fireSwitchEnable.get()!! || vm.heatListSwitchEnable.get()!!)
        // a set temperature counts as on only while the fireplace is on
        assertFalse(vm.tempSwitch.get()!!)
    }

    @Test
    fun temperatureLimitsFollowTheUnit() {
        val vm = viewModel()
        vm.praseDeviceState(mapOf("PowerSwitch" to "1", "TempSet" to "30", "Unit" to "0"))
        // Power is on and the unit is 0, yet the up step from 30 sends no Bundle, so 30 is the top
        // of that range.
        vm.controlDeviceTempUp()
        assertTrue(sent.isEmpty())

        // This map has no PowerSwitch, so the power-on state from the first map persists and
        // tempSwitch stays true.
        vm.praseDeviceState(mapOf("TempSet" to "88", "Unit" to "1"))
        assertEquals(1, vm.unit.get())
        assertEquals(88, vm.tempSet.get())
        assertTrue(vm.tempSwitch.get()!!)
        // The up step from 88 is dropped, and so is the down step from 64, so unit 1 runs from 64
        // to 88; the next up step from 64 sends the one Bundle, 64 + 1 = "65".
        vm.controlDeviceTempUp()
        vm.praseDeviceState(mapOf("TempSet" to "64", "Unit" to "1"))
        vm.controlDeviceTempDown()
        assertTrue(sent.isEmpty())
        vm.controlDeviceTempUp()
        assertEquals("65", sent.single().getString("TempSet"))

        // 89 is the °F "temperature off" value
        vm.praseDeviceState(mapOf("TempSet" to "89", "Unit" to "1"))
        assertFalse(vm.tempSwitch.get()!!)
    }

    @Test
    fun temperatureSwitchFollowsPowerOfTheSameMapAndAUnitAloneKeepsTheTemperature() {
        val vm = viewModel()
        // linkedMapOf puts TempSet before PowerSwitch, so the temperature is parsed before the
        // power. tempSwitch is still expected true, so power from the same map counts whatever the
        // key order.
        vm.praseDeviceState(linkedMapOf("TempSet" to "25", "PowerSwitch" to "1"))
        assertTrue(vm.tempSwitch.get()!!)

        // A map holding only Unit changes the unit but must neither clear nor convert the stored
        // 25.
        vm.praseDeviceState(mapOf("Unit" to "1"))
        assertEquals(1, vm.unit.get())
        assertEquals(25, vm.tempSet.get())
    }

    @Test
    fun timerBytesAndGroups() {
        val off = TimeBean("TurnOff5", "\u0001\u0016\u000f")
        assertEquals(listOf(TimeBean.TimeSetType.TurnOff, TimeBean.TimeSetWeek.Friday), listOf(off.timeSetType, off.timeSetWeek))
        assertEquals(listOf(22, 15, 0), listOf(off.hour, off.min, off.temp))
        assertTrue(off.switch)
        assertEquals("\u0001\u0016\u000f\u0000", off.toDataStr())

        val vm = viewModel()
        // Laid out like the TimeBean above, plus a fourth temperature character: switch 1, hour 7,
        // minute 30, temperature 22.
        val sevenThirty = "\u0001\u0007\u001e\u0016"
        vm.praseDeviceState(mapOf("TurnOnSwitch" to "1", "TurnOn1" to sevenThirty, "TurnOn3" to sevenThirty,
                "TurnOn5" to "\u0001\u0008\u0000\u001f", "TurnOn6" to "\u0000\u0007\u001e\u0016",
                "TurnOff2" to "\u0001\u0017\u0000\u0000"))
        assertTrue(vm.timeSetIsOpen.get()!!)
        // The adapter is created after the parse and its group maps are read straight away.
        val adapter = TimeSetAdapter(vm)
        // equal bytes make one row (Monday and Wednesday); a timer switched off makes none
        assertEquals(setOf(sevenThirty, "\u0001\u0008\u0000\u001f"), adapter.onTimeMap.keys)
        assertEquals(listOf(TimeBean.TimeSetWeek.Monday, TimeBean.TimeSetWeek.Wednesday),
                adapter.onTimeMap[sevenThirty]!!.timelist.map { it.timeSetWeek }.sorted())
        assertEquals(1, adapter.offTimeMap.size)
        // Three groups give five items, so itemCount is more than the group count.
        assertEquals(5, adapter.itemCount)

        // a later state updates the day's timer; the group counts only while its switch is on
        vm.praseDeviceState(mapOf("TurnOn1" to "\u0001\u0009\u0000\u0016", "TurnOnSwitch" to "0"))
        // The list keeps one entry per TurnOn day (1, 3, 5 and 6, including the switched-off day
        // 6), so the new TurnOn1 replaces Monday's entry rather than adding one.
        assertEquals(4, vm.setTimeOnList.size)
        assertEquals(9, vm.setTimeOnList.single { it.timeSetWeek == TimeBean.TimeSetWeek.Monday }.hour)
        assertFalse(vm.timeSetIsOpen.get()!!)

        // a changed timer replaces its day's one, and the whole on-list is sent as TurnOn<day>
        vm.changeTimeSetting(listOf(TimeBean(TimeBean.TimeSetType.TurnOn, TimeBean.TimeSetWeek.Monday, 6, 45, true, 20)))
        assertEquals(4, vm.setTimeOnList.size)
        // single() also proves that none of the earlier parses sent anything.
        val bundle = sent.single()
        assertEquals(setOf("TurnOn1", "TurnOn3", "TurnOn5", "TurnOn6"), bundle.keySet())
        // Monday's new timer packs as switch 1, hour 6, minute 45 (0x2d) and temperature 20
        // (0x14).
        assertEquals("\u0001\u0006\u002d\u0014", bundle.getString("TurnOn1"))
    }
}
