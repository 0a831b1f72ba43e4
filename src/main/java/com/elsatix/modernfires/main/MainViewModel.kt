/*
 * Holds the main screen's device list and one-shot events for navigation and delete confirmation,
 * and fetches data through ModernFiresRepository. loadData fetches the current user's devices, and
 * a successful result replaces the list that the fragment observes. deleteDevice unbinds a device,
 * shows the loading view while the call runs, and reloads the list after success. onLogout starts
 * the remote logout and then clears local login state without waiting for the reply.
 */
package com.elsatix.modernfires.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.basedatamodule.callback.RemoteCallback
import com.elsatix.modernfires.SingleLiveEvent
import com.elsatix.modernfires.base.BaseViewModel

class MainViewModel(
    val modernFiresRepository: ModernFiresRepository,
    context: Application,
) : BaseViewModel(
    modernFiresRepository = modernFiresRepository,
    context = context
) {

    /**
     * SingleLiveEvent delivers each value once, so a rotation or re-observe does not reopen the
     * detail screen or the dialog.
     */
    val toDetailViewEvent = SingleLiveEvent<Device>()

    val toDeleteViewEvent = SingleLiveEvent<Device>()

    /**
     * Starts as an empty list so observers have a list before the first fetch completes.
     */
    private val _items = MutableLiveData<List<Device>>(mutableListOf())
    val devices: LiveData<List<Device>> = _items

    override fun loadData() {
        getDeviceList()
    }

    private fun getDeviceList() {
        (modernFiresRepository.aflamoState().userId().let {
            modernFiresRepository.getDeviceList(
                it!!,
                object : RemoteCallback<List<Device>> {
                    override fun onSuccess(data: List<Device>?) {
                        _items.value = data
                    }

                    override fun onFail(errorCode: Int, string: String) {

                    }

                    override fun onLoading() {

                    }
                }
            )
        })
    }

    fun onClickItem(device: Device) {
        toDetailViewEvent.value = device
    }

    fun onLogout() {
        modernFiresRepository.logout(object : RemoteCallback<Void> {
            override fun onSuccess(data: Void?) {

            }

            override fun onFail(errorCode: Int, string: String) {

            }

            override fun onLoading() {

            }

        })
        // Runs right after the remote call is issued, not in its callback, so local state is
        // cleared even if the server call fails.
        modernFiresRepository.aflamoState().logout()
    }

    fun deleteDevice(device: Device) {
        modernFiresRepository.unBindDevice(
            modernFiresRepository.aflamoState().userId()!!,
            device.device_id!!,
            object : RemoteCallback<Void> {
                override fun onLoading() {
                    showLoadingView.call()
                }

                override fun onSuccess(data: Void?) {
                    // Reloads the whole list from the repository instead of removing the item
                    // locally, so the list matches the server after the unbind.
                    getDeviceList()
                    hideLoadingView.call()
                }

                override fun onFail(errorCode: Int, string: String) {
                    hideLoadingView.call()
                }
            }
        )
    }
}
