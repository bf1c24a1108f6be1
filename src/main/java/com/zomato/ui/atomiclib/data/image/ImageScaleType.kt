package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/** How a server image fills its view. */
enum class ImageScaleType {
    @SerializedName("fit_xy") FIT_XY,
    @SerializedName("center_crop") CENTER_CROP,
    @SerializedName("center_inside") CENTER_INSIDE,
    @SerializedName("fit_center") FIT_CENTER,
    @SerializedName("center") CENTER
}
