/*
 * Extends android.widget.NumberPicker with two adapters and a colour setter. The format-string
 * formatter and this type's listener are wrapped in lambdas and forwarded to the platform setters.
 * The selected colour is applied by recolouring the picker's EditText children.
 */
package com.elsatix.baseuimodule.numberpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * The platform wheel picker with this module's extras: a format-string formatter, a listener that
 * receives this picker type, and a separate colour for the selected (centre) value.
 */
class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.NumberPicker(context, attrs) {

    /**
     * This listener type exists so callbacks receive this subclass; the lambda in
     * setOnValueChangedListener passes this instead of the platform's picker argument.
     */
    interface OnValueChangeListener {
        fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int)
    }

    /**
     * Shows each value through String.format, e.g. "%02d" gives 05.
     */
    fun setFormatter(format: String) {
        setFormatter { value -> String.format(format, value) }
    }

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        // A null listener clears the platform listener directly, so no lambda is left that would
        // call a null listener.
        if (listener == null) {
            super.setOnValueChangedListener(null)
        } else {
            super.setOnValueChangedListener { _, oldVal, newVal -> listener.onValueChange(this, oldVal, newVal) }
        }
    }

    /**
     * Colour of the value in the middle of the wheel (the picker's input field); the other rows
     * keep the colour from setTextColor.
     */
    fun setSelectedTextColor(color: Int) {
        // Only children that are EditText change colour; any other child keeps its colour.
        for (i in 0 until childCount) {
            (getChildAt(i) as? EditText)?.setTextColor(color)
        }
        // Requests a redraw so the recoloured input field is painted again.
        invalidate()
    }
}
