/*
 * Shows the splash layout and sends the user on to the next screen, driven by its view model. When
 * created it observes two one-shot events: one starts the login screen, clearing any activities
 * above it; the other starts the main screen, and either way the splash then finishes. Each resume
 * registers the view model's listener and reloads it, and each stop removes the listener again.
 */
package com.elsatix.modernfires.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseViewActivity
import com.elsatix.modernfires.login.LoginActivity
import com.elsatix.modernfires.main.MainActivity
import com.elsatix.modernfires.utils.getViewModelFactory

class SplashActivity : BaseViewActivity<SplashViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        setAction()
    }


    override fun getmViewModel(): SplashViewModel {
        // The viewModels delegate resolves through this activity's ViewModelStore, so repeated
        // calls hand back the same stored instance; the factory is only used the first time.
        val viewModel: SplashViewModel by viewModels { getViewModelFactory() }
        return viewModel
    }

    override fun onResume() {
        mViewModel.registerListener()
        mViewModel.reloadViewModel()
        super.onResume()
    }

    override fun onStop() {
        getmViewModel().removeListener()
        super.onStop()
    }

    private fun setAction() {
        mViewModel.toLoginViewEvent.observe(this, Observer {
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP reuses an existing login activity and drops whatever
                // sits above it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            finishAfterTransition()
        })
        mViewModel.toMainViewEvent.observe(this, Observer {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finishAfterTransition()
        })
    }
}
