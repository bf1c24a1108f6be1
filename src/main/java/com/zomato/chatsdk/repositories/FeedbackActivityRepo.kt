package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatFormResponse
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRateResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

class FeedbackActivityRepo(
    val chatCoreApiService: ChatCoreApiService,
) : ChatSDKBaseRepo() {
    var cachedForm: FeedbackRateResponse? = null
    /**
     * CSAT submission and form loading post both success and error responses here.
     */
    val submitResult = MutableLiveData<ApiResponse<ChatDetailsResponse>>()
    val formResult = MutableLiveData<ApiResponse<CsatFormResponse>>()
}
