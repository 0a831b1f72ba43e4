/*
 * Gives the instruction screen a view model that loads nothing and does nothing on logout.
 */
package com.elsatix.modernfires.instruction

import android.app.Application
import com.elsatix.basedatamodule.ModernFiresRepository
import com.elsatix.modernfires.base.BaseViewModel

class InstructionViewModel(
    val dataRepository: ModernFiresRepository,
    application: Application
) : BaseViewModel(dataRepository, application) {

    /**
     * The screen is static, so there is no data to fetch.
     */
    override fun loadData() {}

    override fun logout() {

    }

}
