/*
 * Declares the callback that receives a changed list of TimeBean time settings.
 */
package com.elsatix.modernfires.detail.dialog

import com.elsatix.modernfires.bean.TimeBean

interface OnChangeTimeSetListener {
    fun onTimeSettingChange(data: MutableList<TimeBean>)
}
