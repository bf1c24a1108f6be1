package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

/** A text view on a filled circle (an oval over its bounds). */
open class ZCircularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    fun setSolidColor(color: Int) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }
}
