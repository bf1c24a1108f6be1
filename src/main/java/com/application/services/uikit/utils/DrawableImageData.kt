/*
 * Holds a drawable with rotation, tint colour and a tint flag, and delegates layoutConfigData to a
 * ConfigHolder.
 */
package com.application.services.uikit.utils

import android.graphics.drawable.Drawable
import com.application.services.partner.R

/**
 * The default tint is read through ResourceUtils2 at construction.
 */
data class DrawableImageData(
    val imageDrawable: Drawable?,
    val rotationValue: Float = 0f,
    val tint: Int = ResourceUtils2.getColor(R.color.colorTertiaryVariant),
    val shouldApplyTint: Boolean = false
) : LayoutConfigAccessor by ConfigHolder()
