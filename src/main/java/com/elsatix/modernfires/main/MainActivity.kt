/*
 * Hosts the main screen: it builds MainViewModel through the app's factory and puts MainFragment
 * into the container. Exiting takes two back presses within two seconds.
 */
package com.elsatix.modernfires.main

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy

import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseViewActivity
import com.elsatix.modernfires.utils.getViewModelFactory
import com.elsatix.modernfires.utils.replaceFragmentInActivity

class MainActivity : BaseViewActivity<MainViewModel>() {
    override fun getmViewModel() :MainViewModel {
        val factory =  this@MainActivity.getViewModelFactory()
        return ViewModelLazy(
            MainViewModel::class, { viewModelStore }, { factory }
        ).value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        replaceFragmentInActivity(obtainViewFragment(), R.id.container)

    }

    private fun obtainViewFragment(): Fragment {
        // Reuses a fragment the manager already holds in the container, such as after recreation,
        // instead of adding a second one.
        val fragment: Fragment = supportFragmentManager
            .findFragmentById(R.id.container) ?: MainFragment.newInstance()
        return fragment
    }


    private var firstTime: Long = 0
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a first press at 10000 ms with firstTime 0 shows the toast. A press at 11500 ms
        // differs by 1500, so the activity finishes and the process exits.
        if (currentTime - firstTime > 2000) {
            Toast.makeText(this, this.getText(R.string.text_exit_app_msg), Toast.LENGTH_SHORT).show()
            firstTime = currentTime
        } else {
            finish()
            System.exit(0)
        }
    }
}
