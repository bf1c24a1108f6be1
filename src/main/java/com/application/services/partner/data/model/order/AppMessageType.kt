package com.application.services.partner.data.model.order

import com.application.services.partner.R
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ResourceUtils2

/** The kinds of message the backend tags its texts with ([AppMessage.type]), each shown in its colour. */
enum class AppMessageType(private val colorRes: Int) {
    SUCCESS(R.color.sushi_green_500),
    ERROR(R.color.sushi_red_500),
    WARNING(R.color.sushi_orange_500),
    INFO(R.color.sushi_blue_500),
    ;

    companion object {
        private fun of(type: String?) = entries.firstOrNull { it.name.equals(type, ignoreCase = true) }

        /** The colour of messages of [type]; [defaultColor] for an untyped or unknown one. */
        fun getColor(defaultColor: Int, type: String?): Int = of(type)?.let { ResourceUtils2.getColor(it.colorRes) } ?: defaultColor

        /** A message's text colour: its type's, else the primary text colour. */
        fun getTextColor(type: String?): Int = getColor(ResourceUtils2.getColor(R.color.textColorPrimary), type)

        /** A message's icon colour: the colour it names ([color], hex), else its text's. */
        fun getIconColor(textColor: Int, color: String?): Int = ColorParser.parseColor(textColor, color)
    }
}
