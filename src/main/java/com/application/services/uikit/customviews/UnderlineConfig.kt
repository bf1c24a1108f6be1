/*
 * Holds a mutable underline color plus dash length and stroke width, defaulting to the micro and
 * pico spacing dimensions.
 */
package com.application.services.uikit.customviews

import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2

data class UnderlineConfig(
    var color: Int,
    val dashLength: Float = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_micro),
    val strokeWidth: Float = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_pico)
)
