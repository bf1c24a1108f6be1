package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** An actionable banner under the chat: its text, its button, its background colour and the tag it is known by. */
class ChatBannerResponse(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("button") val button: ChatCardActionData? = null,
    @Expose @SerializedName("bg_color") val icon: ColorData? = null,
    @Expose @SerializedName("tag") val tag: String? = null,
) : Serializable
