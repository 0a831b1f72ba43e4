/*
 * Hosts the device-linking screen. It mirrors the instruction activity. The view model comes from
 * the shared factory, and a LinkFragment is placed in the container unless one is already there
 * after recreation. LinkFragment casts its activity to this class to read the same view model.
 */
package com.elsatix.modernfires.link

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseViewActivity
import com.elsatix.modernfires.utils.getViewModelFactory
import com.elsatix.modernfires.utils.replaceFragmentInActivity

class LinkActivity : BaseViewActivity<LinkViewModel>() {

    override fun getmViewModel(): LinkViewModel {
        val viewModel: LinkViewModel by viewModels { getViewModelFactory() }
        return viewModel
    }

    /**
     * The layout must be set before the fragment transaction, because R.id.container has to exist
     * when the fragment is placed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.link_activity)
        replaceFragmentInActivity(obtainViewFragment(), R.id.container)
    }

    private fun obtainViewFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)
            ?: LinkFragment.newInstance()
}
