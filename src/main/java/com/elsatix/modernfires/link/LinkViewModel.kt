/*
 * Runs the provisioning chain as three nested repository calls: the device search with the entered
 * SSID and password, then binding the reported device id, then setting that device's time zone to
 * the phone's default. Each step starts only from the previous step's onSuccess. Any onFail ends
 * the chain through fail, which hides the loading view and posts a message. Only the last success
 * hides the loading view and fires toFinishViewEvent. stopEsp stops a search still in progress.
 */
package com.elsatix.modernfires.link

import android.app.Application
import androidx.databinding.ObservableField
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.bean.itabean.BindResult
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.basedatamodule.callback.RemoteCallback
import com.elsatix.modernfires.SingleLiveEvent
import com.elsatix.modernfires.base.BaseViewModel
import java.util.TimeZone

/**
 * Wi-Fi provisioning: hands the SSID and password to a fireplace (ESP-touch), then binds the
 * device it reports to the logged-in user and sets its time zone.
 */
class LinkViewModel(
    val modernFiresRepository: ModernFiresRepository,
    context: Application
) : BaseViewModel(modernFiresRepository, context) {

    /**
     * Wi-Fi password, two-way bound to the password field of link_fragment.
     */
    val password: ObservableField<String> = ObservableField("")

    val toFinishViewEvent = SingleLiveEvent<Void>()

    /**
     * The search callbacks arrive on a binder thread, so every event here is posted.
     */
    fun startEspSearchDevice(ssid: String) {
        // A cleared password field is sent as an empty string.
        modernFiresRepository.startEspSearch(ssid, password.get() ?: "", DEVICE_KEY, object : RemoteCallback<String> {
            override fun onLoading() {
                showLoadingView.postValue("")
            }

            override fun onSuccess(data: String?) {
                bindDevice(data!!)
            }

            override fun onFail(errorCode: Int, errMsg: String) {
                fail(errorCode)
            }
        })
    }

    private fun bindDevice(deviceId: String) {
        modernFiresRepository.bindDevice(deviceId, object : RemoteCallback<BindResult> {
            override fun onLoading() {}

            override fun onSuccess(data: BindResult?) {
                // The time-zone call gets the id the search reported, not anything taken from
                // BindResult.
                setTimeZone(deviceId)
            }

            override fun onFail(errorCode: Int, errMsg: String) {
                fail(errorCode)
            }
        })
    }

    private fun setTimeZone(deviceId: String) {
        // TimeZone.getDefault().id gives the phone's zone id, such as Europe/Berlin.
        modernFiresRepository.setTimeZone(deviceId, TimeZone.getDefault().id, object : RemoteCallback<Void> {
            override fun onLoading() {}

            override fun onSuccess(data: Void?) {
                hideLoadingView.postValue(null)
                toFinishViewEvent.postValue(null)
            }

            override fun onFail(errorCode: Int, errMsg: String) {
                fail(errorCode)
            }
        })
    }

    /**
     * Shared by all three steps, so a failure at any point leaves the loading view hidden and
     * shows the message from dealWithErr.
     */
    private fun fail(errorCode: Int) {
        hideLoadingView.postValue(null)
        toastStr.postValue(dealWithErr(errorCode))
    }

    fun stopEsp() {
        modernFiresRepository.stopEspSearchDevice()
    }

    override fun loadData() {
    }

    companion object {
        /**
         * The model key the device search broadcasts; the first model is the default one
         * (Device.deviceType falls back to it).
         */
        private val DEVICE_KEY = Device.DeviceType.E004115F.key
    }
}
