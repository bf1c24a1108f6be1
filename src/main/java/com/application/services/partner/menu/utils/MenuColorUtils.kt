package com.application.services.partner.menu.utils

import com.application.services.partner.R

/** Colours of the menu's food-type marks, by the mark's letter code. */
object MenuColorUtils {
    fun getColorForIcon(code: Char): Int = when (code.lowercaseChar()) {
        'v' -> R.color.sushi_green_500
        'e' -> R.color.sushi_yellow_400
        else -> R.color.sushi_red_400
    }
}
