package com.application.services.uikit.utils

import android.os.Parcelable
import android.widget.ImageView
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageData(
    val url: String? = null,
    val localUri : Boolean = false,
    val shouldApplyBgConfig : Boolean = false,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    val imageResDrawable : Int? = null,
    val imageWidth : Int? = null,
    val imageHeight : Int? = null,
    var bgConfigData: BgConfigData = BgConfigData(),
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val extraData: Any? = null,
    val lottieData : LottieData? = null,
    val isVideoThumbnail : Boolean = false
) : LayoutConfigAccessor, BgConfigAccessor , Parcelable {

    /**
     * Backed by a constructor var, so setting it changes equals, hashCode and the parcelled state.
     */
    override var layoutConfig: LayoutConfigData
        get() = this.layoutConfigData
        set(value) {this.layoutConfigData = value}

    override var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {bgConfigData = value}
}
