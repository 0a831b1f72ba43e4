/*
 * Shows the signed-in user's devices in a list bound to the host activity's MainViewModel, and
 * turns that view model's events into screen actions. Clicking an item opens the detail screen,
 * and a delete request asks for confirmation before deleting. The add button checks location
 * permissions and opens LinkActivity only when they are granted. The back button logs out and
 * returns to login. afterCreate builds the adapter before it registers observers, because the
 * device observer touches the lateinit adapter.
 */
package com.elsatix.modernfires.main

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseDataBindingFragment
import com.elsatix.modernfires.databinding.MainFragBinding
import com.elsatix.modernfires.detail.DetailActivity
import com.elsatix.modernfires.link.LinkActivity
import com.elsatix.modernfires.login.LoginActivity
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.withPermissionsCheck

class MainFragment : BaseDataBindingFragment<MainFragBinding, MainViewModel>() {

    private lateinit var listAdapter: DeviceListAdapter

    /**
     * The fragment reuses the view model owned by MainActivity, so both share one instance; the
     * cast throws if the fragment is hosted by another activity.
     */
    override fun getmViewModel(): MainViewModel {
        return (activity as MainActivity).mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.main_fragment
    }

    override fun isRegisterLoadView(): Boolean {
        return true
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mViewDataBinding.viewModel = mViewModel
        enableTitleFunctionButton(R.drawable.ic_add) {
            requestLocation()
        }
        // Finishes the host first, then logs out, then starts LoginActivity with CLEAR_TOP and
        // SINGLE_TOP so an existing login instance on the back stack is brought forward instead of
        // stacked again.
        setBackButton(R.drawable.ic_quxiao) {
            requireActivity().finish()
            val intent = Intent(requireContext(), LoginActivity::class.java)
            mViewModel.onLogout()
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
        // Must run before setAction: the devices observer calls listAdapter, which is lateinit and
        // would throw if still unset.
        setupDeviceList()
        setAction()
    }

    private fun setAction() {

        // The emitted list is ignored; the adapter was given the view model rather than a list,
        // and every change triggers a full redraw.
        mViewModel.devices.observe(this) {
            // 更新 Adapter 数据
            listAdapter.notifyDataSetChanged()
        }

        mViewModel.toDetailViewEvent.observe(this) {
            val intent = Intent(requireContext(), DetailActivity::class.java)
            // The Device is passed whole as an extra under DetailActivity's key, so it must be a
            // type an Intent extra accepts.
            intent.putExtra(DetailActivity.DEVICE_OBJECT, it)
            startActivity(intent)
        }

        mViewModel.toDeleteViewEvent.observe(this) {
            // Deletion runs only from the positive button; the negative button just closes the
            // dialog.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_dialog_tips)
                .setMessage(R.string.text_delete_device_msg)
                .setNegativeButton(R.string.text_no) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .setPositiveButton(R.string.text_yes) { dialogInterface: DialogInterface, _: Int ->
                    mViewModel.deleteDevice(it)
                    dialogInterface.dismiss()
                }.create().show()
        }
    }

    private fun setupDeviceList() {
        // 配置 RecyclerView
        val rvDeviceList: RecyclerView = view!!.findViewById(R.id.rv_device_list)
        rvDeviceList.layoutManager = LinearLayoutManager(requireContext())
        listAdapter = DeviceListAdapter(mViewModel)
        rvDeviceList.adapter = listAdapter
    }

    private fun onLocationShowRationale(request: PermissionRequest) {
        // Proceeds straight to the system prompt without showing any explanation of its own.
        request.proceed()
    }

    private fun onLocationDenied() {
        // Messages go through the view model's toastStr instead of being shown here directly.
        mViewModel.toastStr.value = "定位权限已拒绝，无法获取SSID"
    }

    private fun onNeverLocationAskAgain() {
        mViewModel.toastStr.value = "定位权限已拒绝，请去设置中开启定位权限"
    }

    // 开启权限检查
    fun requestLocation() {
        // Requests both coarse and fine location. The trailing block, which opens LinkActivity,
        // runs only once both are granted.
        withPermissionsCheck(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            onShowRationale = ::onLocationShowRationale,
            onPermissionDenied = ::onLocationDenied,
            onNeverAskAgain = ::onNeverLocationAskAgain
        ) {
            startActivity(Intent(requireContext(), LinkActivity::class.java))
        }
    }

    companion object {
        fun newInstance(): MainFragment = MainFragment()
    }
}
