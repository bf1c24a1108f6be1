package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

/** The callback screen's calls for its request [callbackId]: cancel it, or ask to be called again. */
class CallbackActivityRepo(
    val chatCoreApiService: ChatCoreApiService,
    val callbackId: String?,
) : ChatSDKBaseRepo() {

    suspend fun cancelCallbackRequest(): ApiResponse<StartCallbackSessionResponse> = executeApiCall {
        chatCoreApiService.closeCallbackRequest(ApiUrlBuilder.buildUrl("user/users/callback/closeRequest"), callbackId)
    }

    suspend fun requestCallAgain(): ApiResponse<StartCallbackSessionResponse> = executeApiCall {
        chatCoreApiService.requestCallAgain(ApiUrlBuilder.buildUrl("user/users/callback/requestCallAgain"), callbackId)
    }
}
