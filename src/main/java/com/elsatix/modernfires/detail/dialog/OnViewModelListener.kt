/*
 * Lets its holder obtain a DetailViewModel from whatever implements this interface.
 */
package com.elsatix.modernfires.detail.dialog

import com.elsatix.modernfires.detail.DetailViewModel

interface OnViewModelListener {
    fun getViewModel():DetailViewModel
}
