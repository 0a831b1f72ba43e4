/*
 * Each public setter stores one flag, or a new drawable, and then calls applyLook. applyLook
 * recomputes alpha, selected state and colour filter from both flags, so the setters can be called
 * in any order. setIcon reapplies the current filter to the new drawable.
 */
package com.elsatix.baseuimodule.rectbtn

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Square icon button of the control panel. It has an "on" look (selected, icon tinted) and a
 * disabled look (greyed and faded); whether a click does anything is left to its handler. Both
 * looks paint every opaque pixel of the icon, so a word cut out of the icon stays readable.
 */
class RectButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {

    private var enabledLook = true
    private var switchOn = false

    fun setIcon(drawable: Drawable?) {
        setImageDrawable(drawable)
        applyLook()
    }

    fun setEnable(enable: Boolean) {
        enabledLook = enable
        applyLook()
    }

    fun setSwitch(on: Boolean) {
        switchOn = on
        applyLook()
    }

    private fun applyLook() {
        alpha = if (enabledLook) 1f else DISABLED_ALPHA
        isSelected = switchOn
        // Disabled wins over on: a button that is both disabled and switched on gets
        // DISABLED_COLOR, while isSelected stays true.
        when {
            // SRC_ATOP paints the colour only where the drawable is opaque and leaves transparent
            // pixels clear.
            !enabledLook -> setColorFilter(DISABLED_COLOR, PorterDuff.Mode.SRC_ATOP)
            switchOn -> setColorFilter(ON_COLOR, PorterDuff.Mode.SRC_ATOP)
            else -> clearColorFilter()
        }
    }

    companion object {
        private const val DISABLED_ALPHA = 0.8f
        private val DISABLED_COLOR = Color.parseColor("#424242")
        private val ON_COLOR = Color.parseColor("#BF360C")
    }
}
