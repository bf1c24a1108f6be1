package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A tag on the order summary (its colours, icon and texts) that scrolls the page to the ordered item it names. */
data class RedirectBlock(
    @SerializedName("Color") val color: String? = null,
    @SerializedName("BorderColor") val borderColor: String? = null,
    @SerializedName("Icon") val icon: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("TargetItemId") val targetItemId: String? = null,
)
