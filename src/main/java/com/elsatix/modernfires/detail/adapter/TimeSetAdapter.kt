/*
 * Renders a device's timers as a RecyclerView list with two sections: turn-on timers first, then
 * turn-off timers, each headed by a title row. initTimeDataList runs from init and can be called
 * again later. It reads the view model's on and off TimeBean lists, groups the enabled entries
 * into onTimeMap and offTimeMap by dataStr, and refreshes the whole list. Row positions come only
 * from the two map sizes, so the maps must be rebuilt before any layout pass that depends on them.
 * Title rows send switch changes and add clicks to DetailViewModel, and timer rows send taps along
 * with their TimeBeanSet.
 */
package com.elsatix.modernfires.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.modernfires.R
import com.elsatix.modernfires.bean.TimeBean
import com.elsatix.modernfires.bean.TimeBeanSet
import com.elsatix.modernfires.detail.DetailViewModel

class TimeSetAdapter(
    val detailViewModel: DetailViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var ITEM_TYPE_ON_TITLE: Int = 0
    private val ITEM_TYPE_OFF_TITLE = 1
    private val ITEM_TYPE_TIMESET = 2

    /**
     * Keys are dataStr values; rows are taken from values by index, so on-screen order follows the
     * map's value iteration order.
     */
    val onTimeMap = HashMap<String, TimeBeanSet>()
    val offTimeMap = HashMap<String, TimeBeanSet>()

    init {
        // Fills both maps before the first layout, because getItemCount and getItemViewType read
        // their sizes.
        initTimeDataList()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any unrecognised view type falls back to the turn-on title row.
        return when (viewType) {
            ITEM_TYPE_ON_TITLE -> {
                createOnTitleViewHolder(parent)
            }
            ITEM_TYPE_OFF_TITLE -> {
                createOffTitleViewHolder(parent)
            }
            ITEM_TYPE_TIMESET -> {
                createTimeItemViewHolder(parent)
            }
            else -> createOnTitleViewHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        // The two title rows are always counted, so empty maps still give 2 rows; with 2 on sets
        // and 3 off sets the count is 7.
        return onTimeMap.size + offTimeMap.size + 2
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewType = this.getItemViewType(position)
        when (viewType) {
            ITEM_TYPE_ON_TITLE -> {
                onBindOnTitleViewHolder(holder, position)
            }
            ITEM_TYPE_OFF_TITLE -> {
                onBindOffTitleViewHolder(holder, position)
            }
            ITEM_TYPE_TIMESET -> {
                onBindTimeViewHolder(holder, position)
            }
        }
    }

    override fun getItemViewType(
        position: Int
    ): Int {
        return when (position) {
            0 -> {
                ITEM_TYPE_ON_TITLE
            }
            // With onTimeMap.size 2, position 3 is the off title, so positions 1 to 2 are on sets
            // and 4 onwards are off sets.
            onTimeMap.size + 1 -> {
                ITEM_TYPE_OFF_TITLE
            }
            else -> {
                ITEM_TYPE_TIMESET
            }
        }
    }

    /**
     * 创建开机定时器布局
     */
    private fun createOnTitleViewHolder(parent: ViewGroup): TitleViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_timeset_title,
            parent, false
        )
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = parent.context.getText(R.string.text_time_turn_on)
        val tvAdd = view.findViewById<ImageView>(R.id.tv_add)
        tvAdd.setOnClickListener {
            // The add icon on the turn-on header only fires the view model's showTimeDialog event.
            detailViewModel.showTimeDialog.call()
        }
        val line = view.findViewById<View>(R.id.v_line)
        // The divider is hidden on the first header and shown on the turn-off header, which
        // separates the two sections.
        line.visibility = View.GONE
        return TitleViewHolder(view)
    }

    /**
     * 创建关机定时器布局
     */
    private fun createOffTitleViewHolder(parent: ViewGroup): TitleViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_timeset_title,
            parent, false
        )
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = parent.context.getText(R.string.text_time_turn_off)
        val tvAdd = view.findViewById<ImageView>(R.id.tv_add)
        tvAdd.setOnClickListener {
            detailViewModel.showOffTimeDialog.call()
        }
        val line = view.findViewById<View>(R.id.v_line)
        line.visibility = View.VISIBLE
        return TitleViewHolder(view)
    }

    /**
     * 创建定时器布局
     */
    private fun createTimeItemViewHolder(parent: ViewGroup): ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_time_set,
            parent, false
        )
        return ItemViewHolder(view)
    }

    /**
     * 绑定开机定时器标题
     */
    private fun onBindOnTitleViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder.itemView.findViewById<SwitchCompat>(R.id.sw_time).apply {
            // Replacing the listener with an empty one before setting isChecked keeps the
            // programmatic state change from sending a control command when a holder is rebound.
            setOnCheckedChangeListener { buttonView, isChecked ->

            }
            // Requires onTimeSwitch to hold a non-null value, or the !! throws during binding.
            isChecked = detailViewModel.onTimeSwitch.get()!!
            // The key string TurnOnSwitch tells controlDeviceTimeSetSwitch which timer switch the
            // user changed.
            setOnCheckedChangeListener { buttonView, isChecked ->
                detailViewModel.controlDeviceTimeSetSwitch(
                    "TurnOnSwitch",
                    isChecked,
                    buttonView as SwitchCompat
                )
            }
        }
    }

    /**
     * 绑定关机定时器标题
     */
    private fun onBindOffTitleViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder.itemView.findViewById<SwitchCompat>(R.id.sw_time).apply {
            setOnCheckedChangeListener { buttonView, isChecked ->

            }
            // Same guard-then-restore order as the turn-on header, reading offTimeSwitch and
            // sending TurnOffSwitch.
            isChecked = detailViewModel.offTimeSwitch.get()!!
            setOnCheckedChangeListener { buttonView, isChecked ->
                detailViewModel.controlDeviceTimeSetSwitch(
                    "TurnOffSwitch",
                    isChecked,
                    buttonView as SwitchCompat
                )
            }
        }
    }

    /**
     * 绑定定时器
     */
    private fun onBindTimeViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The index skips the on title, the on sets and the off title; with 2 on sets, position 4
        // gives off index 4-1-2-1 = 0, and position 2 gives on index 1.
        var timeBeanSet: TimeBeanSet = if (position > onTimeMap.size) {
            offTimeMap.values.elementAt(position - 1 - onTimeMap.size - 1)
        } else {
            onTimeMap.values.elementAt(position - 1)
        }
        var timeBeans = timeBeanSet?.timelist
        // Only sets with at least one bean get time, temperature and click handling, and the first
        // bean supplies all of them.
        if (!timeBeans.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tv_time).apply {
                // Zero-pads each part, so hour 7 and minute 5 display as 07:05.
                val hour: String = String.format("%02d", timeBeans[0].hour)
                val min: String = String.format("%02d", timeBeans[0].min)
                text = "$hour:$min"
            }
            // Unit 0 adds a ℃ suffix and any other unit adds ℉; the number is shown unconverted,
            // and stored values 31 and 89 display as --.
            if (detailViewModel.unit.get() == 0) {
                holder.itemView.findViewById<TextView>(R.id.tv_temp).apply {
                    text =
                        "${(if (timeBeans[0].temp != 31 && timeBeans[0].temp != 89) timeBeans[0].temp.toString() else "--")}℃"
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_temp).apply {
                    text =
                        "${(if (timeBeans[0].temp != 31 && timeBeans[0].temp != 89) timeBeans[0].temp.toString() else "--")}℉"
                }
            }
            // Turn-off timers hide the temperature fields and route taps to onClickOffTimeItem;
            // other timers show them and use onClickTimeItem.
            if (timeBeans.first().timeSetType == TimeBean.TimeSetType.TurnOff) {
                holder.itemView.findViewById<TextView>(R.id.tv_title_temp).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_temp).visibility = View.GONE
                holder.itemView.setOnClickListener {
                    detailViewModel.onClickOffTimeItem(timeBeanSet)
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_title_temp).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_temp).visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    detailViewModel.onClickTimeItem(timeBeanSet)
                }
            }
        }

        detailViewModel.device?.run {
            // This runs after the type branch, so for this device type the temperature fields stay
            // hidden whatever the timer type is.
            if (deviceType == Device.DeviceType.E004115H) {
                holder.itemView.findViewById<TextView>(R.id.tv_title_temp).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_temp).visibility = View.GONE
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tv_day).run {
            // Clearing first matters because holders are recycled; each bean then appends its week
            // enum name followed by two spaces.
            text = ""
            timeBeans?.forEach {
                holder.itemView.findViewById<TextView>(R.id.tv_day)
                    .append("${it.timeSetWeek.name}  ")
            }
        }
    }

    /**
     * 初始化定时器配置到map列表，开机定时器和关机定时器分开
     */
    public fun initTimeDataList() {
        praseTimeSet(detailViewModel.setTimeOnList, onTimeMap)
        praseTimeSet(detailViewModel.setTimeOffList, offTimeMap)
        // A full refresh is used because any change in a map size shifts the position of the off
        // title and of every row after it.
        notifyDataSetChanged()
    }

    /**
     * 解析定时器配置
     */
    private fun praseTimeSet(
        list: MutableList<TimeBean>,
        targetMap: HashMap<String, TimeBeanSet>
    ) {
        // Clearing makes repeated calls rebuild the map from the list instead of piling onto
        // earlier results; an empty list leaves only the title rows.
        targetMap.clear()
        list.forEach {
            // Beans whose switch is false are left out and never shown.
            if (it.switch) {
                // Beans that share a dataStr go into one TimeBeanSet, so they appear as a single
                // row listing several days.
                if (targetMap.containsKey(it.dataStr)) {
                    targetMap[it.dataStr]?.timelist?.add(it)
                } else {
                    var timeBeanSet = TimeBeanSet(it.dataStr)
                    timeBeanSet.timelist.add(it)
                    targetMap[it.dataStr] = timeBeanSet
                }
            }
        }
    }

    /**
     * Both holders are bare wrappers, and each bind looks up its child views again through
     * findViewById.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
