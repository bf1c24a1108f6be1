package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/** The kit's round image view: its height follows its width by an aspect ratio, its corners are half its shorter side. */
open class ZCircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZRoundedImageView(context, attrs, defStyleAttr) {

    private var aspectRatio = 1f

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0) setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setCornerRadius(minOf(w, h) / 2f)
    }
}
