package com.application.services.partner.epicentre.kamchat.model

import com.application.services.partner.epicentre.kamchat.domain.KamChatListData

/** The chats shown (null before the first load), and why none show when there are none. */
data class KamChatListState(
    val chats: List<KamChatListData>? = null,
    val emptyReason: String? = null,
)
