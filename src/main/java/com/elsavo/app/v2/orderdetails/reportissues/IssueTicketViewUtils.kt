package com.elsavo.app.v2.orderdetails.reportissues

import android.graphics.Typeface
import androidx.annotation.DrawableRes
import com.elsavo.app.hpuikit.atom.HPIconTextView

/**
 * A ticket page's text row: [text] in [textColor], bold when [textFont] names a bold font, with [rightIcon] after
 * it, on one line with [isSingleLine]; shown only while [isVisible].
 */
fun HPIconTextView.applyFields(
    text: String?,
    textColor: String? = null,
    textFont: String? = null,
    @DrawableRes rightIcon: Int? = null,
    isSingleLine: Boolean = false,
    isVisible: Boolean = true,
) {
    HPIconTextView.applyFields(this, text = text, textColor = textColor, rightDrawableRes = rightIcon, visible = isVisible)
    if (textFont?.contains("bold", ignoreCase = true) == true) setTypeface(typeface, Typeface.BOLD)
    if (isSingleLine) setSingleLine()
}
