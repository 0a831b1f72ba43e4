/*
 * Hosts the password reset screen: it sets the activity layout and places a ResetFragment in its
 * container, where the form itself lives. The activity also supplies its own ResetViewModel to the
 * base class through the factory helper.
 */
package com.elsatix.modernfires.reset

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseViewActivity
import com.elsatix.modernfires.utils.getViewModelFactory
import com.elsatix.modernfires.utils.replaceFragmentInActivity

class ResetActivity : BaseViewActivity<ResetViewModel>() {

    override fun getmViewModel(): ResetViewModel =
        viewModels<ResetViewModel> { getViewModelFactory() }.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reset_activity)

        replaceFragmentInActivity(obtainViewFragment(), R.id.container)
    }

    /**
     * Reuses the fragment the fragment manager already holds in the container after recreation, so
     * a new ResetFragment is built only when the container is empty.
     */
    private fun obtainViewFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)
            ?: ResetFragment.newInstance()

}
