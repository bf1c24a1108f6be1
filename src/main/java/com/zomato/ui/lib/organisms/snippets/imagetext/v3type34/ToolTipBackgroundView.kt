package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The box under a card that holds its tooltip: filled with fillColor, outlined in strokeColor, its top corners
 * rounded by topRadius and its bottom ones by radius (pixels). Changes show after updateBackground().
 */
class ToolTipBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var fillColor: Int = Color.TRANSPARENT
    var strokeColor: Int = Color.TRANSPARENT
    var radius: Int = 0
    var topRadius: Int = 0

    /** Sets the start and end padding in pixels; a null side keeps its padding. */
    fun setPaddingValues(start: Int? = null, end: Int? = null) {
        setPaddingRelative(start ?: paddingStart, paddingTop, end ?: paddingEnd, paddingBottom)
    }

    fun updateBackground() {
        val top = topRadius.toFloat()
        val bottom = radius.toFloat()
        background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
            setColor(fillColor)
            setStroke(ViewUtils2.dpToPx(1), strokeColor)
        }
    }
}
