package com.application.services.partner.data

import android.content.Context
import com.application.services.uikit.utils.ColorParser
import com.google.android.play.core.splitinstall.k0

// Builds the icon-font drawable for a button, or null when the button has no icon
object ButtonDrawableFactory {
    fun createButtonDrawable(
        data: ButtonData?,
        context: Context,
        sizePx: Int,
        defaultColor: Int
    ): com.zomato.sushilib.atoms.drawables.a_2? {
        // Without an icon font there is no drawable, whatever colours are set.
        if (data == null || data.iconFont == null) return null
        // The button's text colour is resolved against defaultColor.
        val iconTextColor = ColorParser.resolveColor(defaultColor, data.textColor)
        val builder = com.zomato.sushilib.atoms.drawables.a_2.a_3(context)
        val iconCharRes = k0.p(data.iconFont)
        // A blank lookup result falls back to the raw iconFont string.
        builder.c(iconCharRes.takeIf { it.isNotBlank() } ?: data.iconFont.orEmpty())
        builder.b.a(iconTextColor)
        builder.d(sizePx)
        return builder.b
    }
}
