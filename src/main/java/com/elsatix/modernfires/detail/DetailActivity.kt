/*
 * Hosts the device detail screen. It sets the layout and places a fragment in R.id.container,
 * passing the launching intent's Device parcelable as a fragment argument under DEVICE_OBJECT.
 */
package com.elsatix.modernfires.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.modernfires.R
import com.elsatix.modernfires.base.BaseViewActivity
import com.elsatix.modernfires.utils.getViewModelFactory
import com.elsatix.modernfires.utils.replaceFragmentInActivity

class DetailActivity : BaseViewActivity<DetailViewModel>() {

    override fun getmViewModel(): DetailViewModel {
        return viewModels<DetailViewModel> {
            getViewModelFactory()
        }.value
    }

    companion object{
        /**
         * The same key is used for the intent extra and the fragment argument bundle, and
         * CDetailFragment reads it back from its arguments.
         */
        const val DEVICE_OBJECT = "device_object"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.detail_activity)

        replaceFragmentInActivity(obtainViewFragment(),R.id.container)

    }

    private fun obtainViewFragment(): Fragment{
        val currentDevice = intent.getParcelableExtra<Device>(DEVICE_OBJECT)
        // After recreation the FragmentManager restores the existing fragment, so a new one with
        // fresh arguments is created only when the container is empty.
        var resDetailFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (resDetailFragment == null) {
            resDetailFragment = DetailFragment.newInstance()
            val bundle = Bundle()
            bundle.putParcelable(DEVICE_OBJECT, intent.getParcelableExtra<Device>(DEVICE_OBJECT))
            resDetailFragment.arguments = bundle
        }
        return resDetailFragment
    }

}
