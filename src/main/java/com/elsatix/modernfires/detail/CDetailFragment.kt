/*
 * Shows the detail screen for a single Device, which it reads from the fragment arguments and
 * hands to its DetailViewModel. Button, seek bar and lock-overlay input is forwarded to view model
 * calls. The fragment observes view model events to show the settings popup, open the on/off time
 * dialogs, refresh the time list or dismiss the popup. The device-info subscription is switched on
 * in initDevice and off in onDestroyView, so its lifetime follows the view. The popup and the time
 * adapter are built lazily on first use.
 */
package com.elsatix.modernfires.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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
import com.elsatix.modernfires.databinding.CDetailFragBinding
import com.elsatix.modernfires.databinding.TempSettingBinding
import com.elsatix.modernfires.detail.adapter.TimeSetAdapter
import com.elsatix.modernfires.detail.dialog.OnChangeTimeSetListener
import com.elsatix.modernfires.detail.dialog.SelectTimeDialog
import com.elsatix.modernfires.utils.getViewModelFactory

class CDetailFragment :BaseDataBindingFragment<CDetailFragBinding, DetailViewModel>(){

    companion object{
        fun newInstance() : CDetailFragment{
            return CDetailFragment()
        }
    }

    override fun isRegisterLoadView(): Boolean {
        return false
    }

    /**
     * Filled from the arguments in initDevice and passed to both SelectTimeDialog factories; it
     * stays null when no arguments were set.
     */
    var device : Device? = null

    override fun getmViewModel(): DetailViewModel {
        return viewModels<DetailViewModel> {
            getViewModelFactory()
        }.value
    }

    /**
     * Built on first access, which is either the first openFireView event or the first
     * dismissPopWindowEvent.
     */
    private val mSettingWindow by lazy {
        createPopupWindow()
    }

    private val mAdapter by lazy {
        createTimeAdapter()
    }

    override fun getLayoutId(): Int = R.layout.detail_fragment_c

    /**
     * initDevice runs first so that mViewModel.device is set before the subscription starts and
     * before any listener below can call into the view model.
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

    private fun initAction(){
        // Returning true consumes the long press, so no ordinary click follows it.
        requireView().findViewById<RectButton>(R.id.btn_toplight).setOnLongClickListener {
            mViewModel.onLongClickTopLightBtn()
            true
        }

        mViewModel.openFireView.observe(this,{
            // The popup is anchored to the settings icon, shifted 0 px sideways and dp_4 downward,
            // with its right edge aligned to the icon's.
            mSettingWindow.showAsDropDown(
                requireView().findViewById<ImageView>(R.id.iv_setting),0,
                resources.getDimensionPixelSize(R.dimen.dp_4),
                Gravity.RIGHT
            )
        })

        mViewModel.notifyAdapter.observe(this,{
            mAdapter.initTimeDataList()
        })

        // Both time dialogs share the "TimeSelect" tag, and a new one is shown only when no tagged
        // fragment exists or it is not visible, so repeated events do not stack dialogs. The
        // edited list returns through changeTimeSetting.
        mViewModel.showTimeDialog.observe(this,{
            val dialog = SelectTimeDialog.newTimeOnInstance(it,device)
            dialog.onChangeTimeSetListener = (object : OnChangeTimeSetListener{
                override fun onTimeSettingChange(list: MutableList<TimeBean>) {
                    mViewModel.changeTimeSetting(list)
                }
            })
            val fragment = childFragmentManager.findFragmentByTag("TimeSelect")
            if (fragment == null || !fragment.isVisible){
                dialog.show(childFragmentManager,"TimeSelect")
            }
        })

        // This uses the same tag as the on-time dialog, so a visible on-time dialog also blocks
        // this one.
        mViewModel.showOffTimeDialog.observe(this,{
            val dialog = SelectTimeDialog.newTimeOffInstance(it,device)
            dialog.onChangeTimeSetListener = (object : OnChangeTimeSetListener{
                override fun onTimeSettingChange(list: MutableList<TimeBean>) {
                    mViewModel.changeTimeSetting(list)
                }
            })
            val fragment = childFragmentManager.findFragmentByTag("TimeSelect")
            if (fragment == null || !fragment.isVisible){
                dialog.show(childFragmentManager,"TimeSelect")
            }
        })

        mViewModel.dismissPopWindowEvent.observe(this,{
            mSettingWindow.dismiss()
        })

        mViewModel.timeSetEvent.observe(this,{

        })
    }

    private fun initDevice() {
        // With no arguments this block is skipped: device stays null and the view model's device
        // is left as it was.
        arguments?.apply {
            val currentDevice = get(DetailActivity.DEVICE_OBJECT) as Device?
            device = currentDevice
            // A missing key gives null here, and the hosting activity is then closed with its exit
            // transition.
            if (device != null)mViewModel.device = device!!
            else requireActivity().finishAfterTransition()
        }
        // Paired with subscribeDeviceInfo(false) in onDestroyView.
        mViewModel.subscribeDeviceInfo(true)
    }


    private fun initTempSeekBar() {
    }

    private fun initHeatSeekBar() {
    }

    private fun initBrightnessSeekbar() {
        requireView().findViewById<VerticalSeekBar>(R.id.sb_light).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // The value is sent only on release, so dragging does not issue one command per
            // progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mViewModel.onClickTopLight(seekBar!!.progress)
            }
        })
    }

    private fun initLockView(){
        // Swallow all touches while the lock overlay is shown
        requireView().findViewById<View>(R.id.v_lock).setOnTouchListener { v, event ->
            true
        }
    }

    private fun initTimeRecycler(){
        requireView().findViewById<RecyclerView>(R.id.rv_time).layoutManager= LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_time).adapter = mAdapter
    }

    /**
     * Inflated without a parent. The binding gets the view model and this fragment as lifecycle
     * owner so its LiveData expressions update. The window is 96 by 72 dp and focusable.
     */
    private fun createPopupWindow() : PopupWindow{
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_temp_setting,null)
        val binding = DataBindingUtil.bind<TempSettingBinding>(view)
        binding?.viewModel = mViewModel
        binding?.lifecycleOwner = this
        return PopupWindow(view,resources.getDimensionPixelSize(R.dimen.dp_96),
            resources.getDimensionPixelSize(R.dimen.dp_72),true)
    }

    private fun createTimeAdapter():TimeSetAdapter{
        return TimeSetAdapter(mViewModel)
    }

    /**
     * The view model can outlive the view, so the device-info subscription is stopped here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.subscribeDeviceInfo(false)
    }

}
