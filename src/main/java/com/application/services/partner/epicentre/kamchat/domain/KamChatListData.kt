package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One manager chat: with whom (name, image, outlet), its last message, and whether it has unread messages. */
class KamChatListData(
    @Expose @SerializedName("chat_id") val chatId: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("last_message") val lastMessage: String? = null,
    @Expose @SerializedName("is_claimer") val isClaimer: Boolean = false,
    @Expose @SerializedName("has_unread_msg") var hasUnreadMsg: Boolean? = null,
) : ListItem {
    override fun getStableId(): String = chatId ?: name.orEmpty()
}
