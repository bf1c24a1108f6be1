package com.application.services.uikit.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * The partner kit's button: a sushi button styled by type (0 filled, 1 outlined, 2 text only),
 * size (0 large, 1 medium, 2 small) and colour.
 */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : SushiButton(context, attrs, defStyleAttr) {

    fun setButtonStyle(buttonType: Int, buttonSize: Int, color: Int) {
        setButtonType(buttonType)
        setButtonDimension(buttonSize)
        setButtonColor(color)
    }

    /** Outlines the button: a stroke widthDp wide in color, with cornerRadiusDp corners. */
    fun setBorder(widthDp: Int, cornerRadiusDp: Int, color: Int) {
        val density = resources.displayMetrics.density
        strokeWidth = (widthDp * density).toInt()
        cornerRadius = (cornerRadiusDp * density).toInt()
        strokeColor = ColorStateList.valueOf(color)
    }

    /** Outlines the button in [strokeColor], one dp wide unless it already has a stroke. */
    fun setButtonStroke(strokeColor: Int) {
        if (strokeWidth == 0) strokeWidth = resources.displayMetrics.density.toInt().coerceAtLeast(1)
        this.strokeColor = ColorStateList.valueOf(strokeColor)
    }

    companion object {
        @JvmStatic
        fun setButtonStyle(button: ZButton, buttonType: Int, color: Int, buttonSize: Int) {
            button.setButtonStyle(buttonType, buttonSize, color)
        }
    }
}
