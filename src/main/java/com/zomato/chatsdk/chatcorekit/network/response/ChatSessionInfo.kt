package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The open conversation's kind as the server sets it: its flavour ("ticketing" for a support ticket), chat version
 * ("chat_v2"), whether media and text may be sent, and the banner shown while sending is off.
 */
data class ChatSessionInfo(
    @SerializedName("flavor") val flavor: String? = null,
    @get:JvmName("chatVersion") @SerializedName("chat_version") val chatVersion: String? = null,
    @SerializedName("is_media_enabled") private val isMediaEnabled: Boolean? = null,
    @SerializedName("is_text_enabled") private val isTextEnabled: Boolean? = null,
    @SerializedName("banner_data") val bannerData: ChatLinkActionData? = null,
) : Serializable {
    fun getChatVersion(): String? = chatVersion

    fun isMediaEnabled(): Boolean? = isMediaEnabled

    fun isTextEnabled(): Boolean? = isTextEnabled
}
