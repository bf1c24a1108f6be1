/*
 * Draws its line as the view's background. By default that is a solid fill of the separator grey;
 * setSeparatorType can swap it for a dashed line drawable.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A one-line divider in the palette's separator grey. */
open class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
    }

    fun setSeparatorColor(color: Int) {
        setBackgroundColor(color)
    }

    /** 0 draws the plain line; any other type draws it dashed. */
    fun setSeparatorType(type: Int) {
        // Both branches use the palette grey, so a colour set earlier through setSeparatorColor is
        // replaced.
        val color = ContextCompat.getColor(context, R.color.sushi_grey_200)
        if (type == 0) {
            setBackgroundColor(color)
            return
        }
        // The stroke is 1 dp thick, with dashes and gaps of 4 dp each. A LINE shape draws across
        // the middle of the view's height.
        val dash = ViewUtils2.dpToPxFloat(4f)
        background = GradientDrawable().apply {
            shape = GradientDrawable.LINE
            setStroke(ViewUtils2.dpToPx(1), color, dash, dash)
        }
    }
}
