/*
 * A function object that yields the activity's default ViewModelProvider factory, so it can serve
 * as a factory-producer lambda.
 */
package com.elsatix.modernfires.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityDefaultFactoryProducer(private val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
