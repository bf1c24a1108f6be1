package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/**
 * An image row of a list: its size (layout params, or fixed pixels when both are non-zero), url,
 * the colour behind it, its margins/paddings/gravity and the width of its container.
 */
data class ZImageData(
    val width: Int? = null,
    val height: Int? = null,
    val image: String? = null,
    val bgColor: ColorData? = null,
    /** How the image fills its view (none of the holders reads it yet; the footer passes none). */
    val scaleType: android.widget.ImageView.ScaleType? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val fixedWidth: Int = 0,
    val fixedHeight: Int = 0,
    val containerWidth: Int? = null
) : Serializable
