package com.application.services.partner.epicentre.kamchat.data

import com.application.services.partner.epicentre.kamchat.model.KamChatListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface KamChatAPI {

    @GET("merchant-gw/app/chat/get-kam-chats")
    suspend fun getKamChatList(
        @QueryMap params: Map<String, String>
    ) : Response<KamChatListResponse>

    @GET("merchant-gw/app/chat/get-kam-chat-search-list")
    suspend fun getSearchList(): Response<KamChatListResponse>
}
