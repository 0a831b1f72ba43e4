/*
 * Fragment version of the factory helper: it passes the fragment itself as owner, and
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package com.elsatix.modernfires.utils

import androidx.fragment.app.Fragment
import com.elsatix.modernfires.ModrenFiresApplication
import com.elsatix.modernfires.ViewModelFactory

fun Fragment.getViewModelFactory(): ViewModelFactory {
    val modernFiresRepository = (requireActivity().application as ModrenFiresApplication).modernFiresRepository
    return ViewModelFactory(
        requireActivity().application,
        modernFiresRepository,
        this
    )
}
