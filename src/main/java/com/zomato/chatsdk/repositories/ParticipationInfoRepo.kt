/*
 * Holds the API service and the participant LiveData that ParticipantInfoFetchJob reads and
 * writes, and creates a new job for each load.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantListResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

class ParticipationInfoRepo(
    val chatCoreApiService: ChatCoreApiService
):ChatSDKBaseRepo() {
    /**
     * Values are not paired with the group ID, so each post replaces the previous group's result.
     */
    val participantInfoLiveData: MutableLiveData<ApiResponse<ParticipantListResponse>> = MutableLiveData()

    /** Fetches the participants of group [groupId] into [participantInfoLiveData]. */
    suspend fun loadParticipantInfo(groupId: String) {
        ParticipantInfoFetchJob(this, groupId).run()
    }
}
