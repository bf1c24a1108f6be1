// Stand-in for the sushi design library's button (com.zomato.sushilib, not served): a material
// button whose colour fills it (type 0), outlines it (1) or colours only its text (2).
package com.zomato.sushilib.atoms.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

open class SushiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {
    var buttonType = 0
        private set
    private var buttonColor: Int? = null

    fun setButtonType(type: Int) {
        buttonType = type
        applyColors()
    }

    fun setButtonColor(color: Int) {
        buttonColor = color
        applyColors()
    }

    fun setButtonTypeAndColor(type: Int, color: Int, dimension: Int) {
        buttonType = type
        buttonColor = color
        applyColors()
        setButtonDimension(dimension)
    }

    fun setButtonDimension(dimension: Int) {
        minHeight = (resources.displayMetrics.density * when (dimension) { 0 -> 48; 1 -> 40; else -> 32 }).toInt()
    }

    /** Text and outline in [color]; the fill is [background] where one is given. */
    fun updateColors(background: ColorStateList?, color: Int) {
        background?.let { backgroundTintList = it }
        strokeColor = ColorStateList.valueOf(color)
        setTextColor(color)
    }

    private fun applyColors() {
        val color = buttonColor ?: return
        when (buttonType) {
            0 -> {
                backgroundTintList = ColorStateList.valueOf(color)
                setTextColor(Color.WHITE)
            }
            1 -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeColor = ColorStateList.valueOf(color)
                strokeWidth = resources.displayMetrics.density.toInt().coerceAtLeast(1)
                setTextColor(color)
            }
            else -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                setTextColor(color)
            }
        }
    }

    companion object {
        /** Puts the glyph code (none when empty) after the button's text, sizePx high, in color. */
        @JvmStatic
        fun setSuffixIcon(button: android.widget.TextView, code: String?, sizePx: Int, color: Int) =
            com.zomato.sushilib.utils.widgets.ZButtonIconHelper.setIcon(button, code, 2, sizePx, color)

        /** Puts the glyph code (none when empty) before the button's text, sizePx high, in color. */
        @JvmStatic
        fun setIconFont(button: android.widget.TextView, code: String?, sizePx: Int, color: Int) =
            com.zomato.sushilib.utils.widgets.ZButtonIconHelper.setIcon(button, code, 0, sizePx, color)
    }
}
