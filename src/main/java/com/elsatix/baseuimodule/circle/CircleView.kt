/*
 * Draws a circle centered in the view, sized to the smaller padded dimension, in one of three
 * styles fixed by XML attributes: equal rainbow slices, a colored wedge plus a white remainder, or
 * a plain filled disc. Size changes recompute the diameter, center and bounding square that onDraw
 * uses. When the view is selected, drawing is first clipped to a rounded rectangle whose radii
 * come from attributes or setRadius, and that area is tinted translucent white.
 */
package com.elsatix.baseuimodule.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.elsatix.baseuimodule.R

class CircleView (context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Diameter in pixels, also used as the fallback size in measure when the parent sets no limit.
     */
    private var heightCircle = 0
    private var centerX = 0f
    private var centerY = 0f
    private var circleColor = Color.WHITE
    private var colorAngle = 0
    private var isRainBow = false
    private lateinit var rectF:RectF
    private var leftTop = 0.0f
    private var rightTop = 0.0f
    private var leftBottom = 0.0f
    private var rightBottom = 0.0f
    // Corner radii as (x, y) pairs: top-left, top-right, bottom-right, bottom-left
    private val radiusArray = floatArrayOf(0.0f, 0.0f,0.0f, 0.0f,0.0f, 0.0f,0.0f, 0.0f)
    private  val paint = Paint().apply {
        isAntiAlias = true
    }
    private val colorList = mutableListOf("#FD940A", "#E40211", "#0036FF", "#FEF200", "#05A656", "#986AE6", "#FFFFFF", "#02FFFF")

    /**
     * Built on first access, using the center known at that moment.
     */
    val sweepGradient by lazy{
        createSweepGradient()
    }

    init {
        init(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measure(widthMeasureSpec)
        val height = measure(heightMeasureSpec)
        // Example: a 200x300 px view with 10 px padding on every side gives min(180, 280) = 180.
        heightCircle = Math.min(
                width - (paddingLeft + paddingRight),
                height - (paddingTop + paddingBottom)
        )
        centerX = getWidth() / 2f
        centerY = getHeight() / 2f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        update(w,h)

    }

    private fun measure(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        // UNSPECIFIED mode falls through to the current diameter, which is 0 before the first size
        // change.
        return if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            size
        } else {
            heightCircle
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // The typed array is recycled once all values are read, and only then are the corner radii
        // copied into radiusArray.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        circleColor = array.getColor(R.styleable.CircleView_cvColor, Color.WHITE)
        paint.color = circleColor
        isRainBow = array.getBoolean(R.styleable.CircleView_isRainbow, false)
        colorAngle = array.getInt(R.styleable.CircleView_colorAngle, 0)
        leftTop = array.getDimension(R.styleable.CircleView_radiusTopLeft, 0.0f)
        rightTop = array.getDimension(R.styleable.CircleView_radiusTopRight, 0.0f)
        leftBottom = array.getDimension(R.styleable.CircleView_radiusBottomLeft, 0.0f)
        rightBottom = array.getDimension(R.styleable.CircleView_radiusBottomRight, 0.0f)
        array.recycle()
        initRadious()
    }

    private fun createSweepGradient():SweepGradient{
        val intColors = IntArray(colorList.size)
        val intArray = mutableListOf<Int>()
        colorList.map {
            intArray.add(Color.parseColor(it))
        }
        return SweepGradient(centerX, centerY,
               intArrayOf(Color.RED,Color.MAGENTA,Color.BLUE,Color.CYAN,Color.GREEN,Color.YELLOW,Color.RED),
               null)
    }

    private fun update(w:Int,h:Int){
        heightCircle = Math.min(
            w - (paddingLeft + paddingRight),
            h - (paddingTop + paddingBottom)
        )
        centerX  = getWidth() / 2f
        centerY  = getHeight() / 2f
        // heightCircle / 2 is integer division, so a diameter of 181 gives a half-side of 90 and a
        // square 180 wide.
        rectF = RectF(
            centerX - heightCircle / 2,
            centerY - heightCircle / 2,
            centerX + heightCircle / 2,
            centerY + heightCircle / 2
        )
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(isSelected){
            val path = Path()
            path.addRoundRect(RectF(0.0f, 0.0f, width.toFloat(), height.toFloat()),radiusArray, Path.Direction.CW)
            // The clip is never restored, so the circle drawn below is also confined to the
            // rounded rectangle.
            canvas.clipPath(path)
            canvas.drawColor(Color.parseColor("#88FFFFFF"))
        }
        // -90 degrees is the top of the circle, and the arcs sweep clockwise from there.
        var startAngle = -90f
        if (isRainBow) {
            paint.setStyle(Paint.Style.FILL)
            // With eight colors each slice spans 45 degrees, the first running from -90 to -45.
            val sweepAngle = 360f / colorList.size
            for (s in colorList) {
                val color = Color.parseColor(s)
                paint.color = color
                canvas.drawArc(rectF, startAngle, sweepAngle, true, paint)
                startAngle += sweepAngle
            }

        } else {
            // Example: a colorAngle of 120 paints circleColor from -90 to 30 degrees, then white
            // over the remaining 240 degrees.
            if (colorAngle != 0) {
                paint.color = circleColor
                canvas.drawArc(rectF, -90f, colorAngle.toFloat(), true, paint)
                paint.color  = Color.WHITE
                canvas.drawArc(rectF, -90f + colorAngle, 360 - colorAngle.toFloat(), true, paint)

            } else {
                // paint still holds circleColor here, because the branch taken is fixed at init
                // and the other branches never recolor it.
                canvas.drawCircle(centerX, centerY, heightCircle.toFloat() / 2, paint)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    private fun initRadious(){
        radiusArray[0] = leftTop
        radiusArray[1] = leftTop
        radiusArray[2] = rightTop
        radiusArray[3] = rightTop
        radiusArray[4] = rightBottom
        radiusArray[5] = rightBottom
        radiusArray[6] = leftBottom
        radiusArray[7] = leftBottom
    }

    /**
     * Parameters run clockwise from top-left to match radiusArray's layout, which differs from the
     * order of the stored fields, and those fields stay unchanged.
     */
    fun setRadius(leftTop:Float,rightTop:Float,rightBottom:Float,leftBottom:Float){
        radiusArray[0] = leftTop
        radiusArray[1] = leftTop
        radiusArray[2] = rightTop
        radiusArray[3] = rightTop
        radiusArray[4] = rightBottom
        radiusArray[5] = rightBottom
        radiusArray[6] = leftBottom
        radiusArray[7] = leftBottom

        invalidate()
    }


}
