package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** One attachment icon the chat configuration offers: its kind ("camera", "gallery", "audio", "location") and icon. */
class ChatAttachmentOption(
    @SerializedName("type") private val type: String? = null,
    @SerializedName("icon") private val iconData: IconData? = null,
) : Serializable {
    fun type(): String? = type

    fun iconData(): IconData? = iconData
}
