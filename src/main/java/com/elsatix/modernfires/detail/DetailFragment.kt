/*
 * Hosts the device detail screen: it reads a Device from the fragment arguments, hands it to
 * DetailViewModel and wires every control on the layout to a view-model command. Control flows one
 * way, from view listeners into the view model, and back from LiveData events that open the
 * settings popup, show time dialogs or refresh the time list. The popup, the time adapter and both
 * time dialogs share the same DetailViewModel instance. The device-info subscription opens in
 * afterCreate and closes in onDestroyView, so both must stay paired.
 */
package com.elsatix.modernfires.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.baseuimodule.rectbtn.RectButton
import com.elsatix.baseuimodule.seekbar.VerticalSeekBar
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseDataBindingFragment
import com.elsatix.modernfires.bean.TimeBean
import com.elsatix.modernfires.databinding.DetailFragBinding
import com.elsatix.modernfires.databinding.TempSettingBinding
import com.elsatix.modernfires.detail.adapter.TimeSetAdapter
import com.elsatix.modernfires.detail.dialog.OnChangeTimeSetListener
import com.elsatix.modernfires.detail.dialog.OnViewModelListener
import com.elsatix.modernfires.detail.dialog.SelectTimeDialog
import com.elsatix.modernfires.utils.getViewModelFactory
import com.elsatix.modernfires.widget.TempAndHeatView

class DetailFragment : BaseDataBindingFragment<DetailFragBinding, DetailViewModel>() {

    companion object {
        fun newInstance(): DetailFragment {
            return DetailFragment()
        }
    }


    override fun isRegisterLoadView(): Boolean {
        return false
    }


    /**
     * Stays null if the arguments hold no Device; it is passed into both time dialogs as is.
     */
    var device: Device? = null
    /**
     * Built on the first openFireView event and then reused, so the popup is inflated and bound
     * only once.
     */
    private val mSettingWindow by lazy { createPopupWindow() }
    private val mAdapter by lazy { createTimeAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.detail_fragment
    }

    /**
     * The viewModels delegate scopes the model to this fragment and builds it through the shared
     * factory on first access.
     */
    override fun getmViewModel(): DetailViewModel {
        return viewModels<DetailViewModel> {
            this.getViewModelFactory()
        }.value
    }

    /**
     * initDevice runs first so that mViewModel.device is set before the subscription starts and
     * before any control can send a command.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        mViewDataBinding.viewModel = mViewModel

        initDevice()
        setBackButton()
        initTempSeekBar()
        initAction()
        initTimeRecycler()
        initBrightnessSeekbar()
        initHeatSeekBar()
        initLockView()
    }

    private fun initAction() {
        // Returning true consumes the long press, so no ordinary click follows it.
        view!!.findViewById<RectButton>(R.id.btn_toplight).setOnLongClickListener {
            mViewModel.onLongClickTopLightBtn()
            true
        }
        mViewModel.openFireView.observe(this) {
            mSettingWindow.showAsDropDown(view!!.findViewById<RectButton>(R.id.iv_setting), 0, resources.getDimensionPixelSize(R.dimen.dp_4), 5)
        }
        // Rebuilds the adapter's list from the view model instead of patching single rows.
        mViewModel.notifyAdapter.observe(this) {
            mAdapter.initTimeDataList()
        }
        // The on and off dialogs use the same "TimeSelect" tag, so while either one is visible, a
        // new request from either event is dropped.
        mViewModel.showTimeDialog.observe(this) { timeSet ->
            val timeDialog = SelectTimeDialog.newTimeOnInstance(timeSet, device)
            timeDialog.viewModelChangeListener = (object : OnViewModelListener {
                override fun getViewModel(): DetailViewModel {
                    return mViewModel
                }

            })
            timeDialog.onChangeTimeSetListener = (object : OnChangeTimeSetListener {
                override fun onTimeSettingChange(list: MutableList<TimeBean>) {
                    mViewModel.changeTimeSetting(list)
                }
            })
            if (childFragmentManager.findFragmentByTag("TimeSelect")?.isVisible != true) {
                timeDialog.show(childFragmentManager, "TimeSelect")
            }
        }
        // Set up like the on-time dialog; only the factory method differs, and edits go through
        // the same changeTimeSetting call.
        mViewModel.showOffTimeDialog.observe(this) { timeSet ->
            val offTimeDialog = SelectTimeDialog.newTimeOffInstance(timeSet, device)
            offTimeDialog.viewModelChangeListener = (object : OnViewModelListener {
                override fun getViewModel(): DetailViewModel {
                    return mViewModel
                }

            })
            offTimeDialog.onChangeTimeSetListener = (object : OnChangeTimeSetListener {
                override fun onTimeSettingChange(list: MutableList<TimeBean>) {
                    mViewModel.changeTimeSetting(list)
                }
            })
            if (childFragmentManager.findFragmentByTag("TimeSelect")?.isVisible != true) {
                offTimeDialog.show(childFragmentManager, "TimeSelect")
            }
        }
        mViewModel.dismissPopWindowEvent.observe(this) {
            mSettingWindow.dismiss()
        }
        mViewModel.timeSetEvent.observe(this) {
        }
    }

    private fun initDevice() {
        // If arguments is null this block is skipped, nothing finishes the activity, and the
        // subscription below still starts.
        arguments?.apply {
            // A missing or null "device_object" entry gives null here, so the finish branch below
            // runs when the key is absent.
            val device = get(DetailActivity.DEVICE_OBJECT) as? Device

            this@DetailFragment.device = device
            device?.let {
                mViewModel.device = it
            } ?: run {
                // A missing Device closes the hosting activity, since every control needs
                // mViewModel.device.
                requireActivity().finishAfterTransition()
            }
        }
        // Turned off again in onDestroyView.
        mViewModel.subscribeDeviceInfo(true)
    }

    private fun initBrightnessSeekbar() {
        view!!.findViewById<VerticalSeekBar>(R.id.sb_light).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Brightness is sent only when the thumb is released, so one drag gives one command
            // rather than one per progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mViewModel.onClickTopLight(seekBar!!.progress)
            }
        })

    }

    /**
     * Always returns true, so touches on the overlay are not passed on.
     */
    private fun initLockView() {
        // The lock overlay swallows every touch so the controls below can't be used
        view!!.findViewById<View>(R.id.v_lock).setOnTouchListener { _, _ -> true }
    }

    private fun initTempSeekBar() {
        view!!.findViewById<TempAndHeatView>(R.id.temp_seek).setButtonUpListener {
            mViewModel.controlDeviceTempUp()
        }
        view!!.findViewById<TempAndHeatView>(R.id.temp_seek).setButtonDownListener {
            mViewModel.controlDeviceTempDown()
        }

    }

    private fun initHeatSeekBar() {
        view!!.findViewById<TempAndHeatView>(R.id.heat_seek).setButtonDownListener {
            mViewModel.controlDeviceHeatDown()
        }
        view!!.findViewById<TempAndHeatView>(R.id.heat_seek).setButtonUpListener {
            mViewModel.controlDeviceHeatUp()
        }
    }

    private fun initTimeRecycler() {
        view!!.findViewById<RecyclerView>(R.id.rv_time).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.rv_time).adapter = mAdapter
    }

    private fun createPopupWindow(): PopupWindow {
        // Inflated with no parent because the PopupWindow sets the size itself to dp_96 by dp_72.
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_temp_setting, null)
        val vdb = DataBindingUtil.bind<TempSettingBinding>(contentView)
        vdb?.viewModel = mViewModel
        // Without a lifecycle owner, the popup's LiveData bindings would not refresh.
        vdb?.lifecycleOwner = this
        // Created focusable, so the popup takes focus while it is shown.
        return PopupWindow(contentView, resources.getDimensionPixelSize(R.dimen.dp_96), resources.getDimensionPixelSize(R.dimen.dp_72), true)
    }

    private fun createTimeAdapter(): TimeSetAdapter {
        return TimeSetAdapter(mViewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops device updates when the view goes, since the view model outlives the view.
        mViewModel.subscribeDeviceInfo(false)
    }

}
