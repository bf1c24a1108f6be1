package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

/** Who has read a message: the receipts each [ReadReceiptsFetchJob] fetches, keyed by message id. */
class ReadReceiptsRepo(
    val chatCoreApiService: ChatCoreApiService
) : ChatSDKBaseRepo() {
    val readReceiptsLiveData: MutableLiveData<Pair<String, ApiResponse<ReadReceiptsResponse>>> = MutableLiveData()
}
