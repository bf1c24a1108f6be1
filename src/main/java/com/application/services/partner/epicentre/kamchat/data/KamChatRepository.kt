package com.application.services.partner.epicentre.kamchat.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.kamchat.model.KamChatListResponse

class KamChatRepository(private val api: KamChatAPI) : BaseRepo() {
    suspend fun getKamChatList(params: Map<String, String>): Result<KamChatListResponse> =
        safeApiCall { api.getKamChatList(params) }.mapCatching { processError(it).getOrThrow() }

    suspend fun getSearchList(): Result<KamChatListResponse> =
        safeApiCall { api.getSearchList() }.mapCatching { processError(it).getOrThrow() }
}
