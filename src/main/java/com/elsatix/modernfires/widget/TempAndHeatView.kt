/*
 * A compound view inflates a layout holding two image buttons and a text label, sends each
 * button's taps to an optional callback set from outside, and lets callers replace the label's
 * text. Callbacks can be swapped or cleared at any time because each click reads the current
 * field.
 */
package com.elsatix.modernfires.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elsatix.modernfires.R

class TempAndHeatView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only at click time, so a null value makes the tap do nothing.
     */
    private var downListener: (() -> Unit)? = null
    private var upListener: (() -> Unit)? = null
    private lateinit var tv : TextView

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the root attaches the inflated views under this FrameLayout, so the
        // returned view is searched for the buttons.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_tandh, this)
        inflate.findViewById<ImageView>(R.id.iv_down).setOnClickListener {
            downListener?.invoke()
        }
        inflate.findViewById<ImageView>(R.id.iv_up).setOnClickListener {
            upListener?.invoke()
        }
        // Assigned during construction, so setText works as soon as the view exists.
        tv = inflate.findViewById(R.id.tv_str)
    }

    fun setButtonDownListener(block: (() -> Unit)?) {
        downListener = block
    }

    fun setButtonUpListener(block: (() -> Unit)?) {
        upListener = block
    }

    fun setText(string: String) {
        tv.text = string
    }
}
