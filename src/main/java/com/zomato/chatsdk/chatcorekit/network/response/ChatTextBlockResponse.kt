package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** A block of text the server sends (the chat's header, a banner's heading): title, subtitle, image, lines, the card's corner radii and tag. */
class ChatTextBlockResponse(
    @Expose @SerializedName("title") val title: TextData2?,
    @Expose @SerializedName("subtitle") val subtitle: TextData2?,
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("items") val items: List<ChatTextBlockItem>?,
    @Expose @SerializedName("bottom_radius") val bottomRadius: Float? = null,
    @Expose @SerializedName("top_radius") val topRadius: Float? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null
) : Serializable

/** One line of a text block: a label and its value. */
class ChatTextBlockItem(
    @Expose @SerializedName("label") val label: TextData2?,
    @Expose @SerializedName("value") val value: TextData2?
) : Serializable
