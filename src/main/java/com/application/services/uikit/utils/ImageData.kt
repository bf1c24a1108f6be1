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

}
