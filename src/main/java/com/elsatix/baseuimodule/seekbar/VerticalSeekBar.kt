/*
 * Swaps width and height in measurement and size callbacks and rotates the canvas in onDraw, so
 * the base SeekBar lays out a horizontal bar that is shown upright. Touches bypass the base
 * handling. trackTouch turns the y coordinate into progress, and onTouchEvent reports the tracking
 * events to the listener kept in this class.
 */
package com.elsatix.baseuimodule.seekbar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

/**
 * A SeekBar standing upright: drawn rotated by -90 degrees, minimum at the bottom. Dragging calls
 * the listener's onStartTrackingTouch, onProgressChanged (fromUser = true) and
 * onStopTrackingTouch as a normal SeekBar does.
 */
class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle) :
    SeekBar(context, attrs, defStyleAttr) {

    private var listener: OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        // Kept here: the touch handling below reports to it itself.
        listener = l
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Passing h and w swapped makes the base class lay its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // The base class measured a horizontal bar from swapped specs; swapping its result back
        // gives the upright size.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(c: Canvas) {
        c.rotate(-90f)
        // After the -90 degree rotation the drawing would sit above the view. Shifting by -height
        // brings it back, with the bar's start at the bottom edge.
        c.translate(-height.toFloat(), 0f)
        super.onDraw(c)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // The thumb position is computed in onSizeChanged for the rotated bar.
        onSizeChanged(width, height, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so it goes on to the parent.
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the vertical drag while the thumb is
                // held.
                parent?.requestDisallowInterceptTouchEvent(true)
                isPressed = true
                listener?.onStartTrackingTouch(this)
                trackTouch(event)
            }
            MotionEvent.ACTION_MOVE -> trackTouch(event)
            MotionEvent.ACTION_UP -> {
                trackTouch(event)
                isPressed = false
                listener?.onStopTrackingTouch(this)
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                listener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    private fun trackTouch(event: MotionEvent) {
        val available = height - paddingTop - paddingBottom
        if (available <= 0) {
            return
        }
        // y is flipped so the bottom of the track is 0, then clamped to the track. Example: height
        // 200, no padding and y 50 give fromBottom 150; with min 0 and max 100 that is
        // round(100*150/200) = 75.
        val fromBottom = (height - paddingBottom - event.y).coerceIn(0f, available.toFloat())
        val newProgress = min + Math.round((max - min) * fromBottom / available)
        // Only real changes reach the listener, so small moves within one step are not reported.
        if (newProgress != progress) {
            progress = newProgress
            listener?.onProgressChanged(this, progress, true)
        }
    }
}
