package com.zomato.ui.atomiclib.utils

import android.graphics.Paint

/**
 * text broken into the lines it takes when drawn with paint in width px: each line as much as fits,
 * ending after a space where one falls inside it (a word longer than a line is cut).
 */
fun splitIntoLines(text: String, width: Float, paint: Paint): List<String> {
    if (text.isEmpty() || width <= 0f) return listOf(text)
    val lines = mutableListOf<String>()
    var start = 0
    while (start < text.length) {
        val fits = paint.breakText(text, start, text.length, true, width, null).coerceAtLeast(1)
        var end = start + fits
        if (end < text.length) {
            val space = text.lastIndexOf(' ', end)
            if (space > start) end = space + 1
        }
        lines.add(text.substring(start, end).trimEnd())
        start = end
    }
    return lines
}
