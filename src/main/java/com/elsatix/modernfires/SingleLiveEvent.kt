/*
 * Wraps each observer so that a value reaches it only while a shared pending flag is set. setValue
 * raises the flag, and the first wrapped observer to see it clears it.
 */
package com.elsatix.modernfires

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (navigation, dialogs): each value set is delivered once, so an
 * observer that subscribes again (e.g. after rotation) does not see the old event a second time.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first active observer takes the pending value.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue because active wrapped observers run inside
        // that call and must already see it.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Fires the event without data.
     */
    @MainThread
    fun call() {
        // Assigning value goes through setValue, so call raises the flag and observers receive
        // null.
        value = null
    }
}
