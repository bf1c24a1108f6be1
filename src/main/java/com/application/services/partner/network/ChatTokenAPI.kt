package com.application.services.partner.network

import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** Tokens for the chat SDK, one kind per chat flow (access, ticketing, messaging, mx_chat, kam_chat). */
interface ChatTokenAPI {
    @FormUrlEncoded
    @POST("merchant-app/chat/token/{flow}")
    suspend fun getToken(
        @Path("flow") flow: String,
        @FieldMap payload: Map<String, String>,
    ): Response<ChatAccessTokenResponse>
}
