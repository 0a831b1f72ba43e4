/*
 * Keeps the state of one device's detail screen in data-binding observables and turns user taps
 * into property writes sent through the repository's userControlDevice, each write a property key
 * and a value string. Device state arrives as a string map in two ways: an "all" property query
 * started by loadData, and a subscription callback registered at construction. praseDeviceState
 * applies each known key, then recomputes heat enablement, lamp selection, the timer flag and
 * panel visibility. Which panel shows is worked out in initVisible from the five switches in
 * viewSwitchList and the tempVisibleFiled and heatVisibleFiled flags. The device property must be
 * set before loadData or any control call, because those dereference device!!.device_id!!.
 */
package com.elsatix.modernfires.detail

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.basedatamodule.callback.RemoteCallback
import com.elsatix.modernfires.SingleLiveEvent
import com.elsatix.modernfires.base.BaseViewModel
import com.elsatix.modernfires.bean.TimeBean
import com.elsatix.modernfires.bean.TimeBeanSet

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Both constructor values are also passed to BaseViewModel, which supplies toastStr,
 * showLoadingView, hideLoadingView, vibratorEvent and dealWithErr used throughout.
 */
class DetailViewModel(val modernFiresRepository: ModernFiresRepository, val context: Application) :
    BaseViewModel(modernFiresRepository, context) {
    /**
     * Assigning a device runs initDeviceType, which only hides buttons for some types and never
     * shows them again; null or other types change nothing.
     */
    var device: Device? = null
        set(value) {
            field = value
            initDeviceType(value)
        }
    val openFireView = SingleLiveEvent<Void>()
    val notifyAdapter = SingleLiveEvent<Void>()
    val dismissPopWindowEvent = SingleLiveEvent<Void>()
    /**
     * Both dialog events carry the tapped TimeBeanSet; the view reacts and later hands edits back
     * through changeTimeSetting.
     */
    val showTimeDialog = SingleLiveEvent<TimeBeanSet>()
    val showOffTimeDialog = SingleLiveEvent<TimeBeanSet>()
    val timeSetEvent = SingleLiveEvent<Int>()
    /**
     * These five panel visibilities are recomputed by initVisible, so the initial values only hold
     * until its first run.
     */
    val tempVisible = ObservableInt(View.VISIBLE)
    val fireViewVisible = ObservableInt(View.GONE)
    val topLightViewVisible = ObservableInt(View.GONE)
    val heatViewVisible = ObservableInt(View.GONE)
    val timeVisible = ObservableInt(View.GONE)

    val frameItemVisible = ObservableInt(View.VISIBLE)
    val speedItemVisible = ObservableInt(View.VISIBLE)
    val lightItemVisible = ObservableInt(View.VISIBLE)
    val lockVisible = ObservableInt(View.VISIBLE)
    val settingVisible = ObservableInt(View.VISIBLE)

    /**
     * Per-device-type button visibility, changed only by the init_ methods below.
     */
    val toplightBtnVisible = ObservableField<Int>(View.VISIBLE)
    val heatBtnVisible = ObservableField<Int>(View.VISIBLE)
    val tempBtnVisible = ObservableField<Int>(View.VISIBLE)
    val speedBtnVisible = ObservableField<Int>(View.VISIBLE)
    val lightBtnVisible = ObservableField<Int>(View.VISIBLE)
    val flameBtnVisible = ObservableField<Int>(View.VISIBLE)

    /**
     * Mirrors the device PowerSwitch property; only openDevice and closeDevice change it, never
     * the power request itself.
     */
    val powerSwitch = ObservableField(false)
    /**
     * The five panel-selection switches collected in viewSwitchList; hideAllViewExcept turns off
     * every one not named.
     */
    val fireBtnSwitch = ObservableField(false)
    val topLightSwitch = ObservableField(false)
    val tempSwitch = ObservableField(false)
    val heatSwitch = ObservableField(false)
    val timeSwitch = ObservableField(false)
    val lockSwitch = ObservableField(false)
    /**
     * Cleared at the start of every state parse and set again by initTimeSwitch when an enabled
     * timer entry sits under an enabled master switch.
     */
    val timeSetIsOpen = ObservableField(false)
    /**
     * True only when heat is above 0 and the temperature mode is off, as worked out in initHeat.
     */
    val heatSwitchIsOpen = ObservableField(false)

    /**
     * Power starts enabled; all other enable flags start false and are flipped together by
     * openDevice and closeDevice.
     */
    val powerSwitchEnable = ObservableField(true)
    val flameSwitchEnable = ObservableField(false)
    val lightSwitchEnable = ObservableField(false)
    val timeSwitchEnable = ObservableField(false)

    val topLightSwitchEnable = ObservableField(false)
    val heatSwitchEnable = ObservableField(false)
    val tempSwitchEnable = ObservableField(false)
    val speedSwitchEnable = ObservableField(false)
    val fireSwitchEnable = ObservableField(false)
    val heatListSwitchEnable = ObservableField(false)

    /**
     * Master on and off timer switches, set from the TurnOnSwitch and TurnOffSwitch keys ("1"
     * means on).
     */
    val onTimeSwitch = ObservableField(false)
    val offTimeSwitch = ObservableField(false)
    /**
     * True when the device reports HeatSwitch "1"; while true, initHeat disables the heat and
     * temperature buttons and initVisible hides both their panels.
     */
    val onHeatEnable = ObservableBoolean(true)

    /**
     * Flame values as last reported or last confirmed; each onClickFlame method steps its value in
     * its own cycle.
     */
    val flameSpeed = ObservableInt(0)
    val flameDimmer = ObservableInt(0)
    val flameColor = ObservableInt(0)
    /**
     * Lamp colors are 1-based indexes into circleArray; brightness for each lamp is kept in a
     * plain var taken from the second payload byte.
     */
    val topLight = ObservableInt(1)
    var topLightBrightnessValue = 0
    var carbonLightBrightnessValue = 0
    val carbonLight = ObservableInt(1)
    /**
     * Brightness of whichever lamp topAndCarbonLight currently selects.
     */
    val topLightOrCarbonBrightness = ObservableInt(0)
    /**
     * Holds the selected lamp's property key, "CarbonLamp" or "TopLamp"; light commands use it
     * directly as the Bundle key.
     */
    val topAndCarbonLight = ObservableField("CarbonLamp") // TopLamp
    /**
     * Heat level; the up and down controls keep it between 0 and 2.
     */
    val heat = ObservableInt(0)

    /**
     * Unit 0 selects the 18..30 temperature range and off value 31; any other unit selects 64..88
     * and off value 89.
     */
    val unit = ObservableInt()
    val tempSet = ObservableInt(18)

    private val viewSwitchList = mutableListOf<ObservableField<Boolean>>()
    private val switchEnableList = mutableListOf<ObservableField<Boolean>>()

    /**
     * One TimeBean per weekday for turn-on and turn-off timers, filled by praseDeviceState and
     * replaced per weekday by changeTimeSetting.
     */
    val setTimeOnList = mutableListOf<TimeBean>()
    val setTimeOffList = mutableListOf<TimeBean>()

    /**
     * Shared buffer for the two-byte lamp payloads; it is reset before each use, so only the last
     * two written bytes are sent.
     */
    private val mByteBuffer = ByteArrayOutputStream()

    /**
     * Decide which of the heat or temperature panels initVisible may show; the click handlers set
     * at most one of them true.
     */
    var heatVisibleFiled = false
    var tempVisibleFiled = false

    /**
     * Subscription pushes are parsed on the main dispatcher, since parsing sets observables and
     * fires notifyAdapter; failures and loading are ignored.
     */
    private var subscribeDeviceCallback = object : RemoteCallback<Map<*, *>> {
        override fun onSuccess(data: Map<*, *>?) {
            GlobalScope.launch(Dispatchers.Main) { praseDeviceState(data) }
        }

        override fun onFail(errorCode: Int, string: String) {

        }

        override fun onLoading() {

        }

    }

    /**
     * The callback is registered first, then the two lists are filled; their order does not matter
     * because they are only walked with membership checks.
     */
    init {
        registerSubscribeDeviceInfo()
        viewSwitchList.add(fireBtnSwitch)
        viewSwitchList.add(topLightSwitch)
        viewSwitchList.add(tempSwitch)
        viewSwitchList.add(heatSwitch)
        viewSwitchList.add(timeSwitch)

        switchEnableList.add(powerSwitchEnable)
        switchEnableList.add(flameSwitchEnable)
        switchEnableList.add(lightSwitchEnable)
        switchEnableList.add(timeSwitchEnable)
        switchEnableList.add(topLightSwitchEnable)
        switchEnableList.add(heatSwitchEnable)
        switchEnableList.add(tempSwitchEnable)
        switchEnableList.add(speedSwitchEnable)
        switchEnableList.add(fireSwitchEnable)
        switchEnableList.add(heatListSwitchEnable)
    }

    /**
     * The query result comes back asynchronously, so this initVisible uses the values held before
     * the reply.
     */
    override fun loadData() {
        queryDeviceState()
        initVisible()
    }

    /**
     * Requests every property with the single name "all"; the reply goes straight to
     * praseDeviceState without the main-dispatcher hop used by the subscription callback.
     */
    private fun queryDeviceState() {
        modernFiresRepository.getDeviceProperty(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            mutableListOf("all"),
            object : RemoteCallback<Map<String, String>> {
                override fun onSuccess(data: Map<String, String>?) {
                    praseDeviceState(data)
                }

                override fun onLoading() {
                }

                override fun onFail(errorCode: Int, string: String) {
                    // The error code is turned into toast text by dealWithErr and posted, so it
                    // may arrive from any thread.
                    toastStr.postValue(dealWithErr(errorCode))
                }

            }
        )
    }

    /**
     * Sends one step up only inside the unit's range; tempSet is not changed here and only moves
     * when the device reports TempSet. Example: unit 0 and tempSet 29 sends "30", while tempSet 30
     * sends nothing.
     */
    fun controlDeviceTempUp() {
        if (isTempUpAvailable())
            controlDeviceTemp((tempSet.get() + 1).toString())
    }

    fun controlDeviceTempDown() {
        if (isTempDownAvailable())
            controlDeviceTemp((tempSet.get() - 1).toString())
    }

    /**
     * Heat steps by one between 0 and 2 through onClickHeat, which updates heat after the device
     * confirms.
     */
    fun controlDeviceHeatUp() {
        if (isHeatUpAvailable())
            onClickHeat(heat.get() + 1)
    }

    fun controlDeviceHeatDown() {
        if (isHeatDownAvailable())
            onClickHeat(heat.get() - 1)
    }

    /**
     * The upper bounds make 30 or 88 the highest value that can be sent, so the off values 31 and
     * 89 come only from onClickTempBtn.
     */
    private fun isTempUpAvailable(): Boolean {
        return if (unit.get() == 0) tempSet.get() < 30 else tempSet.get() < 88
    }

    /**
     * Down is allowed while above 18 or 64, so the lowest value sent is 18 or 64.
     */
    private fun isTempDownAvailable(): Boolean {
        return if (unit.get() == 0) tempSet.get() > 18 else tempSet.get() > 64
    }

    private fun isHeatUpAvailable(): Boolean {
        return heat.get() < 2
    }

    private fun isHeatDownAvailable(): Boolean {
        return heat.get() > 0
    }

    /**
     * Sends TempSet as a string; after success the on values "18" or "64" switch temperature mode
     * on and the off values "31" or "89" switch it off, while any other value leaves tempSwitch as
     * it is.
     */
    fun controlDeviceTemp(temp: String) {
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                putString("TempSet", temp)
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    if (temp == "18" || temp == "64") {
                        tempSwitch.set(true)
                    } else if (temp == "31" || temp == "89") {
                        tempSwitch.set(false)
                    }
                    hideLoadingView.call()
                    initVisible()
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }
            }
        )
    }

    /**
     * Sends the opposite of the current power state ("0" when on, "1" when off); powerSwitch is
     * left alone and changes only when the device reports PowerSwitch.
     */
    fun controlDevicePower() {
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                putString("PowerSwitch", if (powerSwitch.get()!!) "0" else "1")
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }
            }
        )
    }

    /**
     * heatListSwitchEnable is set only by openDevice, so the fire view opens only while the device
     * is powered.
     */
    fun onClickFireBtn() {
        if (heatListSwitchEnable.get()!!)
            openFireView.call()
    }

    /**
     * Keeping tempSwitch keeps tempVisibleFiled, while heatVisibleFiled is cleared because
     * heatSwitch is not in the kept set.
     */
    fun onClickShowFireBtn() {
        if (flameSwitchEnable.get()!!) {
            fireBtnSwitch.set(true)
            hideAllViewExcept(fireBtnSwitch, tempSwitch)
            initVisible()
        }
    }

    fun onClickShowTopLightBtn() {
        if (topLightSwitchEnable.get()!!) {
            topLightSwitch.set(true)
            hideAllViewExcept(topLightSwitch, tempSwitch)
            initVisible()
        }
    }


    /**
     * Selecting the timer panel hides the fire view and both the heat and temperature panels in
     * initVisible, whatever the flags hold.
     */
    fun onClickTimeBtn() {
        if (timeSwitchEnable.get()!!) {
            timeSwitch.set(true)
            hideAllViewExcept(timeSwitch, tempSwitch)
            initVisible()
        }
    }

    /**
     * A long press swaps the selected lamp and fires a vibrate event with the value 1000, then
     * redraws the color circles and brightness for the newly chosen lamp.
     */
    fun onLongClickTopLightBtn() {
        if (topLightSwitchEnable.get()!!) {
            vibratorEvent.value = 1000
            if (topAndCarbonLight.get() == "CarbonLamp") {
                topAndCarbonLight.set("TopLamp")
            } else {
                topAndCarbonLight.set("CarbonLamp")
            }
            initTopOrCarbonLightValue()
        }
    }

    /**
     * The first tap, or any tap while the fire view is hidden, only selects the temperature panel;
     * a later tap sends the toggle. Example: unit 0, tempSwitch true, flag set and fire view
     * visible sends "31", and success turns tempSwitch off.
     */
    fun onClickTempBtn() {
        if (tempSwitchEnable.get()!!) {
            if (!tempVisibleFiled || fireViewVisible.get() != View.VISIBLE) {
                tempVisibleFiled = true
                heatVisibleFiled = false
            } else {
                if (tempSwitch.get()!!) {
                    controlDeviceTemp(if (unit.get() == 0) "31" else "89")
                } else {
                    controlDeviceTemp(if (unit.get() == 0) "18" else "64")
                }
            }
            // Turns off the fire, top light, heat and time switches and clears heatVisibleFiled;
            // tempVisibleFiled is kept.
            hideAllViewExcept(tempSwitch)

            initVisible()
        }
    }

    fun onClickPowerBtn() {
        if (powerSwitchEnable.get()!!) {
            controlDevicePower()
        }
    }

    /**
     * hideAllViewExcept keeps both flags here because both switches are named, so the two
     * assignments below decide which panel shows.
     */
    fun onClickHeatBtn() {
        if (heatSwitchEnable.get()!!) {
            heatSwitch.set(true)
            hideAllViewExcept(heatSwitch, tempSwitch)
            heatVisibleFiled = true
            tempVisibleFiled = false
            initVisible()
        }
    }

    /**
     * The popup is dismissed at once, before the request finishes.
     */
    fun onClickEnableHeat() {
        controlDeviceHeatEnable()
        dismissPopWindowEvent.call()
    }

    fun onClickUnitBtn() {
        controlUnit()
        dismissPopWindowEvent.call()
    }

    private fun prasePowerState() {
        when (powerSwitch.get()) {
            true -> {
                closeDevice()
            }
            false -> {
                openDevice()
            }
            null -> {

            }
        }
    }

    /**
     * fireView shows unless top light or time is selected. The heat panel needs heatVisibleFiled,
     * no temp flag, no top light or time and onHeatEnable false. The temperature panel needs
     * tempSwitch on, a non-off tempSet, tempVisibleFiled, no top light, time or heat flag, and
     * onHeatEnable false. The switches start false and are only set to booleans, so the !! reads
     * do not fail.
     */
    private fun initVisible() {
        fireViewVisible.set(if (topLightSwitch.get()!!) View.GONE else if (timeSwitch.get()!!) View.GONE else View.VISIBLE)
        topLightViewVisible.set(if (topLightSwitch.get()!!) View.VISIBLE else View.GONE)
        heatViewVisible.set(
            if (tempVisibleFiled) View.GONE
            else if (topLightSwitch.get()!!) View.GONE
            else if (timeSwitch.get()!!) View.GONE
            else if (!heatVisibleFiled) View.GONE
            else if (onHeatEnable.get() == true) View.GONE else View.VISIBLE
        )
        timeVisible.set(if (timeSwitch.get()!!) View.VISIBLE else View.GONE)
        tempVisible.set(
            if (!tempSwitch.get()!! || !isTempOpen() || !tempVisibleFiled) View.GONE
            else {
                if (topLightSwitch.get()!!) View.GONE
                else if (timeSwitch.get()!!) View.GONE
                else if (heatVisibleFiled) View.GONE
                else if (onHeatEnable.get() == true) View.GONE
                else View.VISIBLE
            }
        )
    }

    //    判断温度是否打开？
    private fun isTempOpen(): Boolean {
        // Only the off values count as closed; any other tempSet, including one out of range,
        // counts as open.
        if (unit.get() == 0) {
            if (tempSet.get() == 31) {
                return false
            }
        } else {
            if (tempSet.get() == 89) {
                return false
            }
        }
        return true
    }

    /**
     * Keeps the named switches on and turns the rest of viewSwitchList off; a flag is cleared when
     * its switch is not named. With no arguments, as closeDevice calls it, all five switches and
     * both flags are cleared.
     */
    private fun hideAllViewExcept(vararg view: ObservableField<Boolean>) {
        if (!view.contains(tempSwitch)) tempVisibleFiled = false

        if (!view.contains(heatSwitch)) heatVisibleFiled = false

        viewSwitchList.forEach {
            if (!view.contains(it)) {
                it.set(false)
            }
        }
    }

    /**
     * Sets every flag in switchEnableList except the given one, so powerSwitchEnable stays as it
     * is when the device is turned on or off.
     */
    private fun changeViewEnableExcept(view: ObservableField<Boolean>, enable: Boolean) {
        switchEnableList.forEach {
            if (view != it) {
                it.set(enable)
            }
        }
    }

    /**
     * Enabling every control also enables heat and temperature, but initHeat may disable those
     * again at the end of the same parse.
     */
    private fun openDevice() {
        powerSwitch.set(true)
        changeViewEnableExcept(powerSwitchEnable, true)
        initVisible()
    }

    private fun closeDevice() {
        powerSwitch.set(false)
        changeViewEnableExcept(powerSwitchEnable, false)
        // Power off clears every panel selection before visibility is recomputed.
        hideAllViewExcept()
        initVisible()
    }


    /**
     * 处理从云端请求的设备数据
     */
    internal fun praseDeviceState(map: Map<*, *>?) {
        // Cleared first so initTimeSwitch can only turn it on from entries that qualify in the
        // current state.
        timeSetIsOpen.set(false)
        // A null map skips parsing but still runs the recomputation and notifies below.
        if (map == null) {

        } else {
            for (entry in map.entries) {
                // Keys that are not Strings are skipped; a null or non-String value makes the cast
                // throw.
                if (entry.key !is String) continue
                val dataString = entry.key as String
                val valueString = entry.value as String
                // "TurnOnSwitch" also contains "TurnOn", so the inner check splits the master
                // switch from weekday keys. For "TurnOn3" the index is 3 and selects
                // TimeSetWeek.values()[3]; a matching entry is refreshed with initData, otherwise
                // a new TimeBean is added. A non-numeric suffix or an index outside the enum
                // throws.
                if (dataString.contains("TurnOn")) {
                    if (!dataString.contains("TurnOnSwitch")) {
                        val index = dataString.replace("TurnOn", "").toInt()
                        setTimeOnList.find { it.timeSetWeek == TimeBean.TimeSetWeek.values()[index] }
                            .let {
                                if (it == null) {
                                    setTimeOnList.add(TimeBean(dataString, entry.value.toString()))
                                } else {
                                    it.initData(valueString)
                                }
                            }
                    } else {
                        onTimeSwitch.set(entry.value == "1")
                    }

                } else if (dataString.contains("TurnOff")) {
                    if (!dataString.contains("TurnOffSwitch")) {
                        val index = dataString.replace("TurnOff", "").toInt()
                        setTimeOffList.find { it.timeSetWeek == TimeBean.TimeSetWeek.values()[index] }
                            .let {
                                if (it == null) {
                                    setTimeOffList.add(TimeBean(dataString, entry.value.toString()))
                                } else {
                                    it.initData(valueString)
                                }
                            }
                    } else {
                        offTimeSwitch.set(entry.value == "1")
                    }
                } else if (entry.key == "PowerSwitch") {
                    if (entry.value == "1") {
                        openDevice()
                    } else {
                        closeDevice()
                    }
                } else if (entry.key == "TempSet") {
                    // Map order is not fixed, so the power state comes from PowerSwitch in the
                    // same map when present, otherwise from powerSwitch. Example:
                    // {"TempSet":"22","PowerSwitch":"1"} sets tempSwitch on even if TempSet is
                    // read before power is applied.
                    val temp = (valueString).toInt()
                    if (temp == 31 || temp == 89) {
                        tempSwitch.set(false)
                    } else {
                        if (map["PowerSwitch"]?.let { it == "1" } ?: (powerSwitch.get() == true)) {
                            tempSwitch.set(true)
                        } else {
                            tempSwitch.set(false)
                        }
                    }
                    tempSet.set(temp)
                } else if (entry.key == "Unit") {
                    unit.set((valueString).toInt())
                    // Unit is processed together with TempSet because map order is not fixed.
                    // Without a "TempSet" entry in the same map the current tempSet is used.
                    val temp = (map["TempSet"] as String?)?.toInt() ?: tempSet.get()
                    if (temp == 31 || temp == 89) {
                        tempSwitch.set(false)
                    } else {
                        if (map["PowerSwitch"]?.let { it == "1" } ?: (powerSwitch.get() == true)) {
                            tempSwitch.set(true)
                        } else {
                            tempSwitch.set(false)
                        }
                    }
                    tempSet.set(temp)
                } else if (entry.key == "FlameSpeed") {
                    flameSpeed.set((valueString).toInt())
                } else if (entry.key == "FlameDimmer") {
                    flameDimmer.set((valueString).toInt())
                } else if (entry.key == "FlameColor") {
                    flameColor.set((valueString).toInt())
                } else if (entry.key == "CarbonLamp") {
                    // The value is a two-character string whose bytes are the color index and the
                    // brightness, matching what onClickTopLight builds. Example: bytes [3, 4] set
                    // color 3 and brightness 4. Any other byte count, including characters that
                    // encode to more than one byte, is ignored.
                    val byteArray = valueString.toByteArray()
                    if (byteArray.size == 2) {
                        carbonLight.set(byteArray[0].toInt())
                        carbonLightBrightnessValue = byteArray[1].toInt()
                    }
                } else if (entry.key == "TopLamp") {
                    val byteArray = (valueString).toByteArray()
                    if (byteArray.size == 2) {
                        topLight.set(byteArray[0].toInt())
                        topLightBrightnessValue = byteArray[1].toInt()
                    }
                } else if (entry.key == "Heat") {
                    heat.set((valueString).toInt())
                } else if (entry.key == "HeatSwitch") {
                    // HeatSwitch "1" makes onHeatEnable true, which initHeat turns into disabled
                    // heat and temperature buttons.
                    onHeatEnable.set(valueString == "1")
                } else if (entry.key == "Lock") {
                    lockSwitch.set(valueString == "1")
                }
            }
        }
        // Derived state is recomputed only after all entries are applied, so it sees the whole map
        // whatever its order; notifyAdapter then refreshes the timer lists.
        initHeat()
        initTopOrCarbonLightValue()
        initTimeSwitch()
        initVisible()
        notifyAdapter.call()
    }

    /**
     * Heat and temperature buttons are enabled only while powered and onHeatEnable is false; this
     * overrides what openDevice set.
     */
    private fun initHeat() {
        if (powerSwitch.get()!!) {
            if (!onHeatEnable.get()) {
                heatSwitchEnable.set(true)
                tempSwitchEnable.set(true)
            } else {
                heatSwitchEnable.set(false)
                tempSwitchEnable.set(false)
            }
        } else {
            heatSwitchEnable.set(false)
            tempSwitchEnable.set(false)
        }

        if (heat.get() > 0 && !tempSwitch.get()!!) {
            heatSwitchIsOpen.set(true)
        } else {
            heatSwitchIsOpen.set(false)
        }
    }

    /**
     * Becomes true when any on-timer entry has its switch set while the on master switch is on, or
     * the same holds for the off timers.
     */
    private fun initTimeSwitch() {
        setTimeOnList.forEach {
            if (it.switch) {
                if (onTimeSwitch.get()!!)
                    timeSetIsOpen.set(true)
            }
        }
        setTimeOffList.forEach {
            if (it.switch) {
                if (offTimeSwitch.get()!!)
                    timeSetIsOpen.set(true)
            }
        }
    }
    private fun clearTimeData() {
        setTimeOnList.clear()
        setTimeOffList.clear()
    }

    /**
     * Marks only the circle at index color − 1 for the selected lamp. Example: topLight 3 marks
     * circleArray[2]; color 0 or above 12 marks none.
     */
    private fun initTopOrCarbonLightValue() {
        if (topAndCarbonLight.get() == "CarbonLamp") {
            circleArray.forEachIndexed { index, ob ->
                if (index == carbonLight.get() - 1) {
                    ob.set(true)
                } else {
                    ob.set(false)
                }
            }
            topLightOrCarbonBrightness.set(carbonLightBrightnessValue)
        } else {
            circleArray.forEachIndexed { index, ob ->
                if (index == topLight.get() - 1) {
                    ob.set(true)
                } else {
                    ob.set(false)
                }
            }
            topLightOrCarbonBrightness.set(topLightBrightnessValue)
        }
    }

    fun onClickTimeItem(timeBeanSet: TimeBeanSet) {
        showTimeDialog.value = timeBeanSet
    }

    fun onClickOffTimeItem(timeBeanSet: TimeBeanSet) {
        showOffTimeDialog.value = timeBeanSet
    }

    /**
     * The first element's type picks the target list; each entry replaces the existing entry for
     * its weekday, or is added. The whole list is then sent, not just the changed days. An empty
     * list only notifies.
     */
    fun changeTimeSetting(list: List<TimeBean>) {
        if (list.isNotEmpty()) {
            if (list.first().timeSetType == TimeBean.TimeSetType.TurnOn) {
                list.forEach {
                    setTimeOnList.find { f -> it.timeSetWeek == f.timeSetWeek }.let { f ->
                        if (f != null) {
                            setTimeOnList.remove(f)
                        }
                    }
                    setTimeOnList.add(it)
                }
                controlDeviceTimeSet(setTimeOnList)
            } else if (list.first().timeSetType == TimeBean.TimeSetType.TurnOff) {
                list.forEach {
                    setTimeOffList.find { f -> it.timeSetWeek == f.timeSetWeek }.let { f ->
                        if (f != null) {
                            setTimeOffList.remove(f)
                        }
                    }
                    setTimeOffList.add(it)
                }
                controlDeviceTimeSet(setTimeOffList)
            }
        }

        notifyAdapter.call()
    }

    /**
     * Returns early when the stored master switch already equals checked, so nothing is sent. The
     * flag is stored only after success; on failure the SwitchCompat is toggled back, and a call
     * carrying the reverted value matches the flag and returns early.
     */
    fun controlDeviceTimeSetSwitch(key: String, checked: Boolean, switch: SwitchCompat) {
        if (key == "TurnOffSwitch") {
            if (offTimeSwitch.get()!! == checked) return
        } else if (key == "TurnOnSwitch") {
            if (onTimeSwitch.get()!! == checked) return
        }
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                putString(key, if (checked) "1" else "0")
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    if (key == "TurnOffSwitch") {
                        offTimeSwitch.set(checked)
                    } else if (key == "TurnOnSwitch") {
                        onTimeSwitch.set(checked)
                    }
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    switch.toggle()
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }
            }
        )
    }

    /**
     * Keys are the type name plus the weekday ordinal, for example "TurnOn" + 3 gives "TurnOn3",
     * the same form praseDeviceState parses.
     */
    private fun controlDeviceTimeSet(list: List<TimeBean>) {
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                list.forEach {
                    putString(
                        it.timeSetType.name + it.timeSetWeek.ordinal,
                        it.toDataStr()
                    )
                }
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }

            }
        )
    }

    /**
     * Sends the opposite of onHeatEnable; on success the local flag is flipped and initHeat
     * refreshes the heat and temperature enable flags.
     */
    private fun controlDeviceHeatEnable() {
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                putString("HeatSwitch", if (onHeatEnable.get()) "0" else "1")
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    onHeatEnable.set(!onHeatEnable.get())
                    initHeat()
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }

            }
        )
    }

    /**
     * Sends "0" when unit is 1 and "1" otherwise; unit changes only when the device reports Unit.
     */
    private fun controlUnit() {
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                putString("Unit", if (unit.get() == 1) "0" else "1")
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }

            }
        )
    }

    /**
     * Values above the limit wrap to 0, otherwise they go up by one. The limit is 4 for E004115F
     * and 1 for other types. Example for other types: 0 → 1 → 2 → 0; for E004115F the cycle runs
     * 0..5.
     */
    fun onClickFlameColor() {
        if (fireSwitchEnable.get()!!) {
            var temp = flameColor.get()
            // The new value is kept in temp and applied to flameColor only once the device
            // confirms.
            temp = if (temp > if (device?.deviceType != Device.DeviceType.E004115F) 1 else 4) 0 else ++temp
            modernFiresRepository.userControlDevice(
                modernFiresRepository.aflamoState().userId()!!,
                device!!.device_id!!,
                Bundle().apply {
                    putString("FlameColor", temp.toString())
                },
                object : RemoteCallback<Void> {
                    override fun onLoading() {
                        showLoadingView.postValue("")
                    }

                    override fun onSuccess(data: Void?) {
                        flameColor.set(temp)
                        hideLoadingView.call()
                    }

                    override fun onFail(errorCode: Int, string: String) {
                        toastStr.postValue(dealWithErr(errorCode))
                        hideLoadingView.call()
                    }

                }
            )
        }
    }

    /**
     * Cycles 0 through 7: a value above 6 wraps to 0, otherwise it goes up by one.
     */
    fun onClickFlameDimmer() {
        if (fireSwitchEnable.get()!!) {
            var temp = flameDimmer.get()
            temp = if (temp > 6) 0 else ++temp
            modernFiresRepository.userControlDevice(
                modernFiresRepository.aflamoState().userId()!!,
                device!!.device_id!!,
                Bundle().apply {
                    putString("FlameDimmer", temp.toString())
                },
                object : RemoteCallback<Void> {
                    override fun onLoading() {
                        showLoadingView.postValue("")
                    }

                    override fun onSuccess(data: Void?) {
                        flameDimmer.set(temp)
                        hideLoadingView.call()
                    }

                    override fun onFail(errorCode: Int, string: String) {
                        toastStr.postValue(dealWithErr(errorCode))
                        hideLoadingView.call()
                    }

                }
            )
        }
    }

    /**
     * Counts down and wraps: 2 → 1 → 0 → 2.
     */
    fun onClickFlameSpeed() {
        if (fireSwitchEnable.get()!!) {
            var temp = flameSpeed.get()
            temp = if (temp < 1) 2 else --temp
            modernFiresRepository.userControlDevice(
                modernFiresRepository.aflamoState().userId()!!,
                device!!.device_id!!,
                Bundle().apply {
                    putString("FlameSpeed", temp.toString())
                },
                object : RemoteCallback<Void> {
                    override fun onLoading() {
                        showLoadingView.postValue("")
                    }

                    override fun onSuccess(data: Void?) {
                        flameSpeed.set(temp)
                        hideLoadingView.call()
                    }

                    override fun onFail(errorCode: Int, string: String) {
                        toastStr.postValue(dealWithErr(errorCode))
                        hideLoadingView.call()
                    }
                }
            )
        }
    }

    /**
     * Builds a two-byte payload of the selected lamp's color index and the new brightness; write
     * keeps only the low 8 bits of each int. The bytes become a String with the default charset
     * and go under the lamp's key. Success updates only the shown brightness, not the stored
     * per-lamp brightness var.
     */
    fun onClickTopLight(bright: Int) {
        mByteBuffer.reset()
        if (topAndCarbonLight.get() == "CarbonLamp") {
            mByteBuffer.write(carbonLight.get())
        } else {
            mByteBuffer.write(topLight.get())
        }
        mByteBuffer.write(bright)
        val payload = String(mByteBuffer.toByteArray())
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                putString(
                    topAndCarbonLight.get(),
                    payload
                )
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    topLightOrCarbonBrightness.set(bright)
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }

            }
        )
    }

    /**
     * A tap on the color already selected sends nothing. The brightness byte is the stored value,
     * except carbon brightness 0 or 5 is sent as 4 and top brightness 0 is sent as 5. Example:
     * carbon lamp, brightness 0, color 2 sends bytes [2, 4].
     */
    fun onClickTopLightColor(color: Int) {
        if (topAndCarbonLight.get() == "CarbonLamp") {
            if (carbonLight.get() == color) return
        } else {
            if (topLight.get() == color) return
        }
        mByteBuffer.reset()
        mByteBuffer.write(color)
        if (topAndCarbonLight.get() == "CarbonLamp") {
            if (carbonLightBrightnessValue == 0 || carbonLightBrightnessValue == 5) {
                mByteBuffer.write(4)
            } else {
                mByteBuffer.write(carbonLightBrightnessValue)
            }
        } else {
            if (topLightBrightnessValue == 0) {
                mByteBuffer.write(5)
            } else {
                mByteBuffer.write(topLightBrightnessValue)
            }
        }
        val payload = String(mByteBuffer.toByteArray())
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                putString(
                    topAndCarbonLight.get(), payload
                )
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    // The lamp key is read again here, so the color goes to whichever lamp is
                    // selected when the reply arrives.
                    if (topAndCarbonLight.get() == "CarbonLamp") {
                        carbonLight.set(color)
                    } else {
                        topLight.set(color)
                    }
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }

            }
        )
    }

    /**
     * Callers outside the up and down controls are not limited to the 0..2 range; heat takes the
     * value sent once the device confirms.
     */
    fun onClickHeat(int: Int) {
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                putString("Heat", int.toString())
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    heat.set(int)
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }

            }
        )
    }

    /**
     * Sends the opposite lock state and flips lockSwitch only after success.
     */
    fun onClickLock() {
        modernFiresRepository.userControlDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device!!.device_id!!,
            Bundle().apply {
                putString("Lock", if (lockSwitch.get()!!) "0" else "1")
            },
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.postValue("")
                }

                override fun onSuccess(data: Void?) {
                    lockSwitch.set(!lockSwitch.get()!!)
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                    hideLoadingView.call()
                }

            }
        )
    }

    fun onClickLockView() {

    }

    /**
     * Returns without a request when no device or device id is set; pushed state then arrives
     * through subscribeDeviceCallback.
     */
    fun subscribeDeviceInfo(subscribe: Boolean) {
        val deviceId = device?.device_id ?: return
        modernFiresRepository.subscribeDeviceInfo(
            modernFiresRepository.aflamoState().userId()!!,
            deviceId,
            subscribe,
            object : RemoteCallback<Void> {
                override fun onSuccess(data: Void?) {
                }

                override fun onLoading() {
                }

                override fun onFail(errorCode: Int, string: String) {
                    toastStr.postValue(dealWithErr(errorCode))
                }

            }
        )
    }

    private fun registerSubscribeDeviceInfo() {
        modernFiresRepository.registerSubscribeCallback(subscribeDeviceCallback)
    }

    /**
     * Only the E, G and H types are handled; E and any other type leave every button visible.
     */
    private fun initDeviceType(device: Device?) {
        when (device?.deviceType) {
            Device.DeviceType.E004115E -> {
                init_E004115E()
            }
            Device.DeviceType.E004115G -> {
                init_E004115G()
            }
            Device.DeviceType.E004115H -> {
                init_E004115H()
            }
            else -> {

            }
        }
    }

    private fun init_E004115E() {

    }

    private fun init_E004115G() {
        toplightBtnVisible.set(View.INVISIBLE)
    }

    private fun init_E004115H() {
        heatBtnVisible.set(View.INVISIBLE)
        tempBtnVisible.set(View.INVISIBLE)
        settingVisible.set(View.INVISIBLE)
    }


    /**
     * Twelve color markers for color indexes 1 through 12. The array is initialized after the init
     * block in declaration order, so code run from init must not read it.
     */
    var circleArray = arrayOf(
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false)
    )

}
