package com.application.services.partner.utils

import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.ChatTokenAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

/** The app's data that outlives a screen: here, the chat SDK's tokens for the signed-in user. */
object AppDataStore : BaseRepo() {

    private val chatTokenApi: ChatTokenAPI
        get() = RetrofitHelper.createService(ChatTokenAPI::class.java, "Zomato-Android-Merchant")

    suspend fun fetchAccessToken(): Result<ChatAccessTokenResponse> = fetchChatToken("access", emptyMap())

    suspend fun fetchTicketingToken(payload: Map<String, String>) = fetchChatToken("ticketing", payload)

    suspend fun fetchMessagingToken(payload: Map<String, String>) = fetchChatToken("messaging", payload)

    suspend fun fetchMxChatToken(payload: Map<String, String>) = fetchChatToken("mx_chat", payload)

    suspend fun fetchKamChatToken(payload: Map<String, String>) = fetchChatToken("kam_chat", payload)

    /** A refused call fails with a ServerException carrying the status; a failed connection with its own error. */
    private suspend fun fetchChatToken(flow: String, payload: Map<String, String>): Result<ChatAccessTokenResponse> =
        safeApiCall {
            val response = chatTokenApi.getToken(flow, payload)
            val body = response.body()
            if (!response.isSuccessful || body == null) throw ServerException(response.code(), response.message())
            body
        }
}
