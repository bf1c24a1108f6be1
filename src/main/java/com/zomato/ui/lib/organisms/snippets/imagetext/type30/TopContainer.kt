/*
 * Holds the optional title, subtitle and background colour of a snippet's top container, read from
 * the keys title, subtitle1 and bg_color.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Because it is Serializable, Java-serializing an instance also serializes its three field values.
 */
data class TopContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData2? = null
) : Serializable
