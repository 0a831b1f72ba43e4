/*
 * Drives the device-linking screen. It shows the current Wi-Fi SSID and asks for coarse location
 * when the link button is pressed. Once granted, it starts the view model's ESP device search with
 * that SSID and keeps the screen lit for up to 60 seconds. While the waiting dialog is up, Back
 * asks for confirmation before calling stopEsp. A finish event from the view model closes the
 * activity.
 */
package com.elsatix.modernfires.link

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseDataBindingFragment
import com.elsatix.modernfires.databinding.LinkFragBinding
import permissions.dispatcher.ktx.withPermissionsCheck

class LinkFragment : BaseDataBindingFragment<LinkFragBinding, LinkViewModel>() {

    /**
     * Set by wakeLock and released in onDestroy; it stays null until a link attempt has been
     * granted.
     */
    private var keepWakeLock: PowerManager.WakeLock? = null

    override fun getmViewModel(): LinkViewModel =
        (activity as LinkActivity).mViewModel

    override fun afterCreate(savedInstanceState: Bundle?) {
        mViewDataBinding.viewModel = mViewModel
        setCustomTitle("")
        val title = resources.getString(R.string.text_device_list)
        setBackButton(title)
        setAction()
        mViewDataBinding.btnLink.setOnClickListener {
            requestLocation()
        }

    }

    /**
     * Refreshing here picks up a network change made while the screen was away, such as in the
     * system Wi-Fi settings.
     */
    override fun onResume() {
        super.onResume()
        initWifiName()
    }

    private fun setAction() {
        // The observer is tied to this fragment's lifecycle; each event ends the host activity
        // with its exit transition.
        mViewModel.toFinishViewEvent.observe(this, Observer {
            requireActivity().finishAfterTransition()
        })
    }

    /**
     * The unconnected text appears when the active network is not Wi-Fi or the SSID is empty; only
     * a Wi-Fi network with a non-empty SSID shows its name.
     */
    private fun initWifiName() {
        val ssid = getSSid()
        if (isWifi()) {
            if (ssid.isEmpty()) {
                mViewDataBinding.tvSsid.text = resources.getText(R.string.text_unconnect_wifi)
            } else {
                mViewDataBinding.tvSsid.text = ssid
            }
        } else {
            mViewDataBinding.tvSsid.text = resources.getText(R.string.text_unconnect_wifi)
        }

    }

    override fun getLayoutId(): Int = R.layout.link_fragment

    override fun isRegisterLoadView(): Boolean = true

    /**
     * Returning true for both key-down and key-up of Back consumes the key, so the waiting dialog
     * never closes on Back. The prompt opens only on ACTION_UP, so one press gives one prompt.
     * Other keys go to the base handler.
     */
    override fun onWaitingDialogOnKeyAction(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.title_dialog_tips)
                    .setMessage(R.string.text_stop_esp)
                    .setNegativeButton(R.string.text_no) { di, _ ->
                        di.dismiss()
                    }
                    .setPositiveButton(R.string.text_yes) { di, _ ->
                        mViewModel.stopEsp()
                        // After stopEsp the waiting dialog is hidden, then the confirmation itself
                        // is dismissed.
                        hideWaitingDialog()
                        di.dismiss()
                    }
                    .create().show()
            }
            return true
        }
        return super.onWaitingDialogOnKeyAction(dialog, keyCode, event)
    }

    companion object {
        fun newInstance() = LinkFragment()
    }

    /**
     * Returns the SSID with its quotes stripped, so "\"Lab\"" becomes Lab. On API 27 it reads the
     * active network's extraInfo and returns an empty string when either is null.
     */
    fun getSSid(): String {
        // On API 27 the SSID is taken from the active network's extra info
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            val connManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifi = connManager.activeNetworkInfo

            if (wifi != null && wifi.extraInfo != null)
                return wifi.extraInfo.replace("\"", "")
            return ""
        }
        // Every version other than 27 reaches this branch, which reads WifiManager.connectionInfo
        // through the application context.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        ) {
            val manager = requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            manager.wifiState
            val wifiInfo = manager.connectionInfo
            val ssid = wifiInfo.ssid
            return ssid.replace("\"", "")
        }
        return ""
    }

    fun requestLocation() {
        // The trailing block runs only once ACCESS_COARSE_LOCATION is granted. Denial and
        // never-ask-again go to the toast handlers, and no rationale is shown.
        withPermissionsCheck(
            permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            onShowRationale = null,
            onPermissionDenied = ::onLocationDenied,
            onNeverAskAgain = ::onNeverLocationAskAgain) {

            // The SSID is read after the grant because Android withholds it from apps lacking
            // location permission.
            mViewModel.startEspSearchDevice(getSSid())
            wakeLock()
        }
    }

    /**
     * Only posts a fixed message to the view model's toastStr; no search starts.
     */
    private fun onLocationDenied() {
        mViewModel.toastStr.value = "定位权限已拒绝，无法获取SSID，无法进行配网操作"
    }

    private fun onNeverLocationAskAgain() {
        mViewModel.toastStr.value = "定位权限已拒绝，请去设置中开启定位权限"
    }

    private fun isWifi(): Boolean {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = connectivityManager.activeNetworkInfo
        // True only when an active network exists and its type is Wi-Fi.
        return activeNetInfo != null && activeNetInfo.type == ConnectivityManager.TYPE_WIFI
    }

    fun wakeLock() {
        val pm = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        // SCREEN_BRIGHT keeps the screen on and bright. ON_AFTER_RELEASE restarts the
        // user-activity timer on release, so the screen stays on a little longer.
        val mWl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
                PowerManager.ON_AFTER_RELEASE, "KEEP_WAKE")
        // The timeout is 60000 ms, so the lock releases itself after 60 seconds. Each call
        // replaces the field with a new lock.
        mWl.acquire(60000)
        keepWakeLock = mWl
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing a lock that its timeout has already freed throws a RuntimeException; catching
        // it lets destruction finish.
        try {
            keepWakeLock?.release()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

}
