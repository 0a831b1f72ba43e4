/*
 * Hosts the registration screen: onCreate sets the activity layout and passes the registration
 * fragment to replaceFragmentInActivity for the container view, while getmViewModel supplies the
 * base class a RegisterViewModel from the shared factory.
 */
package com.elsatix.modernfires.register

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseViewActivity
import com.elsatix.modernfires.utils.getViewModelFactory
import com.elsatix.modernfires.utils.replaceFragmentInActivity

class RegisterActivity : BaseViewActivity<RegisterViewModel>() {

    override fun getmViewModel(): RegisterViewModel {
        val viewModel: RegisterViewModel by viewModels { getViewModelFactory() }
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.register_activity)
        replaceFragmentInActivity(obtainViewFragment(), R.id.container)
    }

    private fun obtainViewFragment(): Fragment {
        // After a configuration change the fragment manager may already hold a restored fragment
        // here, so that one is reused and a new instance is made only when the container is empty.
        var fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment == null) {
            fragment = RegisterFragment.newInstance()
        }
        return fragment
    }
}
