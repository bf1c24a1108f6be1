package com.zomato.ui.atomiclib.utils

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.IconData

/** View helpers: icons in a given colour, and rounded backgrounds under the theme's touch highlight. */
object ZUtils {

    /**
     * Shows [iconData] on [iconView] in [color] (the icon's own colour when null); without an icon code the view
     * takes [visibilityIfNull].
     */
    @JvmStatic
    fun setImage(iconView: TextView?, iconData: IconData?, visibilityIfNull: Int, color: Int?, @Suppress("UNUSED_PARAMETER") iconType: Int) {
        ViewUtils2.setIconData(iconView, iconData, visibilityIfNull)
        if (iconView?.visibility == View.VISIBLE) color?.let { iconView.setTextColor(it) }
    }

    /**
     * Gives [view] a rounded background of [color] with a [strokeWidth] border in [strokeColor], under a ripple in
     * the theme's control highlight colour.
     */
    @JvmStatic
    fun setControlHighlightColorOrGradientDrawable(view: View, color: Int, cornerRadius: Float, strokeWidth: Int, strokeColor: Int) {
        val shape = GradientDrawable().apply {
            setColor(color)
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, strokeColor)
        }
        val highlight = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.colorControlHighlight, highlight, true)
        val rippleColor = if (highlight.resourceId != 0) view.context.getColor(highlight.resourceId) else highlight.data
        view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), shape, null)
    }
}
