package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The sender of a chat message: its client kind and user id, role, name, tag (e.g. the outlet), subtitle and picture. */
data class ChatSenderInfo(
    @SerializedName("client_id") val clientId: Number? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("tag_text") val tagText: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("image") val image: ImageData? = null,
) : Serializable
