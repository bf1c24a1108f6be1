package com.application.services.partner.zmfeaturetour.ui

import com.application.services.uikit.utils.ColorParseUtils
import com.application.services.uikit.utils.ResourceUtils2

/**
 * [text] with [part] (the whole text when null) set off in [highlightColor] and bold; a colour
 * that does not parse leaves the text plain.
 */
fun highlightText(text: String, highlightColor: String?, part: String?): CharSequence {
    val color = ColorParseUtils.parseColor(highlightColor) ?: return text
    return ResourceUtils2.getSpannableString(color, text, part ?: text, true)
}
