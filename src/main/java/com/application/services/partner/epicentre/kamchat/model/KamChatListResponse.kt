package com.application.services.partner.epicentre.kamchat.model

import com.application.services.partner.epicentre.kamchat.domain.KamChatListData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The manager chats of the outlets a growth staff member looks after. */
class KamChatListResponse(
    @Expose @SerializedName("chats") val chats: List<KamChatListData>? = null,
)
