/*
 * Draws and drives a circular arc slider: a background arc, a progress arc, dots at both arc ends,
 * a draggable thumb, min and max labels and a center value. init reads XML attributes, clamps
 * values and builds the paints; onMeasure centers the arc and derives its radius and the start,
 * end and thumb offsets that onDraw subtracts from the view center. A touch that begins on the
 * thumb becomes an angle in getTouchDegrees, then a value, and updateProgress or
 * updateProgressSmooth clamps it into mMin..max, notifies the listener, recomputes mProgressSweep
 * and the thumb position and redraws. mArcRadius stays 0 until onMeasure runs, so positions
 * computed earlier sit at the center.
 */
package com.elsatix.baseuimodule.seekarc

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.elsatix.baseuimodule.R
import kotlin.math.roundToInt

/**
 * Each constructor calls init, so the paints and lateinit fields exist before any setter or draw
 * uses them.
 */
class SeekArc : View {
    /**
     * Current value; every path that stores it clamps it into mMin..max first.
     */
    private var mProgress = 0
    private lateinit var mThumbPaint: Paint
    private lateinit var mThumbPaint1: Paint
    private var mProgressWidth = 4
    private var mArcWidth = 2
    /**
     * drawArc measures 0° at three o'clock and turns clockwise, so -90 makes a start angle of 0
     * begin at twelve o'clock; the point formulas reach the same spot by adding 90 and subtracting
     * the result from the center.
     */
    private val mAngleOffset = -90
    private var mStartAngle = 0
    private var mStartProgress = 0
    private var mSweepAngle = 360
    private var mRotation = 0
    private var mTouchInside = true
    private var mRoundedEdges = false
    private var isClockwise = true
    private var mEnabled = true
    private var mThumb: Drawable? = null
    private var thumbWidth = 18
    private var textSize = 0
    private var textPadding = 10
    private var centerTextSize = 100
    /**
     * Upper end of the range. Writing it directly does not clamp mProgress or recompute
     * mProgressSweep; setRange does both.
     */
    var max = 100
    /**
     * Degrees covered by the progress stroke, (progress - mMin) / (max - mMin) * mSweepAngle; with
     * range 0..100, sweep 270 and progress 40 it is 108.
     */
    private var mProgressSweep = 0f
    private val mArcRect = RectF()
    private var mArcPaint: Paint? = null
    private var mProgressPaint: Paint? = null
    private lateinit var mTextPaint1: Paint
    private lateinit var mTextPaint2: Paint
    /**
     * Scaled by density in init, then used as the blur radius of the center and unit text and as
     * the shadow radius of both dot paints.
     */
    private var textRadious = 2f
    private var isCenterTextOnly = false
    private var isIgnore = false
    private lateinit var mText1: String
    private lateinit var mText2: String
    private var mLeftText: String? = null
    private var mRightText: String? = null
    private var mText3: String? = null
    private var mMin = 0
    private var mTextPaint: Paint? = null
    /**
     * Gates only the center text block in onDraw; the setter redraws at once.
     */
    var isTextShow = true
        set(value) {
            field = value
            invalidate()
        }
    private var mTouchIgnoreRadius = 0f
    private var mOnSeekArcChangeListener: OnSeekArcChangeListener? = null
    /**
     * Last touch angle in degrees, measured clockwise from the arc start; it can be negative when
     * the touch lies before the start angle.
     */
    private var mTouchAngle = 0.0
    /**
     * View center in pixels, set in onMeasure; each dot, the thumb and the end labels are placed
     * at this center minus one of the offsets below.
     */
    private var mTranslateX = 0
    private var mTranslateY = 0
    var mMatrix: Matrix? = null
    var mShader: SweepGradient? = null
    private var mRadialGradient: Shader? = null
    /**
     * Offset of the moving thumb from the view center; the thumb is drawn at (mTranslateX -
     * mThumbXPos, mTranslateY - mThumbYPos).
     */
    private var mThumbXPos = 0f
    private var mThumbYPos = 0f
    /**
     * Whole-pixel offsets of the fixed dots at the arc start and end, used for the dots, the end
     * labels and the caption width; only onMeasure refreshes the start pair, and setSweepAngle
     * also refreshes the end pair.
     */
    private var mThumbXPosStart = 0
    private var mThumbYPosStart = 0
    private var mThumbXPosEnd = 0
    private var mThumbYPosEnd = 0
    private var mArcRadius = 0
    private var arcColor = 0
    private var progressColor: Int = 0
    private var thumbColor: Int = 0
    private var textColor = Color.WHITE
    private var density = 0f
    /**
     * Optional labels shown in the center instead of the number, one per tick; updateCenterText
     * indexes it by the nearest tick, so it needs at least tickCount entries.
     */
    private var textArray: Array<CharSequence>? = null
    /**
     * Number of evenly spaced stops including both ends; above 0 it enables snapping on release,
     * and the tick math divides by tickCount - 1.
     */
    private var tickCount = 0
    /**
     * Measuring rectangles reused across frames and refilled by getTextBounds.
     */
    val centerTextBound = Rect()
    val bottomTextBound = Rect()
    val unitTextBound= Rect()
    var leftTextBounds =  Rect()
    var rightTextBound =  Rect()
    /**
     * Unit suffix appended to the end labels and drawn beside the center number; setCel and
     * setFahrenheit switch it.
     */
    var mTopText = "℉"
    private lateinit var mUnitTextPaint: Paint
    private lateinit var blurMaskFilter: BlurMaskFilter

    /**
     * 背景渐变设置
     */
    private var progressBackgroundDrawable: Drawable? = null
    /**
     * Pixels by which the background drawable extends past the arc rectangle on each side;
     * onMeasure also subtracts it from the arc diameter.
     */
    private var backgroundPadding = 0

    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        // Programmatic change: reported to the listener with fromUser false, ignored when equal to
        // the current value or to -1, otherwise clamped into range.
        updateProgress(progress, false)
    }

    fun getProgress(): Int {
        return mProgress
    }
    /**
     * Updates the stroke for the next draw; the arc diameter, which subtracts the larger stroke
     * width, is only recomputed at the next onMeasure.
     */
    fun setProgressWidth(mProgressWidth: Int) {
        this.mProgressWidth = mProgressWidth
        mProgressPaint!!.strokeWidth = mProgressWidth.toFloat()
    }


    fun getProgressWidth(): Int {
        return mProgressWidth
    }

    fun setArcWidth(mArcWidth: Int) {
        this.mArcWidth = mArcWidth
        mArcPaint!!.setStrokeWidth(mArcWidth.toFloat())
    }

    fun getArcWidth(): Int {
        return mArcWidth
    }

    /**
     * Recomputes the thumb offset only; the start and end dot offsets keep the old rotation until
     * the next onMeasure.
     */
    fun setArcRotation(mRotation: Int) {
        this.mRotation = mRotation
        updateThumbPosition()
    }


    fun getArcRotation(): Int {
        return mRotation
    }

    /**
     * As with rotation, only the thumb offset follows at once; the dot offsets wait for onMeasure.
     */
    fun setStartAngle(mStartAngle: Int) {
        this.mStartAngle = mStartAngle
        updateThumbPosition()
    }

    fun getStartAngle():Int {
        return mStartAngle
    }

    /**
     * Recomputes the progress sweep for the new span and the end-dot offset: with start 0,
     * rotation 0 and sweep 270, thumbEnd is 360°, giving offset (r, 0), so the end dot sits at the
     * nine o'clock point cx - r. The start dot's angle does not involve the sweep.
     */
    fun setSweepAngle(mSweepAngle: Int) {
        this.mSweepAngle = mSweepAngle
        mProgressSweep = (mProgress - mMin).toFloat() / (max - mMin) * mSweepAngle
        val thumbEnd = (mStartAngle + mSweepAngle + mRotation + 90).toDouble()
        mThumbXPosEnd = (mArcRadius * Math.cos(Math.toRadians(thumbEnd))).toInt()
        mThumbYPosEnd = (mArcRadius * Math.sin(Math.toRadians(thumbEnd))).toInt()
        updateThumbPosition()
        invalidate()
    }

    fun getSweepAngle():Int {
        return mSweepAngle
    }

    /**
     * Switches both stroke caps together so the background and progress arcs end the same way.
     */
    fun setRoundedEdges(isEnabled: Boolean) {
        mRoundedEdges = isEnabled
        if (mRoundedEdges) {
            mArcPaint!!.strokeCap = Paint.Cap.ROUND
            mProgressPaint!!.strokeCap = Paint.Cap.ROUND
        } else {
            mArcPaint!!.strokeCap = Paint.Cap.SQUARE
            mProgressPaint!!.strokeCap = Paint.Cap.SQUARE
        }
    }

    /**
     * Reads mThumb, which init assigns, and mArcRadius from onMeasure: touch inside gives a
     * quarter of the radius (radius 200 gives 50), otherwise the radius less half the thumb's
     * smaller side.
     */
    fun setTouchInSide(isEnabled: Boolean) {
        val thumbHalfheight = mThumb!!.intrinsicHeight / 2
        val thumbHalfWidth = mThumb!!.intrinsicWidth / 2
        mTouchInside = isEnabled
        mTouchIgnoreRadius =
            if (mTouchInside) mArcRadius.toFloat() / 4 else (mArcRadius - Math.min(
                thumbHalfWidth,
                thumbHalfheight
            )).toFloat()
    }

    /**
     * Read by onDraw to mirror the drawing and by ignoreTouch and getTouchDegrees to mirror
     * touches.
     */
    fun setClockwise(isClockwise: Boolean) {
        this.isClockwise = isClockwise
    }

    fun isClockwise(): Boolean {
        return isClockwise
    }

    /**
     * init calls this before mArcPaint exists, so the null check skips the paint then; init later
     * copies arcColor into the new paint, and onDraw reapplies it each frame while enabled.
     */
    fun setArcColor(arcColor: Int) {
        this.arcColor = arcColor
        mArcPaint?.let {
            mArcPaint!!.color = arcColor
        }
        invalidate()
    }

    fun getArcColor(): Int {
        return arcColor
    }

    /**
     * Same pattern as setArcColor: during init the paint may not exist yet, and onDraw reapplies
     * progressColor each frame while enabled.
     */
    fun setProgressColor(progressColor: Int) {
        this.progressColor = progressColor
        mProgressPaint?.let {
            mProgressPaint!!.color = progressColor
        }
        invalidate()
    }

    fun getProgressColor(): Int {
        return progressColor
    }


    /**
     * Order matters: density-scaled defaults are computed first so they serve as attribute
     * fallbacks already in pixels, colors go through the setters before the paints exist, and the
     * paints are built last from the final values.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        Log.d(TAG, "Initialising SeekArc")
        val res = resources
        val density = context.resources.displayMetrics.density
        this.density = density

        // Defaults, may need to link this into theme settings

        setArcColor(res.getColor(R.color.white))

        setProgressColor(res.getColor(R.color.progress_red))
        thumbColor = res.getColor(R.color.progress_red)
        mThumb = res.getDrawable(R.drawable.seek_arc_control_selector)
        mProgressWidth = (mProgressWidth * density).toInt()
        textPadding = (textPadding * density).toInt()
        // 注意 这里字体大小设置
        centerTextSize = (centerTextSize * density).toInt()
        textRadious *= density
        if (attrs != null) {
            // Attribute initialization
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.SeekArc, defStyle,
                0
            )
            val thumb = a.getDrawable(R.styleable.SeekArc_thumb)
            if (thumb != null) {
                mThumb = thumb
            }
            textSize = 100
            // 设置缩略图尺寸
            val thumbHalfheight = mThumb!!.getIntrinsicHeight() / 2
            val thumbHalfWidth = mThumb!!.getIntrinsicWidth() / 2
            mThumb!!.setBounds(
                -thumbHalfWidth, -thumbHalfheight, thumbHalfWidth,
                thumbHalfheight
            )
            max = a.getInteger(R.styleable.SeekArc_max, max)
            mMin = a.getInteger(R.styleable.SeekArc_min, mMin)
            // Progress falls back to mMin when the attribute is absent and is clamped into range
            // further down.
            mProgress = a.getInteger(R.styleable.SeekArc_progress, mMin)
            mStartProgress = mProgress
            mProgressWidth = a.getDimension(
                R.styleable.SeekArc_progressWidth,
                mProgressWidth.toFloat()
            ).toInt()
            mArcWidth = a.getDimension(
                R.styleable.SeekArc_arcWidth, mArcWidth
                    .toFloat()
            ).toInt()
            mStartAngle = a.getInt(R.styleable.SeekArc_startAngle, mStartAngle)
            mSweepAngle = a.getInt(R.styleable.SeekArc_sweepAngle, mSweepAngle)
            mRotation = a.getInt(R.styleable.SeekArc_rotation, mRotation)
            mRoundedEdges = a.getBoolean(R.styleable.SeekArc_roundEdges, mRoundedEdges)
            mTouchInside = a.getBoolean(R.styleable.SeekArc_touchInside, mTouchInside)
            isClockwise = a.getBoolean(R.styleable.SeekArc_clockwise, isClockwise)
            mEnabled = a.getBoolean(R.styleable.SeekArc_enabled, mEnabled)
            setArcColor(a.getColor(R.styleable.SeekArc_arcColor, arcColor))
            setProgressColor(a.getColor(R.styleable.SeekArc_progressColor, progressColor))
            thumbColor = a.getColor(R.styleable.SeekArc_thumbColor, thumbColor)
            thumbWidth =
                a.getDimension(R.styleable.SeekArc_thumbWidth, thumbWidth.toFloat()).toInt()
            // 这里通过属性的获取设置  设置了圆弧中心文字的大小
            centerTextSize = a.getDimension(R.styleable.SeekArc_centerTextSize,centerTextSize.toFloat()).toInt()
            progressBackgroundDrawable = a.getDrawable(R.styleable.SeekArc_progressBackground)
            backgroundPadding =
                a.getDimension(R.styleable.SeekArc_progressBackgroundPadding, 0f).toInt()
            mSmooth = a.getBoolean(R.styleable.SeekArc_smooth, false)
            isCenterTextOnly = a.getBoolean(R.styleable.SeekArc_centerTextOnly, false)
            textArray = a.getTextArray(R.styleable.SeekArc_textArray)
            tickCount = a.getInt(R.styleable.SeekArc_tickCount, 0)
            // 字体颜色
            textColor = a.getColor(R.styleable.SeekArc_textColor, Color.WHITE)
            a.recycle()
        }
        blurMaskFilter = BlurMaskFilter(textRadious,BlurMaskFilter.Blur.SOLID)
        // mText1 is lateinit and is read by the textArray branch of updateCenterText, so it gets a
        // value here; the other branch rebuilds it each frame.
        mText1 = mProgress.toString() + mTopText
        // Clamped to mMin through max here; the sweep below measures from mMin.
        mProgress = if (mProgress > max) max else mProgress
        mProgress = if (mProgress < mMin) mMin else mProgress
        // Sweep is clamped into 0..360, but a start angle outside 0..360 is reset to 0 rather than
        // wrapped: 400 and -30 both become 0.
        mSweepAngle = if (mSweepAngle > 360) 360 else mSweepAngle
        mSweepAngle = if (mSweepAngle < 0) 0 else mSweepAngle
        // Needs max greater than mMin; equal ends leave a zero divisor.
        mProgressSweep = (mProgress - mMin).toFloat() / (max - mMin) * mSweepAngle
        mStartAngle = if (mStartAngle > 360) 0 else mStartAngle
        mStartAngle = if (mStartAngle < 0) 0 else mStartAngle

        // 定义 圆弧画笔
        mArcPaint = Paint()
        mArcPaint!!.color = arcColor
        mArcPaint!!.isAntiAlias = true
        mArcPaint!!.style = Paint.Style.STROKE
        mArcPaint!!.strokeWidth = mArcWidth.toFloat()
        // 1 px shadow around the background arc; the progress arc below gets a 5 px one.
        mArcPaint!!.setShadowLayer(1F, 0F, 0F, res.getColor(R.color.progress_gray_dark))
        // 设置 进度画笔
        mProgressPaint = Paint()
        mProgressPaint!!.color = progressColor
        mProgressPaint!!.isAntiAlias = true
        mProgressPaint!!.style = Paint.Style.STROKE

        mProgressPaint!!.strokeWidth = mProgressWidth.toFloat()
        mProgressPaint!!.setShadowLayer(5F, 0F, 0F, res.getColor(R.color.progress_gray_dark))
        // Fills the moving thumb and the start dot; mThumbPaint1 fills the end dot in white.
        mThumbPaint = Paint()
        mThumbPaint!!.color = thumbColor
        mThumbPaint!!.isAntiAlias = true
        mThumbPaint!!.style = Paint.Style.FILL
        mThumbPaint!!.setShadowLayer(textRadious, 0F, 0F, res.getColor(R.color.progress_gray_dark))


        mThumbPaint1 = Paint()
        mThumbPaint1.color = Color.WHITE
        mThumbPaint1.isAntiAlias = true
        mThumbPaint1.style = Paint.Style.FILL
        mThumbPaint1!!.setShadowLayer(textRadious, 0F, 0F, res.getColor(R.color.progress_gray_dark))

        // 两端文字画笔
        mTextPaint = Paint()
        mTextPaint!!.color = Color.BLACK
        mTextPaint!!.isAntiAlias = true
        mTextPaint!!.textSize = textSize.toFloat()
        // 这里进度文字的画笔
        mTextPaint1 = Paint()
        mTextPaint1.color = textColor
        mTextPaint1.isAntiAlias = true
        mTextPaint1.textSize = centerTextSize.toFloat()
        mTextPaint1!!.textAlign = Paint.Align.CENTER
        // Caption paint for the text under the number, starting at 40 × density px.
        mTextPaint2 = Paint()
        mTextPaint2.color = Color.WHITE
        mTextPaint2.isAntiAlias = true
        mTextPaint2.textSize = 40 * density
        mTextPaint2.textAlign = Paint.Align.CENTER
        mTextPaint3 = Paint()
        mTextPaint3.color = arcColor
        mTextPaint3.isAntiAlias = true
        mTextPaint3.textSize = 50 * density
        mTextPaint3.textAlign = Paint.Align.CENTER
        // 设置单位字体
        mUnitTextPaint = Paint()
        mUnitTextPaint!!.color = Color.WHITE
        mUnitTextPaint.isAntiAlias = true
        // Initial unit size; updateCenterText resets it each frame to 30% of the possibly shrunk
        // center size.
        mUnitTextPaint.textSize = centerTextSize * 0.30f
        mUnitTextPaint.textAlign = Paint.Align.CENTER
        mUnitTextPaint.maskFilter = blurMaskFilter
        // 通过属性设置画笔边角为圆角
        if (mRoundedEdges) {
            mArcPaint!!.strokeCap = Paint.Cap.ROUND
            mProgressPaint!!.strokeCap = Paint.Cap.ROUND
        }
    }

    private lateinit var mTextPaint3: Paint
    /**
     * Draws in layers: background drawable, background arc, progress arc, both end dots, end
     * labels, then center text and thumb, each later layer painting over the earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        // Moves the view to a software layer, where the shadow layers and blur mask filter set up
        // in init are rendered.
        if (canvas.isHardwareAccelerated) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        // 此处判断是否是逆时针绘制
        if (!isClockwise) {
            // Mirrors the drawing around the arc center, with text flipped back so it reads
            // normally; getTouchDegrees negates x for the same case so touches map onto the
            // mirrored arc.
            canvas.scale(-1f, 1f, mArcRect.centerX(), mArcRect.centerY())
        }

        // 这里设置 背景的渐变
        progressBackgroundDrawable?.setBounds(
            mArcRect.left.toInt() - backgroundPadding, mArcRect.top.toInt()
                    - backgroundPadding, mArcRect.right.toInt() + backgroundPadding, mArcRect.bottom.toInt()
                    + backgroundPadding
        )
        // The drawable spans the arc rectangle grown by backgroundPadding on every side.
        progressBackgroundDrawable?.draw(canvas)
        // 此处判断 有效状态 指定颜色
        if (mEnabled) {
            mArcPaint!!.color = arcColor
            mProgressPaint!!.color = progressColor
            mThumbPaint.color = thumbColor
            mThumbPaint1.color = Color.WHITE
        } else {
            mArcPaint!!.color = resources.getColor(R.color.progress_gray)
            mProgressPaint!!.color = resources.getColor(R.color.progress_gray)
            mThumbPaint.color = resources.getColor(R.color.progress_gray)
            mThumbPaint1.color = resources.getColor(R.color.progress_gray)
        }
        // Rebuilt each frame so range changes and unit switches show up without extra calls.
        mLeftText = mMin.toString() + mTopText
        mRightText = max.toString() + mTopText
        // 底部圆弧的绘制
        canvas.drawArc(
            mArcRect, (mStartAngle + mRotation + mAngleOffset).toFloat(), mSweepAngle
                .toFloat(), false, mArcPaint!!
        )
        // The progress arc and the thumb are drawn only while enabled; a disabled view shows the
        // gray track, the end dots and the labels.
        if (mEnabled) {
            // A zero sweep is replaced by a tiny positive one so drawArc still receives an arc at
            // the start point.
            val sweepFubai = if (mProgressSweep == 0f) 0.000001f else mProgressSweep
            canvas.drawArc(
                mArcRect, (mStartAngle + mRotation + mAngleOffset).toFloat(), sweepFubai, false, mProgressPaint!!
            )
        }
        // 这里适配起始与结束处的以及移动处的的原点绘制
        canvas.drawCircle(
            (mTranslateX - mThumbXPosStart).toFloat(),
            (mTranslateY - mThumbYPosStart).toFloat(),
            thumbWidth * 0.8f,
            mThumbPaint
        )
        canvas.drawCircle(
            (mTranslateX - mThumbXPosEnd).toFloat(),
            (mTranslateY - mThumbYPosEnd).toFloat(),
            thumbWidth * 0.8f,
            mThumbPaint1
        )
        //THIS IS ONLY TEXT POSITION
        if (!isCenterTextOnly) {
            // Horizontal room for the labels: pixels from the left edge to the start dot, or from
            // the end dot to the right edge, whichever is smaller. The size is fitted to the left
            // label and the shared paint is reused for the right one.
            val pianyiWidth = Math.min(
                mTranslateX - mThumbXPosStart,
                measuredWidth - (mTranslateX - mThumbXPosEnd)
                )
            // 设置显示范围
            setConfirmTextSizeWithWidth(mLeftText!!,mTextPaint,(pianyiWidth-36*density-backgroundPadding).toInt())
            // 计算字体所占的宽高
            mTextPaint!!.getTextBounds(mLeftText,0,mLeftText!!.length, leftTextBounds)
            val leftTextBoundHeight = leftTextBounds!!.bottom - leftTextBounds!!.top
            mTextPaint!!.getTextBounds(mRightText, 0, mRightText!!.length, rightTextBound)
            val rightTextBoundHeight = rightTextBound.bottom - rightTextBound.top
            // 根据文字大小改变x轴 绘制位置  最小问题也绘制在边缘
            drawLabel(canvas, mLeftText!!,
                (mTranslateX - mThumbXPosStart - leftTextBounds!!.width()) - 30*density - backgroundPadding,
                (mTranslateY - mThumbYPosStart) + leftTextBoundHeight / 2f,
                mTextPaint!!)
            // The right label begins 30 × density px right of the end dot and is centered
            // vertically the same way.
            drawLabel(canvas, mRightText!!, mTranslateX - mThumbXPosEnd +
                    30*density + backgroundPadding,
                mTranslateY - mThumbYPosEnd + rightTextBoundHeight / 2f,
                mTextPaint!!)
        }

        // 当前所在位置的绘制
        if (mEnabled) {
            // The second scale inside save and restore cancels the mirror for the center text
            // only; restore returns to the mirrored canvas before the thumb is placed.
            if (isTextShow) {
                canvas.save()
                if (!isClockwise) {
                    canvas.scale(-1f, 1f, mArcRect.centerX(), mArcRect.centerY())
                }
                updateCenterText(canvas)
                canvas.restore()
            }
            // Moves the origin to the thumb point so the circle is drawn at 0,0; on a mirrored
            // canvas the thumb lands on the mirrored arc.
            canvas.translate(mTranslateX - mThumbXPos, mTranslateY - mThumbYPos)
            canvas.drawCircle(0f, 0f, thumbWidth.toFloat(), mThumbPaint)
        }
    }

    /**
     * Fits a square arc into the smaller side of the view and derives every radius-based position;
     * setters that change angles rely on the mArcRadius set here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val min = Math.min(width, height)
        // 根据宽高选择预留的内边距
        val top = if (width - paddingStart > height - paddingTop) paddingTop else paddingLeft
        // 此处运用的是绘画中心的绘制起始位置定位
        mTranslateX = (width * .5f).toInt()
        mTranslateY = (height * .5f).toInt()
        // 控制圆弧位置的绘制 top的作用
        val arcDiameter =
            min - top - Math.max(mArcWidth, mProgressWidth) - thumbWidth - backgroundPadding
        // 这里半径的定义
        mArcRadius = arcDiameter / 2
        val top2 = (height / 2 - mArcRadius).toFloat()
        // Corner of the arc box, centered on the view. The indexed assignment that follows is
        // Kotlin's operator form of RectF.set(left, top, right, bottom).
        val left = (width / 2 - mArcRadius).toFloat()
        // 此处的作用是按照区域的绘制进行区域的更新
        mArcRect[left, top2, left + arcDiameter] = top2 + arcDiameter

        // Same formula as updateThumbPosition, refreshed here because the radius changed; the
        // sweep is truncated to whole degrees.
        val angle = (mProgressSweep.toInt() + mStartAngle + mRotation + 90).toDouble()
        mThumbXPos = (mArcRadius * Math.cos(Math.toRadians(angle))).toFloat()
        mThumbYPos = (mArcRadius * Math.sin(Math.toRadians(angle))).toFloat()
        // The start dot sits at the arc's first angle and the end dot at start plus sweep, both
        // stored as whole pixels.
        val thumbStart =
            (mStartAngle + mRotation + 90).toDouble()
        mThumbXPosStart = (mArcRadius * Math.cos(Math.toRadians(thumbStart))).toInt()
        mThumbYPosStart = (mArcRadius * Math.sin(Math.toRadians(thumbStart))).toInt()
        val thumbEnd =
            (mStartAngle + mSweepAngle + mRotation + 90).toDouble()
        mThumbXPosEnd = (mArcRadius * Math.cos(Math.toRadians(thumbEnd))).toInt()
        mThumbYPosEnd = (mArcRadius * Math.sin(Math.toRadians(thumbEnd))).toInt()
        // 这里是设置滑动范围 代表可以滑动的最大距离
        setTouchInSide(mTouchInside)
        // View.onMeasure sets the measured size to the same default sizes read above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 触摸状态改变
     * {@inheritDoc}
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view returns false, so its touches go back to the parent.
        if (mEnabled) {
            // 此处控制事件分发
            parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false on ACTION_DOWN keeps the rest of that gesture from reaching
                    // this view, so only drags that begin within thumbWidth of the thumb center
                    // move it.
                    if (ignoreTouch(event.x, event.y))
                        return false
                    onStartTrackingTouch()
                    updateOnTouch(event)
                }

                // Moves skip the hit test, so a drag that began on the thumb keeps following the
                // finger even off the thumb.
                MotionEvent.ACTION_MOVE -> updateOnTouchWhenMove(event)
                // Up and cancel both end tracking, clear the pressed state and let the parent
                // intercept again.
                MotionEvent.ACTION_UP -> {
                    onStopTrackingTouch()
                    isPressed = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_CANCEL -> {
                    onStopTrackingTouch()
                    isPressed = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // An enabled view consumes each event, including actions not listed above.
            return true
        }
        return false
    }

    /**
     * Passes press and enabled state to a stateful thumb drawable and redraws.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (mThumb != null && mThumb!!.isStateful) {
            val state = drawableState
            mThumb!!.state = state
        }
        invalidate()
    }

    private fun onStartTrackingTouch() {
        mOnSeekArcChangeListener?.onStartTrackingTouch(this)
    }

    private fun onStopTrackingTouch() {
        // Snapping runs before the listener's callback, so onStopTrackingTouch sees the snapped
        // value through getProgress.
        if (tickCount > 0) {
            upDateProgress()
        }
        mOnSeekArcChangeListener?.onStopTrackingTouch(this)
    }

    /**
     * 点击状态时候更新状态
     */
    private fun updateOnTouch(event: MotionEvent) {
        // Sets isIgnore as well.
        val ignore = ignoreTouch(event.x, event.y)
        if (ignore) {
            return
        }
        isPressed = true
        // getProgressForAngle returns an offset from mMin, which is added back here. A negative
        // offset comes back as -1: with mMin 0 the sum equals INVALID_PROGRESS_VALUE and is
        // dropped, with mMin 10 it becomes 9 and is clamped up to 10.
        mTouchAngle = getTouchDegrees(event.x, event.y)
        val progress = getProgressForAngle(mTouchAngle)
        onProgressRefresh(progress + mMin.toFloat(), true)
    }

    /**
     * Drag step: unlike updateOnTouch there is no hit test, and the offset stays fractional until
     * onProgressRefresh.
     */
    private fun updateOnTouchWhenMove(event: MotionEvent) {
        isPressed = true
        mTouchAngle = getTouchDegrees(event.x, event.y)
        val progressSweep = getProgressSweep(mTouchAngle)
        onProgressRefresh((progressSweep + mMin).toFloat(), true)
    }

    /**
     * 点击忽略：触点离滑块中心超过滑块半径时忽略
     */
    private fun ignoreTouch(xPos: Float, yPos: Float): Boolean {
        var ignore = false
        // Distance from the touch to the thumb center; the thumb center is mTranslate minus
        // mThumbPos, as in onMeasure, with x mirrored for a counter-clockwise view.
        val x = if (isClockwise) mTranslateX - xPos - mThumbXPos else xPos - mTranslateX - mThumbXPos
        val y = mTranslateY - yPos - mThumbYPos
        // Ignored when the touch is farther from the thumb center than thumbWidth, the drawn thumb
        // radius: with thumbWidth 18, a touch 20 px away is ignored.
        ignore = if (Math.sqrt((x * x + y * y).toDouble()).toFloat() > thumbWidth) true else ignore
        isIgnore =  ignore
        return ignore
    }

    /**
     * 位置映射
     */
    private fun getTouchDegrees(xPos: Float, yPos: Float): Double {
        var xPos = xPos
        xPos -= mTranslateX
        // atan2 on screen coordinates gives 0 at three o'clock, growing clockwise; adding π/2
        // moves 0 to twelve o'clock to match the drawing, and the rotation is taken off. A touch
        // straight right of center with rotation 0 gives 90°.
        var touchAngle: Double
        // 这里控制顺时针逆时针
        touchAngle = Math.toDegrees(Math.atan2(
            yPos - mTranslateY.toDouble(), if (isClockwise) xPos.toDouble() else -xPos
                .toDouble()
        ) + Math.PI / 2 - Math.toRadians(mRotation.toDouble()))
        // 对负值进行转移
        touchAngle = if (touchAngle < 0) touchAngle + 360 else touchAngle
        // Measured from the arc start and not wrapped again: with start 30, a touch at twelve
        // o'clock gives 0 - 30 = -30, which the progress mappers treat as below the range.
        touchAngle -= mStartAngle.toDouble()
        return touchAngle
    }

    /**
     * Fractional counterpart of getProgressForAngle: with range 10..30 and sweep 360, a 180° touch
     * gives 10, which the caller turns into 20. Negative offsets become -1 and offsets past max
     * become max, which the update methods clamp back.
     */
    private fun getProgressSweep(touchAngle: Double): Double {
        var progressSweep = touchAngle * valuePerDegree()
        progressSweep = if (mMin + progressSweep < mMin) -1.0 else progressSweep
        progressSweep = if (mMin + progressSweep > max) max.toDouble() else progressSweep
        return progressSweep
    }

    /**
     * Rounds the value offset for a touch angle; range 0..100 over 270° puts a 135° touch at 50.
     */
    private fun getProgressForAngle(angle: Double): Int {
        var touchProgress = Math.round(valuePerDegree() * angle).toInt()
        touchProgress = if (mMin + touchProgress < mMin) INVALID_PROGRESS_VALUE else touchProgress
        touchProgress = if (mMin + touchProgress > max) max else touchProgress
        return touchProgress
    }

    /**
     * Value units per degree of arc; range 0..100 over 270° gives about 0.37.
     */
    private fun valuePerDegree(): Float {
        return (max - mMin).toFloat() / mSweepAngle
    }

    /**
     * Smooth mode keeps the fractional value for the sweep; otherwise the value is truncated
     * toward zero, so 42.9 becomes 42.
     */
    private fun onProgressRefresh(progress: Float, fromUser: Boolean) {
        if (mSmooth) {
            updateProgressSmooth(progress, fromUser)
        } else {
            updateProgress(progress.toInt(), fromUser)
        }
    }

    /**
     * Truncates the angle to whole degrees before the trigonometry, so the thumb moves in
     * one-degree steps even when mProgressSweep is fractional.
     */
    private fun updateThumbPosition() {
        val angle =
            (mStartAngle + mProgressSweep + mRotation + 90).toInt().toDouble()
        mThumbXPos = (mArcRadius * Math.cos(Math.toRadians(angle))).toFloat()
        Log.d("mThumbXPos", "" + mThumbXPos.toString())
        mThumbYPos = (mArcRadius * Math.sin(Math.toRadians(angle))).toFloat()
        Log.d("mThumbYPos", "" + mThumbYPos.toString())
    }

    /**
     * No same-value check here, so the listener hears every drag step. The stored value is rounded
     * while the sweep uses the unrounded one: 42.6 stores 43 but draws the sweep for 42.6.
     */
    private fun updateProgressSmooth(progress: Float, fromUser: Boolean) {
        var progress = progress
        if (progress == INVALID_PROGRESS_VALUE.toFloat()) {
            return
        }
        progress = if (progress > max) max.toFloat() else progress
        progress = if (progress < mMin) mMin.toFloat() else progress
        mProgress = Math.round(progress)
        mOnSeekArcChangeListener?.onProgressChanged(this, mProgress, fromUser)
        mProgressSweep = (progress - mMin) / (max - mMin) * mSweepAngle
        updateThumbPosition()
        invalidate()
    }

    /**
     * The same-value check runs before clamping: with max 100 and progress already 100, a request
     * of 130 passes the check, clamps to 100 and still notifies the listener.
     */
    private fun updateProgress(progress: Int, fromUser: Boolean) {
        var progress = progress
        if (progress == mProgress) {
            return
        }
        if (progress == INVALID_PROGRESS_VALUE) {
            return
        }
        progress =
            if (progress > max) max else
                if (progress < mMin) mMin else progress
        mProgress = progress
        mOnSeekArcChangeListener?.onProgressChanged(this, mProgress, fromUser)
        mProgressSweep = (progress - mMin).toFloat() / (max - mMin) * mSweepAngle
        updateThumbPosition()
        invalidate()
    }

    /**
     * Snaps mProgress to the nearest tick without calling the listener: range 0..100 with
     * tickCount 5 gives a step of 25, so 60 is tick 2.4, rounded to 2, giving 50.
     */
    private fun upDateProgress() {
        // 每个刻度对应的进度值
        val scale = (max - mMin) / (tickCount - 1).toFloat()
        val curTick = (mProgress - mMin) / scale
        val value = curTick.roundToInt() * scale + mMin
        var progress = value.toInt()
        if (progress == INVALID_PROGRESS_VALUE) {
            return
        }
        progress =
            if (progress > max) max else
                if (progress < mMin) mMin else progress
        mProgress = progress
        mProgressSweep = (progress - mMin).toFloat() / (max - mMin) * mSweepAngle
        updateThumbPosition()
        invalidate()
    }

    /**
     * Two modes: with textArray the label of the nearest tick is shown; without it, the number
     * with its unit and, unless centerTextOnly is set, a caption below.
     */
    private fun updateCenterText(canvas: Canvas) {
        if (textArray != null) {
            val scale = (max - mMin) / (tickCount - 1).toFloat()
            val curTick = (mProgress - mMin) / scale
            // Nearest tick index, as in upDateProgress; range 0..100 with tickCount 5 and progress
            // 60 picks index 2.
            val index = curTick.roundToInt()
            val text = textArray!![index].toString()
            setConfirmTextSizeWithWidth(text,mTextPaint1,mArcRadius)
            mTextPaint1!!.getTextBounds(mText1,0,mText1.length, centerTextBound)
            mTextPaint1!!.maskFilter = blurMaskFilter
            canvas.drawText(
                text,
                mTranslateX.toFloat(),
                mTranslateY + centerTextBound.height().toFloat() / 2f,
                mTextPaint1
                )
        } else {
            // Rebuilt each frame from the current value; the caption text is fixed.
            mText1 = "$mProgress"
            mText2 = "Set Temp"
            setConfirmTextSizeWithWidth(mText1,mTextPaint1,mArcRadius)
            // The unit size follows the number's size, which may have just shrunk.
            mUnitTextPaint.textSize = mTextPaint1.textSize * 0.3f
            // 根据字体大小进行动态单位文字位置设定
            val unitLength = mUnitTextPaint.measureText(mTopText)
            // Any two-digit value is measured as "99", so the unit placed from this width does not
            // shift sideways as the digits change.
            if (mText1.length == 2){
                mTextPaint1.getTextBounds("99", 0, 2, centerTextBound)
            }else{
                mTextPaint1!!.getTextBounds(mText1, 0, mText1.length, centerTextBound)
            }

            mUnitTextPaint.getTextBounds(mTopText,0,mTopText.length, unitTextBound)
            mTextPaint1.maskFilter = blurMaskFilter
            Log.d("centerTextWidth",""+centerTextBound.width().toString())
            // Ascent less descent, used to lift the unit toward the top of the number; the unit is
            // drawn at the number's right edge, half the measured width past center.
            val textOffSetY = getTextHeight(mTextPaint1)

            // The number is shifted left by half the unit's width so number and unit together sit
            // near the center; its baseline drops by half the measured height to center it
            // vertically.
            canvas.drawText(
                mText1,
                mTranslateX.toFloat() -  unitLength / 2,
                mTranslateY + centerTextBound.height().toFloat() / 2f,
                mTextPaint1
                )
            // 这里单位设置
            canvas.drawText(
                mTopText,
                mTranslateX + centerTextBound.width().toFloat()  / 2,
                // 这里用 unitTextBound原因 值会改变
                mTranslateY - textOffSetY / 2 + unitTextBound.height().toFloat(),
                mUnitTextPaint
                )

            // Caption width budget: the horizontal gap between the start and end dots, less
            // thumbWidth on each side and textPadding; the caption is drawn at the start dot's
            // height.
            if (!isCenterTextOnly) {
                // 计算宽度
                val leftDis = mTranslateX - mThumbXPosEnd - thumbWidth
                val rightDis = mTranslateX - mThumbXPosStart + thumbWidth
                setConfirmTextSizeWithWidth(mText2,mTextPaint2,leftDis - rightDis - textPadding)
                mTextPaint2.getTextBounds(mText2, 0, mText2.length, bottomTextBound)
                // y轴动态调整
                canvas.drawText(
                    mText2,
                    mTranslateX.toFloat(),
                    mTranslateY - mThumbYPosStart + bottomTextBound.height() / 2f,
                    mTextPaint2
                )
            }
        }
    }

    /**
     * Flips the label around its own center so it reads left to right on a mirrored canvas while
     * staying where onDraw placed it.
     */
    private fun drawLabel(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        canvas.save()
        if (!isClockwise) {
            canvas.scale(-1f, 1f, x + paint.measureText(text) / 2f, y)
        }
        canvas.drawText(text, x, y, paint)
        canvas.restore()
    }

    /**
     * Ascent is negative, so this is its size minus the descent: ascent -80 and descent 20 give
     * 60.
     */
    private fun getTextHeight(paint: Paint?): Float {
        // 单位字母 h  左上部当成起点 就是  paint.fontMetrics.ascent
        val textHeight =
            Math.abs(paint!!.fontMetrics.ascent) - Math.abs(paint.fontMetrics.descent)
        return textHeight
    }

    /**
     * 重置字体的大小
     * @param text 显示的内容
     * @param paint 字笔
     * @param expectWidth 显示的范围
     */
    private fun setConfirmTextSizeWithWidth(text: String,paint: Paint?,expectWidth:Int){
        // 获取这个字体的宽度
        var length = paint!!.measureText(text)
        // Shrinks the paint itself by 1 px per pass until the text fits expectWidth; the size
        // never grows back, so a paint shrunk once stays small on later frames. The loop also
        // stops after the size has gone below zero.
        while (length> expectWidth){
            var curTextSize = paint!!.textSize-1f
            paint!!.textSize = curTextSize  //重新设置字体大小
            length = paint!!.measureText(text)
            if(curTextSize<0) break
        }
    }
    /**
     * Sets the seek arc change listener.
     *
     * @param l the OnSeekArcChangeListener
     */
    fun setOnSeekArcChangeListener(l: OnSeekArcChangeListener?) {
        // Only one listener is kept; passing null removes it.
        mOnSeekArcChangeListener = l
    }

    fun setExtraText(text: String?) {
        mText3 = text
        invalidate()
    }

    /**
     * Clamps progress and recomputes the sweep for the new range before redrawing; a call with the
     * current range does nothing.
     */
    fun setRange(mMin: Int, mMax: Int) {
        if (this.mMin == mMin && this.max == mMax) return
        this.mMin = mMin
        this.max = mMax
        mProgress = if (mProgress > mMax) mMax else mProgress
        mProgress = if (mProgress < mMin) mMin else mProgress
        mSweepAngle = if (mSweepAngle > 360) 360 else mSweepAngle
        mSweepAngle = if (mSweepAngle < 0) 0 else mSweepAngle
        mProgressSweep = (mProgress - mMin).toFloat() / (mMax - mMin) * mSweepAngle
        mStartAngle = if (mStartAngle > 360) 0 else mStartAngle
        mStartAngle = if (mStartAngle < 0) 0 else mStartAngle
        updateProgress(mProgress, true)
        updateThumbPosition()
        invalidate()
    }

    /**
     * Declared after init yet assigned there: property initializers run before a secondary
     * constructor's body, so this false is in place before init overwrites it from the smooth
     * attribute.
     */
    private var mSmooth: Boolean = false

    /**
     * A callback class for the SeekArc.
     */
    interface OnSeekArcChangeListener {
        /**
         * Notification that the progress level has changed.
         *
         * @param seekArc the SeekArc whose progress has changed
         * @param progress the new progress level
         * @param fromUser whether the user changed the progress
         */
        fun onProgressChanged(seekArc: SeekArc?, progress: Int, fromUser: Boolean)

        /**
         * Notification that the user has started a touch gesture.
         *
         * @param seekArc the SeekArc in which the touch gesture began
         */
        fun onStartTrackingTouch(seekArc: SeekArc?)


        /**
         * Notification that the user has finished a touch gesture.
         *
         * @param seekArc the SeekArc in which the touch gesture began
         */
        fun onStopTrackingTouch(seekArc: SeekArc?)
    }

    /**
     * Sets the unit text to Celsius.
     *
     */
    fun setCel() {
        // Returning early avoids a redraw when the unit is unchanged.
        if (mTopText == "℃") return
        mTopText = "℃"
        invalidate()
    }

    /**
     * Sets the unit text to Fahrenheit.
     *
     */
    fun setFahrenheit() {
        if (mTopText == "℉") return
        mTopText = "℉"
        invalidate()
    }

    /**
     * Reports mEnabled, which onDraw and onTouchEvent read; setEnabled below keeps it in step with
     * View's own flag.
     */
    override fun isEnabled(): Boolean {
        return mEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.mEnabled = enabled
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passes the seekArcStyle theme attribute to init as the default style for
        // obtainStyledAttributes, while super gets no default style.
        val defaultStyle = R.attr.seekArcStyle
        init(context, attrs, defaultStyle)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    /**
     * 指定点击的数
     */
    var count: Int
        get() = ((mProgress - mMin) / ((max - mMin) / (tickCount - 1).toFloat())).roundToInt()
        set(count) {
            // Tick index to value, truncated: range 0..100 with tickCount 5 maps 3 to 75, and the
            // getter rounds back to the nearest index. Unlike updateProgress this notifies no
            // listener.
            var progress = (count * ((max - mMin) / (tickCount - 1).toFloat()) + mMin).toInt()
            if (progress == INVALID_PROGRESS_VALUE) {
                return
            }
            progress = if (progress > max) max else progress
            progress = if (progress < mMin) mMin else progress
            mProgress = progress
            mProgressSweep = (progress - mMin).toFloat() / (max - mMin) * mSweepAngle
            updateThumbPosition()
            invalidate()
        }

    /**
     * Stored only; onDraw copies it into mThumbPaint on the next draw while enabled.
     */
    fun setThumbColor(color: Int) {
        this.thumbColor = color
    }

    fun getThumbColor(): Int {
        return thumbColor
    }

    companion object {

        private val TAG = SeekArc::class.java.simpleName
        private const val widthRadio = 20
        /**
         * Marker for a touch before the arc start; the update methods drop a progress equal to it.
         */
        private const val INVALID_PROGRESS_VALUE = -1
    }
}
