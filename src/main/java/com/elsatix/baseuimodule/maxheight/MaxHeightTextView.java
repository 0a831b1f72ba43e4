/*
 * Caps the height a FrameLayout reports when it is measured. The constructors read optional ratio
 * and dimension attributes, init turns them into one pixel limit, mMaxHeight, and onMeasure clamps
 * every height spec to that limit. The limit is computed only once, at construction, so a later
 * change in screen height does not update it.
 */
package com.elsatix.baseuimodule.maxheight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elsatix.baseuimodule.R;

/**
 * 限制最大高度的FrameLayout，内容超出最大高度时高度被截断。
 *
 * 最大高度可通过屏幕高度比例或具体尺寸指定，两者都设置时取较小值，都未设置时默认为屏幕高度的60%。
 */

public class MaxHeightTextView extends FrameLayout {

    private float mMaxRatio = DEFAULT_MAX_RATIO;
    private float mMaxDimen = DEFAULT_MAX_DIMEN;

    private float mMaxHeight = DEFAULT_MAX_DIMEN;

    /**
     * Zero marks a ratio or dimension as unset, and init treats any value at or below zero the
     * same way.
     */
    private static final float DEFAULT_MAX_DIMEN = 0;
    private static final float DEFAULT_MAX_RATIO = 0;
    private static final float DEFAULT_MAX_RATIO_WITHOUT_ARGU = 0.6f;

    public MaxHeightTextView(Context context) {
        super(context);
        init();
    }

    public MaxHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    /**
     * 读取布局中设置的属性。
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightTextView);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);

            if (attr == R.styleable.MaxHeightTextView_mhv_HeightRatio) {
                mMaxRatio = a.getFloat(attr, DEFAULT_MAX_RATIO);
            } else if (attr == R.styleable.MaxHeightTextView_mhv_HeightDimen) {
                mMaxDimen = a.getDimension(attr, DEFAULT_MAX_DIMEN);
            }
        }
        // The TypedArray must be recycled once it has been read; attributes absent from the layout
        // keep their field defaults of 0.
        a.recycle();
    }

    /**
     * 根据参数计算最大高度。
     */
    private void init() {
        if (mMaxDimen <= 0 && mMaxRatio <= 0) {
            // With neither attribute set, the limit is 60% of screen height: a 2000 px screen
            // gives 1200 px.
            mMaxHeight = getScreenHeight(getContext()) * DEFAULT_MAX_RATIO_WITHOUT_ARGU;
        } else {
            if (mMaxDimen <= 0 && mMaxRatio > 0) {
                mMaxHeight = getScreenHeight(getContext()) * mMaxRatio;
            } else if (mMaxDimen > 0 && mMaxRatio <= 0) {
                mMaxHeight = mMaxDimen;
            } else {
                // With both attributes set, the smaller value wins: dimension 800 px and ratio 0.5
                // on a 2000 px screen give min(800, 1000) = 800.
                mMaxHeight = Math.min(mMaxDimen, getScreenHeight(getContext()) * mMaxRatio);
            }
        }
    }

    /**
     * 测量时把高度限制在最大高度以内。
     *
     * @param widthMeasureSpec 宽度的规则
     * @param heightMeasureSpec 高度的规则
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            // Casting to int drops the fraction of the limit, so 1200.6 becomes 1200.
            height = height <= mMaxHeight ? height : (int) mMaxHeight;
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            // An unspecified spec would let children grow without bound, so it becomes AT_MOST the
            // limit; the AT_MOST check below then leaves that height as it is.
            height = (int) mMaxHeight;
            mode = MeasureSpec.AT_MOST;
        }
        if (mode == MeasureSpec.AT_MOST) {
            height = height <= mMaxHeight ? height : (int) mMaxHeight;
        }
        int heightSpec = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    private int getScreenHeight(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

}
