/*
 * Base activity that, in onCreate, takes its view model from the subclass's getmViewModel and
 * builds a main-thread Handler; neither property is usable before onCreate runs.
 */
package com.elsatix.modernfires.base

import android.os.Bundle
import android.os.Handler

abstract class BaseViewActivity<E : BaseViewModel> : BaseActivity() {


    lateinit var mViewModel: E

    lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getmViewModel()
        mHandler = Handler(mainLooper)
    }

    override fun onResume() {
        super.onResume()
    }

    protected abstract fun getmViewModel(): E

}
