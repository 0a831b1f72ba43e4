/*
 * Shows a dialog for editing one weekly on or off schedule: an hour, a minute, an optional
 * temperature and a set of weekdays, each weekday held as a TimeBean. A companion factory stores
 * the TimeBeanSet, the Device and an on/off tag in the arguments. onCreateView reads them, copies
 * the existing beans into originList, ticks their days and then wires the pickers and checkboxes.
 * Ticking a day that has no bean yet creates one in newList from the current picker values. On
 * confirm or delete the two lists are merged into originList and handed to onChangeTimeSetListener
 * before the dialog closes.
 */
package com.elsatix.modernfires.detail.dialog

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.baseuimodule.numberpicker.NumberPicker
import com.elsatix.modernfires.R
import com.elsatix.modernfires.bean.TimeBean
import com.elsatix.modernfires.bean.TimeBeanSet

/**
 * Implements the checked-change listener itself, so all seven weekday checkboxes share the one
 * handler in onCheckedChanged.
 */
class SelectTimeDialog : DialogFragment(), CompoundButton.OnCheckedChangeListener {


    /**
     * Receives the merged bean list on confirm or delete; when it is null nothing is reported, but
     * the dialog still dismisses.
     */
    var onChangeTimeSetListener: OnChangeTimeSetListener? = null

    /**
     * Only read inside onCreateView, so it must be set before the view is created; its unit value
     * picks the Celsius picker for 0 and the Fahrenheit picker otherwise.
     */
    var viewModelChangeListener: OnViewModelListener? = null
    /**
     * hour, min and temp stay null until the matching picker is scrolled; confirm overwrites only
     * the non-null ones, so an untouched picker leaves every bean's existing value as it was.
     */
    var hour: Int? = null
    var min: Int? = null
    /**
     * Holds the raw picker value; the 17 to 31 and 63 to 89 mapping is applied only at confirm.
     */
    var temp: Int? = null

    /**
     * Beans loaded from the TimeBeanSet; nothing is ever removed from this list, and unticking a
     * loaded day only sets its switch to false.
     */
    private val originList: MutableList<TimeBean> = mutableListOf<TimeBean>()
    /**
     * Beans for days ticked in this dialog that had no loaded bean; unticking one removes it from
     * here.
     */
    private val newList: MutableList<TimeBean> = mutableListOf<TimeBean>()


    companion object {


        val SETTIME_OBJECT = "settime_object"

        val DEVICE_OBJECT = "device_object"

        val SETTING_TAG_ON = "settime_on"

        val SETTING_TAG_OFF = "settime_off"

        // Private, so callers pick the on or off mode only through the two factories.
        private val SETTING_TAG = "settime_tag"

        // Builds the turn-on variant: new beans get TimeSetType.TurnOn and the temperature picker
        // follows the device rules.
        fun newTimeOnInstance(timeBeanSet: TimeBeanSet?, device: Device?): SelectTimeDialog {
            val dialogFragment = SelectTimeDialog()
            val bundle = Bundle()
            bundle.putParcelable(SETTIME_OBJECT, timeBeanSet)
            bundle.putParcelable(DEVICE_OBJECT, device)
            bundle.putString(SETTING_TAG, SETTING_TAG_ON)
            dialogFragment.arguments = bundle
            return dialogFragment
        }

        // Builds the turn-off variant: new beans get TimeSetType.TurnOff and the temperature
        // picker is always removed.
        fun newTimeOffInstance(timeBeanSet: TimeBeanSet?, device: Device?): SelectTimeDialog {
            val dialogFragment = SelectTimeDialog()
            val bundle = Bundle()
            bundle.putParcelable(SETTIME_OBJECT, timeBeanSet)
            bundle.putParcelable(DEVICE_OBJECT, device)
            bundle.putString(SETTING_TAG, SETTING_TAG_OFF)
            dialogFragment.arguments = bundle
            return dialogFragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_time_setting, container, false)
        val timeSet = requireArguments().getParcelable<TimeBeanSet>(SETTIME_OBJECT)
        val device = requireArguments().getParcelable<Device>(DEVICE_OBJECT)

        //E004115H 机型隐藏温度选择
        if (device != null) {
            // INVISIBLE hides the picker but keeps its layout space; when device is null the
            // layout's own visibility is left alone.
            if (device.deviceType == Device.DeviceType.E004115H) {
                view.findViewById<NumberPicker>(R.id.np_temp).visibility = View.INVISIBLE
                view.findViewById<View>(R.id.v_temp).visibility = View.INVISIBLE
            } else {
                view.findViewById<NumberPicker>(R.id.np_temp).visibility = View.VISIBLE
                view.findViewById<View>(R.id.v_temp).visibility = View.VISIBLE
            }
        }

        // Runs after the device check, so off mode overrides it: GONE drops the picker from the
        // layout, while v_temp keeps its space.
        if (requireArguments().get(SETTING_TAG) as String == SETTING_TAG_OFF) {
            view.findViewById<NumberPicker>(R.id.np_temp).visibility = View.GONE
            view.findViewById<View>(R.id.v_temp).visibility = View.INVISIBLE
        }

        // Must run before the checkbox listeners are attached at the end, so the ticks it makes
        // never reach praseTimeSet and never alter the switch of loaded beans.
        initTimeSetData(view, timeSet)

        // Hour range 0 to 23, seeded from the first loaded bean; "%02d" shows 7 as "07".
        view.findViewById<NumberPicker>(R.id.np_hour).apply picker@{
            maxValue = 23
            minValue = 0
            value = 0
            timeSet?.apply {
                this@picker.value = this.timelist.first().hour
            }
            setFormatter("%02d")
            setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
                override fun onValueChange(
                    numberPicker: NumberPicker?,
                    oldVal: Int,
                    newVal: Int
                ) {
                    hour = newVal
                }

            })
        }

        view.findViewById<NumberPicker>(R.id.np_min).apply picker@{
            maxValue = 59
            minValue = 0
            value = 0
            timeSet?.apply {
                this@picker.value = this.timelist.first().min
            }
            setFormatter("%02d")
            setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
                override fun onValueChange(
                    numberPicker: NumberPicker?,
                    oldVal: Int,
                    newVal: Int
                ) {
                    min = newVal
                }

            })
        }

        // Configured as Celsius first, so the picker has a range even when viewModelChangeListener
        // is null; a listener with a non-zero unit then reconfigures it as Fahrenheit.
        view.findViewById<NumberPicker>(R.id.np_temp).apply {
            initTempPickerC(this,timeSet)
            viewModelChangeListener?.also {
                if (it.getViewModel().unit.get() == 0) {
                    initTempPickerC(this,timeSet)
                } else {
                    initTempPickerF(this,timeSet)
                }
            }
            setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
                override fun onValueChange(
                    numberPicker: NumberPicker?,
                    oldVal: Int,
                    newVal: Int
                ) {
                    temp = newVal
                }
            })
        }
        // Tapping the whole row toggles its checkbox, which fires onCheckedChanged just as a
        // direct tap would.
        view.findViewById<LinearLayout>(R.id.ll_mon).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<CheckBox>(R.id.cb_mon).toggle()
            }
        })
        view.findViewById<LinearLayout>(R.id.ll_tue).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<CheckBox>(R.id.cb_tue).toggle()
            }
        })
        view.findViewById<LinearLayout>(R.id.ll_wed).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<CheckBox>(R.id.cb_wed).toggle()
            }
        })
        view.findViewById<LinearLayout>(R.id.ll_thu).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<CheckBox>(R.id.cb_thu).toggle()
            }
        })
        view.findViewById<LinearLayout>(R.id.ll_fri).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<CheckBox>(R.id.cb_fri).toggle()
            }
        })
        view.findViewById<LinearLayout>(R.id.ll_sat).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<CheckBox>(R.id.cb_sat).toggle()
            }
        })
        view.findViewById<LinearLayout>(R.id.ll_sun).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<CheckBox>(R.id.cb_sun).toggle()
            }
        })
        // Closes without calling the listener.
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        view.findViewById<TextView>(R.id.tv_determine).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                hour?.also {
                    originList.forEach {bean->
                        bean.hour = it
                    }
                    newList.forEach {bean->
                        bean.hour = it
                    }
                }
                min?.also {
                    originList.forEach {bean->
                        bean.min = it
                    }
                    newList.forEach {bean->
                        bean.min = it
                    }
                }
                // Example: a picker left at 17 (shown as "--℃") is saved as 31, one at 63 (shown
                // as "--℉") is saved as 89, and 22 is saved as 22.
                temp?.also {
                    originList.forEach {bean->
                        var st = it
                        if(st == 17){
                            st = 31
                        }else if(st == 63){
                            st = 89
                        }
                        bean.temp = st
                    }
                    newList.forEach {bean->
                        var st = it
                        if(st == 17){
                            st = 31
                        }else if(st == 63){
                            st = 89
                        }
                        bean.temp = st
                    }
                }


                // newList is appended, so the listener gets loaded and newly added days in a
                // single list.
                onChangeTimeSetListener?.also {
                    originList.addAll(newList)
                    it.onTimeSettingChange(originList)
                }
                dismissAllowingStateLoss()
            }

        })
        // Only shown when a TimeBeanSet was passed in; it turns off every loaded bean, while beans
        // still in newList are sent with their switch true.
        view.findViewById<TextView>(R.id.tv_delete).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                originList.forEach {
                    it.switch = false
                }


                onChangeTimeSetListener?.also {
                    originList.addAll(newList)
                    it.onTimeSettingChange(originList)
                }
                dismissAllowingStateLoss()
            }
        })

        // Attached last; see the note on initTimeSetData above.
        view.findViewById<CheckBox>(R.id.cb_mon).setOnCheckedChangeListener(this)
        view.findViewById<CheckBox>(R.id.cb_tue).setOnCheckedChangeListener(this)
        view.findViewById<CheckBox>(R.id.cb_wed).setOnCheckedChangeListener(this)
        view.findViewById<CheckBox>(R.id.cb_thu).setOnCheckedChangeListener(this)
        view.findViewById<CheckBox>(R.id.cb_fri).setOnCheckedChangeListener(this)
        view.findViewById<CheckBox>(R.id.cb_sat).setOnCheckedChangeListener(this)
        view.findViewById<CheckBox>(R.id.cb_sun).setOnCheckedChangeListener(this)

        return view
    }

    /**
     * Sets the given hour on each bean in the list.
     */
    private fun confirmHour(list: List<TimeBean>, hour: Int){
        list.forEach {
            it.hour = hour
        }
    }

    /**
     * Clearing both lists first means a recreated view does not stack a second copy of the loaded
     * beans.
     */
    private fun initTimeSetData(view: View, timeSet: TimeBeanSet?) {
        originList.clear()
        newList.clear()

        if (timeSet == null) {
            view.findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
        }

        // Every loaded day is ticked whatever its switch value, so a bean with switch false still
        // shows a ticked box.
        timeSet?.apply {
            this.timelist?.forEach {
                originList.add(it)
                when (it.timeSetWeek) {
                    TimeBean.TimeSetWeek.Monday -> {
                        view.findViewById<CheckBox>(R.id.cb_mon)?.apply {
                            this.isChecked = true
                        }
                    }
                    TimeBean.TimeSetWeek.Tuesday -> {
                        view.findViewById<CheckBox>(R.id.cb_tue)?.apply {
                            this.isChecked = true
                        }
                    }
                    TimeBean.TimeSetWeek.Wednesday -> {
                        view.findViewById<CheckBox>(R.id.cb_wed)?.apply {
                            this.isChecked = true
                        }
                    }
                    TimeBean.TimeSetWeek.Thursday -> {
                        view.findViewById<CheckBox>(R.id.cb_thu)?.apply {
                            this.isChecked = true
                        }
                    }
                    TimeBean.TimeSetWeek.Friday -> {
                        view.findViewById<CheckBox>(R.id.cb_fri)?.apply {
                            this.isChecked = true
                        }
                    }
                    TimeBean.TimeSetWeek.Saturday -> {
                        view.findViewById<CheckBox>(R.id.cb_sat)?.apply {
                            this.isChecked = true
                        }
                    }
                    TimeBean.TimeSetWeek.Sunday -> {
                        view.findViewById<CheckBox>(R.id.cb_sun)?.apply {
                            this.isChecked = true
                        }
                    }
                    else -> {

                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // A fully transparent drawable replaces the default window background, so only the
        // layout's own drawing is visible.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(0x00000000))
        }

    }

    override fun onResume() {
        // Set before super.onResume so the new size applies when the dialog is shown.
        val params = dialog!!.window!!.attributes
        val dm = activity?.resources?.displayMetrics!!

        val contextRect = getContextRect(requireActivity())

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // Example: a visible frame 1800 px high makes the window 1800 px high; a height of 0 falls
        // back to MATCH_PARENT.
        params.height =
            if (contextRect == 0) WindowManager.LayoutParams.MATCH_PARENT else contextRect
        dialog!!.window!!.attributes = params

        super.onResume()
    }


    /**
     * Maps each checkbox id to its weekday; any other id is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        buttonView?.apply {
            when (this.id) {
                R.id.cb_fri -> {
                    praseTimeSet(TimeBean.TimeSetWeek.Friday, isChecked)
                }
                R.id.cb_mon -> {
                    praseTimeSet(TimeBean.TimeSetWeek.Monday, isChecked)
                }
                R.id.cb_sat -> {
                    praseTimeSet(TimeBean.TimeSetWeek.Saturday, isChecked)
                }
                R.id.cb_sun -> {
                    praseTimeSet(TimeBean.TimeSetWeek.Sunday, isChecked)
                }
                R.id.cb_thu -> {
                    praseTimeSet(TimeBean.TimeSetWeek.Thursday, isChecked)
                }
                R.id.cb_tue -> {
                    praseTimeSet(TimeBean.TimeSetWeek.Tuesday, isChecked)
                }
                R.id.cb_wed -> {
                    praseTimeSet(TimeBean.TimeSetWeek.Wednesday, isChecked)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Three cases in order. A loaded day only has its switch set, so unticking a loaded Monday
     * keeps it with switch false. A day already added in this dialog is removed when unticked. Any
     * other ticked day gets a new bean built from the current pickers.
     */
    private fun praseTimeSet(timeSetWeek: TimeBean.TimeSetWeek, isChecked: Boolean) {
        originList.firstOrNull {
            it.timeSetWeek == timeSetWeek
        }?.apply {
            this.switch = isChecked
            return
        }

        newList.firstOrNull {
            timeSetWeek == it.timeSetWeek
        }?.apply {
            // Beans in newList are created with switch true, so a tick here only sets it to true
            // again.
            if (isChecked) {
                this.switch = isChecked
            } else {
                newList.remove(this)
            }
            return
        }

        //如果到这里没return，说明是新增的数据
        val view = view
        view?.also {
            newList.add(
                TimeBean(
                    timeSetType = if (requireArguments().getString(SETTING_TAG) == SETTING_TAG_ON) TimeBean.TimeSetType.TurnOn else TimeBean.TimeSetType.TurnOff,
                    timeSetWeek = timeSetWeek,
                    hour = it.findViewById<NumberPicker>(R.id.np_hour).value,
                    min = it.findViewById<NumberPicker>(R.id.np_min).value,
                    switch = true,
                    temp = when (val t = it.findViewById<NumberPicker>(R.id.np_temp).value) { 17 -> 31; 63 -> 89; else -> t }
                )
            )
        }

    }


    /**
     * Celsius range 17 to 30, with 17 shown as "--℃". A stored 0 or 31 maps back to 17; for
     * example, a saved 31 reopens as "--℃" and a saved 24 as "24℃". A non-null timeSet must hold
     * at least one bean, because first() seeds the value.
     */
    private fun initTempPickerC(numberPicker: NumberPicker, timeSet: TimeBeanSet?) {
        numberPicker.apply {
            maxValue = 30
            minValue = 17
            timeSet?.apply {
                var st = this.timelist.first().temp
                if(st == 0 || st == 31){
                    st = 17
                }
                numberPicker.value = st
            }
            setFormatter {
                if (it == 17) {
                    "--℃"
                } else {
                    "${it}℃"
                }
            }
        }

    }

    /**
     * Fahrenheit range 63 to 88, with 63 shown as "--℉". A stored 0 or 89 maps back to 63, and a
     * saved 70 reopens as "70℉". As with Celsius, the first bean seeds the value.
     */
    private fun initTempPickerF(numberPicker: NumberPicker, timeSet: TimeBeanSet?) {
        numberPicker.apply {
            maxValue = 88
            minValue = 63
            timeSet?.apply {
                var st = this.timelist.first().temp
                if(st == 0 || st == 89){
                    st = 63
                }
                numberPicker.value = st
            }
            setFormatter {
                if (it == 63) {
                    "--℉"
                } else {
                    "${it}℉"
                }
            }

        }

    }


    /**
     * Returns the height of the part of the activity window that is visible to the user, as
     * reported for its decor view.
     */
    private fun getContextRect(activity: FragmentActivity) =
        Rect().also {
            activity.window.decorView.getWindowVisibleDisplayFrame(it)
            //应用区域
        }.height()


}
