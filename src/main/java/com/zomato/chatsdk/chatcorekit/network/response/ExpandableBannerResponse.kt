package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** The banner over the chat that opens to show more: heading, image, lines, colours and whether it closes again. */
class ExpandableBannerResponse(
    @Expose @SerializedName("header") val header: ChatTextBlockResponse?,
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("content") val content: List<TextData2>?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData?,
    @Expose @SerializedName("is_collapsible") val isCollapsible: Boolean?
) : Serializable
