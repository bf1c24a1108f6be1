package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tag made of an icon and a text, on its own background and border colours. */
data class IconTagData(
    @Expose @SerializedName("icon") val tagIcon: IconData? = null,
    @Expose @SerializedName("title") val tagText: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null
) : Serializable
