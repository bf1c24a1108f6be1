package com.application.services.uikit.utils

/**
 * A text of the partner list kit: the text, its size (px), colour (colour int), font weight, lines,
 * an icon before it and its margins.
 */
data class TextData(
    val text: CharSequence? = null,
    val textSize: Float? = null,
    val textColor: Int? = null,
    val fontWeight: Int? = null,
    val maxLines: Int? = null,
    val gravity: Int? = null,
    val iconData: IconData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
)
