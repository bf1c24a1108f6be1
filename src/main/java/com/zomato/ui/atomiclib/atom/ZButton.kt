package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.application.services.partner.R
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The kit's button. Server button data picks its text and colours; its type is "solid" (filled,
 * the default), "outline" or "text".
 */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /** Shows data; with no data or no text the button is hidden. */
    fun setButtonData(data: ButtonData?) {
        val text = data?.text
        if (data == null || text.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        this.text = text
        isEnabled = data.actionDisabled == 0
        val color = ViewUtils2.getColorFromData(context, data.color) ?: currentTextColor
        when (data.type) {
            "outline" -> {
                backgroundTintList = ColorStateList.valueOf(ViewUtils2.getColorFromData(context, data.bgColor) ?: Color.TRANSPARENT)
                strokeColor = ColorStateList.valueOf(ViewUtils2.getColorFromData(context, data.borderColor) ?: color)
                strokeWidth = ViewUtils2.dpToPx(1)
                setTextColor(color)
            }
            "text" -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                setTextColor(color)
            }
            else -> {
                ViewUtils2.getColorFromData(context, data.bgColor ?: data.color)?.let { setButtonColor(it) }
                setTextColor(if (data.bgColor != null) color else Color.WHITE)
            }
        }
    }

    /** Shows data with iconPaddingRes (a dimension resource) between its icons and its text. */
    fun setButtonData(data: ButtonData?, iconPaddingRes: Int) {
        setButtonData(data)
        iconPadding = resources.getDimensionPixelSize(iconPaddingRes)
    }

    fun setButtonColor(color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * The button's text: styledText when given, else text with subtext on a line below it; empty
     * when there is neither.
     */
    fun buildText(text: String?, @Suppress("UNUSED_PARAMETER") font: FontData?, styledText: CharSequence?, subtext: String?): CharSequence =
        styledText ?: listOfNotNull(text, subtext?.takeIf { it.isNotBlank() }).joinToString("\n")

    /** The outline of a button type (see ViewUtils2.getButtonType): a 1 dp stroke for "outline", none else. */
    fun setButtonType(type: String) {
        strokeWidth = if (type == "outline") ViewUtils2.dpToPx(1) else 0
    }

    /** The sushi form of the type: 0 solid, 1 outline, 2 text. */
    fun setButtonType(type: Int) = setButtonType(listOf("solid", "outline", "text").getOrElse(type) { "solid" })

    /** The button's size as the sushi kit numbers it: 0 large, 1 medium, 2 small; set with its text size. */
    var buttonDimension: Int = 1
        private set

    /** The text size of a button size, a dimension resource (see ViewUtils2.getButtonDimension). */
    fun setButtonDimension(textSizeRes: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeRes))
        buttonDimension = when (textSizeRes) {
            R.dimen.sushi_textsize_500 -> 0
            R.dimen.sushi_textsize_200 -> 2
            else -> 1
        }
    }

    /** The text's weight, 100 (thin) .. 900 (black). */
    fun setTextFontWeight(weight: Int) {
        typeface = Typeface.create(Typeface.DEFAULT, weight, false)
    }

    companion object {
        @JvmStatic
        fun setButtonData(button: ZButton?, data: ButtonData?) {
            button?.setButtonData(data)
        }
    }
}
