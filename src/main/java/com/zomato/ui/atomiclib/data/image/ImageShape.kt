package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/** The shape a server image is cut to. */
enum class ImageShape {
    @SerializedName("rounded") ROUNDED,
    @SerializedName("circle") CIRCLE,
    @SerializedName("rectangle") RECTANGLE
}
