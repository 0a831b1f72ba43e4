/*
 * Turns base-view-model callbacks into the splash screen's navigation: loading data fires the
 * main-screen event, and logging out fires the login event.
 */
package com.elsatix.modernfires.splash

import android.app.Application
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.modernfires.SingleLiveEvent
import com.elsatix.modernfires.base.BaseViewModel

class SplashViewModel(
        modernFiresRepository: ModernFiresRepository,
        context: Application)
    : BaseViewModel(modernFiresRepository, context) {

    var disConnectIndex = 0

    val toLoginViewEvent = SingleLiveEvent<Void>()

    val toMainViewEvent = SingleLiveEvent<Void>()

    override fun onCloudDisConnected() {
        super.onCloudDisConnected()
        // The count only grows here, so the sixth disconnect resets it to zero and logs out;
        // counts one to five do nothing.
        disConnectIndex++
        if (disConnectIndex > 5) {
            disConnectIndex = 0
            logout()
        }
    }

    override fun loadData() {
        toMainViewEvent.call()
    }

    override fun logout() {
        toLoginViewEvent.call()
    }
}
