package com.application.services.uikit.utils

import java.io.Serializable

import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A view's background: fill and stroke colours (colour ints), stroke width, corner radius and
 * elevation (dimension resource ids, 0 for none; pixels when inPixels), whether children are clipped
 * to it, and a gradient fill (its colours and direction) in place of the fill colour; the snippet
 * curator's outer cards also give per-corner radii and insets (pixels), whether the drawable is the
 * view's own background, and start and end margins (dimension resources); its grouped rows carry a bottom
 * padding (a dimension resource) and which of their four corners are rounded (1) or square (0), which
 * no view reads yet.
 */
@Parcelize
data class BgConfigData(
    val bgColor: Int = 0,
    val strokeColor: Int = 0,
    val strokeWidth: Int = 0,
    val cornerRadius: Int = 0,
    val elevation: Int = 0,
    val clipToOutline: Boolean = false,
    val hasGradient: Boolean = false,
    val gradientColors: List<Int> = emptyList(),
    val orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    val inPixels: Boolean = false,
    val cornerRadii: List<Float>? = null,
    val padding: List<Int>? = null,
    val setAsBackground: Boolean = false,
    val marginRight: Int = 0,
    val bottomPadding: Int = 0,
    val corners: List<Int> = emptyList(),
    val marginStart: Int = 0
) : Parcelable, Serializable {
    /**
     * A background as the server's snippet configs give it: border (stroke), corners and elevation in pixels;
     * isCircular makes it the rounded background of the Boolean form.
     */
    constructor(
        borderColor: Int,
        borderWidth: Int,
        bgColor: Int = 0,
        cornerRadius: Int = 0,
        elevation: Int = 0,
        hasGradient: Boolean = false,
        gradientColors: List<Int> = emptyList(),
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        isCircular: Boolean = false
    ) : this(bgColor, borderColor, borderWidth, if (isCircular) CIRCLE else cornerRadius, elevation, isCircular, hasGradient, gradientColors, orientation, true)

    /** A rounded background (a circle or pill: the drawable caps the radius at half the shorter side) that clips its content. */
    constructor(cornerRadius: Boolean) : this(cornerRadius = if (cornerRadius) CIRCLE else 0, clipToOutline = cornerRadius, inPixels = true)

    /** A size field in pixels: taken as is when inPixels, else resolved as a dimension resource (0 for none). */
    fun toPx(resources: android.content.res.Resources, value: Int): Float =
        if (inPixels || value == 0) value.toFloat() else resources.getDimension(value)

    companion object {
        private const val CIRCLE = Int.MAX_VALUE / 2

        @JvmStatic
        fun createDefault(): BgConfigData = BgConfigData()
    }
}
