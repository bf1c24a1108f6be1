package com.elsavo.app.hpuikit.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** The supplies module's view helpers. */
object ViewUtils2 {

    /** VISIBLE for a shown view, GONE (no space taken) for a hidden one. */
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = VisibilityUtils.toVisibility(visible)

    /** Closes the soft keyboard that [view]'s window shows. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The colour a "#RRGGBB" / "#AARRGGBB" string names, or null for a blank or unparsable one. */
    @JvmStatic
    fun parseColorOrNull(color: String?): Int? {
        if (color.isNullOrBlank()) return null
        return try {
            Color.parseColor(color.trim())
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /** Shows [html] in [view] with its markup applied. */
    @JvmStatic
    fun setHtmlText(view: TextView, html: String) {
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

/** This "#RRGGBB" string's colour, or null when it names none. */
fun String.toIntAsColor(): Int? = ViewUtils2.parseColorOrNull(this)

/** Gives [view] a rounded background of [color] with a [strokeWidth]-pixel border of [strokeColor] (none when null). */
fun updateBackgroundDrawable(view: View, color: Int, cornerRadius: Float, strokeColor: Int?, strokeWidth: Int) {
    view.background = GradientDrawable().apply {
        setColor(color)
        this.cornerRadius = cornerRadius
        if (strokeColor != null) setStroke(strokeWidth, strokeColor)
    }
}
