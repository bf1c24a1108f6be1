package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A label the server sends: its title, its background and text colours and its corner radii. */
class ChatTextHolder(
    @SerializedName("title") private val title: TextData? = null,
    @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @SerializedName("text_color") private val textColor: ColorData? = null,
    @SerializedName("top_radius") private val topRadius: Float? = null,
    @SerializedName("bottom_radius") private val bottomRadius: Float? = null,
) : Serializable {
    fun title(): TextData? = title

    fun bgColor(): ColorData? = bgColor

    /** The colour the label's text is shown in. */
    fun showText(): ColorData? = textColor

    fun topRadius(): Float? = topRadius

    fun bottomRadius(): Float? = bottomRadius
}
