/*
 * Exposes one repository property whose getter calls ServiceLocator.provideAflamoRepository with
 * this application on every read, so the class keeps no field of its own.
 */
package com.elsatix.modernfires

import android.app.Application
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.basedatamodule.ServiceLocator

/**
 * Application class named in the manifest; holds the one repository every view model is built
 * with. Creating it starts the cloud service (DefaultModernFiresRepository's init).
 */
class ModrenFiresApplication : Application() {

    val modernFiresRepository: ModernFiresRepository
        get() = ServiceLocator.provideAflamoRepository(this)
}
