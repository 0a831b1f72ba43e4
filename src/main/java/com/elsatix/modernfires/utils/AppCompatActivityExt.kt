/*
 * Activity helpers for swapping fragments, setting up the toolbar and building the
 * ViewModelFactory. Every fragment change goes through the private transact helper, which opens a
 * transaction, applies the caller's steps and commits at once.
 */
package com.elsatix.modernfires.utils

import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.elsatix.modernfires.ModrenFiresApplication
import com.elsatix.modernfires.ViewModelFactory

const val ADD_EDIT_RESULT_OK = 2
const val DELETE_RESULT_OK = 3
const val EDIT_RESULT_OK = 4

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment,
                                                frameId: Int) {
    supportFragmentManager.transact {
        replace(frameId, fragment)
    }
}

fun AppCompatActivity.replaceFragmentInActivityWithStack(fragment: Fragment,
                                                         frameId: Int) {
    supportFragmentManager.transact {
        // A null name means a back press simply pops this replace and restores the previous
        // fragment.
        addToBackStack(null)
        replace(frameId, fragment)

    }
}


/**
 * Runs a FragmentTransaction, then calls commitAllowingStateLoss().
 */
private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        action()
        // This commit is still allowed after the activity has saved its state, but such a change
        // can be lost if the activity is later restored.
        commitAllowingStateLoss()
    }
}

fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    supportFragmentManager.transact {
        // No container id is given, so the fragment gets no view slot and is found again only by
        // its tag.
        add(fragment, tag)
    }
}


fun AppCompatActivity.setupActionBar(@IdRes toolbarId: Int, action: ActionBar.() -> Unit) {
    setSupportActionBar(findViewById(toolbarId))
    // The action only runs when a support action bar exists after the toolbar is set.
    supportActionBar?.run {
        action()
    }
}

fun AppCompatActivity.getViewModelFactory(): ViewModelFactory {
    // The cast throws ClassCastException if the application object is not ModrenFiresApplication.
    val repository = (application as ModrenFiresApplication).modernFiresRepository
    return ViewModelFactory(this.application, repository, this)
}
