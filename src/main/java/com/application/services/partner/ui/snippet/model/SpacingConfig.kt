package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2

/**
 * Server spacing values are dp steps of the sushi scale (2, 4, 6, 8, 10, 12, 16, 20, 24, 32).
 * This turns them into the matching dimen resource or into pixels; a missing value is 0.
 */
object SpacingConfig {
    private val steps = linkedMapOf(
        0 to R.dimen.dimen_0,
        2 to R.dimen.sushi_spacing_femto,
        4 to R.dimen.sushi_spacing_pico,
        6 to R.dimen.sushi_spacing_nano,
        8 to R.dimen.sushi_spacing_micro,
        10 to R.dimen.sushi_spacing_mini,
        12 to R.dimen.sushi_spacing_macro,
        16 to R.dimen.sushi_spacing_base,
        20 to R.dimen.sushi_spacing_extra,
        24 to R.dimen.sushi_spacing_loose,
        32 to R.dimen.sushi_spacing_alone,
    )

    /** The dimen of the step nearest to the value. */
    fun toDimenRes(spacing: Int?): Int {
        val value = spacing ?: 0
        return steps.minBy { kotlin.math.abs(it.key - value) }.value
    }

    fun getDimenRes(spacing: Int) = toDimenRes(spacing)

    fun getSpacingDimenRes(spacing: Int?) = toDimenRes(spacing)

    fun resolveSpacing(spacing: Int?) = toDimenRes(spacing)

    /** The value in pixels, taken as dp. */
    fun toPixels(spacing: Int?): Int =
        ((spacing ?: 0) * ResourceUtils2.mContext.resources.displayMetrics.density).toInt()

    fun toPx(spacing: Int?) = toPixels(spacing)

    fun getSpacing(spacing: Int?) = toPixels(spacing)

    /** A number in a string ("12" or "12.5") in pixels; anything else is null. */
    fun parseSpacing(spacingString: String?): Int? =
        spacingString?.trim()?.toDoubleOrNull()?.let { toPixels(it.toInt()) }
}
