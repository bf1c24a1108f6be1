// Stand-in for the sushi design library's theme helpers (com.zomato.sushilib, not served): reads a
// colour attribute of the context's theme.
package com.zomato.sushilib.utils.theme

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

object ThemeUtils {
    /** The colour the theme gives attr, or sushi red 500 (the brand colour) when it gives none. */
    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) {
            return ContextCompat.getColor(context, com.application.services.partner.R.color.sushi_red_500)
        }
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
