package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import androidx.annotation.DrawableRes
import com.elsavo.app.hpuikit.DpUtils
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2

/**
 * A delivery row's text: [text] with the drawable [drawableRightId] after it, on [bgHexCode] (a hex colour; none keeps
 * the background); the start and end icons are drawn [iconLeftRasterSize] and [iconRightRasterSize] square, in px when
 * [isIconsSizeInPx], else in dp. Hidden unless [isVisible].
 */
fun HPIconTextView.applyFields(
    text: String?,
    @DrawableRes drawableRightId: Int? = null,
    iconRightRasterSize: Float? = null,
    iconLeftRasterSize: Float? = null,
    isIconsSizeInPx: Boolean = false,
    isVisible: Boolean = true,
    bgHexCode: String? = null,
) {
    HPIconTextView.applyFields(this, text = text, rightDrawableRes = drawableRightId, visible = isVisible)
    ViewUtils2.parseColorOrNull(bgHexCode)?.let { setBackgroundColor(it) }
    fun px(size: Float) = if (isIconsSizeInPx) size.toInt() else DpUtils.dpToPx(context, size)
    val icons = compoundDrawablesRelative
    iconLeftRasterSize?.let { size -> icons[0]?.setBounds(0, 0, px(size), px(size)) }
    iconRightRasterSize?.let { size -> icons[2]?.setBounds(0, 0, px(size), px(size)) }
    setCompoundDrawablesRelative(icons[0], icons[1], icons[2], icons[3])
}
