package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** A closed chat's card banner: its kind, id, title, subtitle and cards. */
class ChatCardResponse(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("title") val title: TextData2?,
    @Expose @SerializedName("subtitle") val subtitle: TextData2?,
    @Expose @SerializedName("cards") val cards: List<ChatCardItemResponse>?
) : Serializable

/** One card: its text and its button. */
class ChatCardItemResponse(
    @Expose @SerializedName("subtitle") val subtitle: TextData2?,
    @Expose @SerializedName("button") val button: SubmitButtonResponse?
) : Serializable
