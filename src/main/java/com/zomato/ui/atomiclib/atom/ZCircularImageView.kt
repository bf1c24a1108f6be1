package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/** The kit's round image view: its height follows its width by an aspect ratio, its corners are half its shorter side. */
open class ZCircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZRoundedImageView(context, attrs, defStyleAttr) {

    init {
        setAspectRatio(1f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setCornerRadius(minOf(w, h) / 2f)
    }
}
