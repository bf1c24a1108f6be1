package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A server tag: its text, colours and border. */
open class TagData(
    @Expose @SerializedName("title") val tagText: TextData? = null,
    @Expose @SerializedName("bg_color") val tagColorData: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("type") val type: String? = null
) : Serializable
