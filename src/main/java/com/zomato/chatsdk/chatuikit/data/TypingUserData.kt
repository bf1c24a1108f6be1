package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** One participant typing in the chat now: their user id and name. */
data class TypingUserData(
    val userId: String?,
    val name: String?,
) : Serializable
