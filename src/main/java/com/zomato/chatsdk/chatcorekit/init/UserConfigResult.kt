package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/** The signed-in user as the chat SDK sees them. */
data class UserProfile(
    val userToken: String?,
    val logLevel: Int,
    val deviceId: String,
    val userId: String,
    val language: String?,
    val authToken: String?,
) : Serializable

/** The host's answer to a user-config fetch: the HTTP status and, on success, the user. */
data class UserConfigResult(val status: Int, val userData: UserProfile?) : Serializable

/** The host's answer to a token fetch: the HTTP status and, on success, the token. */
data class AccessTokenResult(val status: Int, val token: String?) : Serializable
