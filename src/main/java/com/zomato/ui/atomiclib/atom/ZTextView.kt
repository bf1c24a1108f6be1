package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The kit's text view. A sushi text type is two digits: the tens digit is the weight (1 light ..
 * 5 extra bold, from the server font when it has one), the units digit the size step
 * (sushi_textsize_050 .. sushi_textsize_900).
 */
open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SushiTextView(context, attrs, defStyleAttr) {

    /** Whether a movement method (such as the one that makes links clickable) may scroll the text. */
    var isScrollable: Boolean = true

    override fun scrollTo(x: Int, y: Int) {
        if (isScrollable) super.scrollTo(x, y)
    }

    /** Shows an icon glyph at the text's end, as tall and coloured as the text; null takes it away. */
    fun setTextDrawableEnd(iconCode: String?) {
        val icon = iconCode?.let {
            SushiIconDrawable.Builder(context).apply { setCode(it); setSize(textSize.toInt()) }.drawable.apply { setColor(currentTextColor) }
        }
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3])
    }

    /** Shows data, or sets visibilityIfNull when it has no text; markdown text is shown formatted. */
    @JvmOverloads
    fun setTextData(data: ZTextData?, visibilityIfNull: Int = View.GONE, isMarkdown: Boolean = false) {
        val text = data?.text
        if (data == null || text.isNullOrEmpty()) {
            this.text = null
            visibility = visibilityIfNull
            return
        }
        visibility = View.VISIBLE
        setTextViewType(data.type, data.font?.weight)
        this.text = if (isMarkdown) ViewUtils2.getFormattedText(context, text.toString(), true) else text
        val color = ViewUtils2.getColorFromData(context, data.textColorData)
            ?: data.colorResId?.let { context.getColor(it) }
            ?: data.textColorAttr?.let { attr ->
                TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }?.let {
                    if (it.resourceId != 0) context.getColor(it.resourceId) else it.data
                }
            }
        color?.let { setTextColor(it) }
        maxLines = data.maxLines
        data.minLines?.let { minLines = it }
        ellipsize = data.ellipsize
        gravity = gravityFor(data.alignment)
    }

    fun setTextViewType(type: Int, weight: String? = null) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(getTextSizeRes(type)))
        typeface = Typeface.create(Typeface.DEFAULT, weightFor(type, weight), false)
    }

    /** Colours the compound drawables (such as the icon after the text) in color. */
    fun setCompoundDrawableColor(color: Int) {
        compoundDrawablesRelative.filterNotNull().forEach { it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
    }

    /** Shows an icon-font code before the text, as setTextDrawableEnd does after it. */
    fun setTextDrawableStart(code: CharSequence?) {
        val icon = code?.takeIf { it.isNotBlank() }?.let {
            SushiIconDrawable().apply { this.code = it.toString(); setSize(textSize.toInt()); setColor(currentTextColor) }
        }
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(icon, drawables[1], drawables[2], drawables[3])
    }

    /** Shows an icon-font code after the text, at the text's size and colour; null or blank removes it. */
    fun setTextDrawableEnd(code: CharSequence?) {
        val icon = code?.takeIf { it.isNotBlank() }?.let {
            SushiIconDrawable().apply { this.code = it.toString(); setSize(textSize.toInt()); setColor(currentTextColor) }
        }
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], icon, drawables[3])
    }

    companion object {
        private val SIZES = intArrayOf(
            R.dimen.sushi_textsize_050, R.dimen.sushi_textsize_100, R.dimen.sushi_textsize_200,
            R.dimen.sushi_textsize_300, R.dimen.sushi_textsize_400, R.dimen.sushi_textsize_500,
            R.dimen.sushi_textsize_600, R.dimen.sushi_textsize_700, R.dimen.sushi_textsize_800,
            R.dimen.sushi_textsize_900
        )
        private val WEIGHTS = mapOf("light" to 300, "regular" to 400, "medium" to 500, "semibold" to 600, "bold" to 700, "extrabold" to 800)

        /** The dimension resource of a type's size step. */
        @JvmStatic
        fun getTextSizeRes(type: Int): Int = SIZES[Math.floorMod(type, 10)]

        @JvmStatic
        fun getTextSizeDimen(type: Int): Int = getTextSizeRes(type)

        /** A type's text size in sp. */
        @JvmStatic
        fun textSizeFor(type: Int): Float = floatArrayOf(9f, 11f, 12f, 13f, 14f, 16f, 18f, 20f, 24f, 30f)[Math.floorMod(type, 10)]

        @JvmStatic
        fun weightFor(type: Int, weight: String?): Int =
            WEIGHTS[weight] ?: (300 + 100 * ((type / 10).coerceIn(1, 5) - 1))

        /** The font weight (300 light .. 700 bold) of a sushi text type. */
        @JvmStatic
        fun getFontWeight(type: Int): Int = weightFor(type, null)

        @JvmStatic
        fun gravityFor(alignment: String?): Int = when (alignment) {
            "center" -> Gravity.CENTER
            "right", "end" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.START or Gravity.CENTER_VERTICAL
        }
    }
}
