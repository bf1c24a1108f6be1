package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import java.io.Serializable

/** The chat SDK's API layer, which the start-up flow asks for the chat's access token. */
internal object ZomatoSDK {
    fun getApiLayer(): ZomatoSDK = this

    /** The chat's access token (with the user's profile), from the host. */
    suspend fun fetchChatAuthToken2(): Serializable? = ChatActionRouter.fetchAccessToken()
}
