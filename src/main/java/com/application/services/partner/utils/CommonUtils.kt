package com.application.services.partner.utils

import androidx.core.graphics.ColorUtils

object CommonUtils {
    /** The colour with its alpha set to [alpha] (0 transparent to 1 opaque). */
    fun applyAlpha(alpha: Float, color: Int): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())
}
