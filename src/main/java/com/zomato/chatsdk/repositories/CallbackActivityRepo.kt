/*
 * Each of the callback screen's four calls builds its URL from a path with ApiUrlBuilder and runs
 * through executeApiCall. A non-2xx answer comes back as an error ApiResponse, while exceptions
 * reach the caller's coroutine.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

/**
 * The callback screen's calls for its request [callbackId]: cancel it, or ask to be called again; and what its live
 * updates need: the broker's config and the request's conversation.
 */
class CallbackActivityRepo(
    val chatCoreApiService: ChatCoreApiService,
    val callbackId: String?,
) : ChatSDKBaseRepo() {

    /**
     * Cancelling and asking again both send the constructor's callbackId, which may be null, and
     * share the StartCallbackSessionResponse answer type.
     */
    suspend fun cancelCallbackRequest(): ApiResponse<StartCallbackSessionResponse> = executeApiCall {
        chatCoreApiService.closeCallbackRequest(ApiUrlBuilder.buildUrl("user/users/callback/closeRequest"), callbackId)
    }

    suspend fun requestCallAgain(): ApiResponse<StartCallbackSessionResponse> = executeApiCall {
        chatCoreApiService.requestCallAgain(ApiUrlBuilder.buildUrl("user/users/callback/requestCallAgain"), callbackId)
    }

    suspend fun getPubSubConfig(): ApiResponse<PubSubConfigResponse> = executeApiCall {
        chatCoreApiService.getPubSubConfig(ApiUrlBuilder.buildUrl("user/pubsubconfig"))
    }

    /**
     * This parameter shadows the constructor's callbackId, so the id sent here is the one passed
     * in, not the repository's.
     */
    suspend fun getCallbackConversation(callbackId: String?): ApiResponse<ChatSessionPubSubChannel> = executeApiCall {
        chatCoreApiService.getCallbackConversation(ApiUrlBuilder.buildUrl("user/users/callback/conversation"), callbackId)
    }
}
