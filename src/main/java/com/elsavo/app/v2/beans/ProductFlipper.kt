package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** Notes a listing card flips through, one every [flipInterval] ms (0 stops it). */
data class ProductFlipper(
    @SerializedName("Items") val items: List<Item>? = null,
    @SerializedName("FlipInterval") val flipInterval: Int? = null
) {
    /** A note: its text, icon and the underline's gradient. */
    data class Item(
        @SerializedName("Text") val text: TextData? = null,
        @SerializedName("Image") val image: ImageData? = null,
        @SerializedName("Background") val background: GradientColorData? = null
    )
}
