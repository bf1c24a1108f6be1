/*
 * Describes an image that comes from a url (possibly a local uri), a drawable resource or Lottie
 * data. It carries a size, a scale type that defaults to FIT_CENTER, and layout and background
 * settings exposed through the config accessor interfaces.
 */
package com.application.services.uikit.utils

import android.os.Parcelable
import android.widget.ImageView
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ImageData(
    val url: String? = null,
    val localUri : Boolean = false,
    val shouldApplyBgConfig : Boolean = false,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    val imageResDrawable : Int? = null,
    val imageWidth : Int? = null,
    val imageHeight : Int? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val extraData: @RawValue Any? = null,
    val lottieData : LottieData? = null,
    val isVideoThumbnail : Boolean = false
) : LayoutConfigAccessor, BgConfigAccessor , Parcelable {
    /** An image of a snippet config: a rounded one draws clipped to its background config. */
    constructor(url: String?, isRounded: Boolean, width: Int?, height: Int?, lottieData: LottieData?) :
        this(url = url, shouldApplyBgConfig = isRounded, imageWidth = width, imageHeight = height, lottieData = lottieData)

    /**
     * Alias for bgConfigData that reads and writes the constructor property itself, so changes
     * show up in equals and the parcel.
     */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) { bgConfigData = value }

    /**
     * Alias for layoutConfigData that works the same way as bgConfig.
     */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) { layoutConfigData = value }
}
