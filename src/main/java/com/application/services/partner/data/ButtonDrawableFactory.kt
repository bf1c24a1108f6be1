/*
 * Turns a button's icon-font data into an icon drawable with the given pixel size and resolved
 * color, or returns null when there is no button data or no icon font.
 */
package com.application.services.partner.data

import android.content.Context
import com.application.services.uikit.utils.ColorParser
import com.application.services.partner.ui.snippet.model.IconConfig
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable

// Builds the icon-font drawable for a button, or null when the button has no icon
object ButtonDrawableFactory {
    fun createButtonDrawable(
        data: ButtonData?,
        context: Context,
        sizePx: Int,
        defaultColor: Int
    ): SushiIconDrawable? {
        if (data == null || data.iconFont == null) return null
        val iconTextColor = ColorParser.resolveColor(defaultColor, data.textColor)
        val builder = SushiIconDrawable.Builder(context)
        val iconCharRes = IconConfig.glyph(data.iconFont)
        // The glyph that IconConfig gives for the font name is preferred; if it comes back blank,
        // the raw iconFont string itself becomes the drawable's code.
        builder.setCode(iconCharRes.takeIf { it.isNotBlank() } ?: data.iconFont.orEmpty())
        builder.drawable.setColor(iconTextColor)
        builder.setSize(sizePx)
        return builder.drawable
    }
}
