package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse

internal class ParticipantInfoFetchJob(
    private val repo: ParticipationInfoRepo,
    private val groupId: String
) {

    /**
     * Both success and failure post to participantInfoLiveData, so observers get a result from
     * every run that reaches either branch.
     */
    suspend fun run() {
        try {
            val apiResponse = repo.executeApiCall {
                repo.chatCoreApiService.getParticipantInfo(
                    groupId = groupId,
                )
            }
            io.perfmark.c_2.d0(apiResponse)
            repo.participantInfoLiveData.j(apiResponse)
        } catch (e: Exception) {
            // toString() gives the exception class name along with its message, not the bare
            // message.
            val errorMessage = e.toString()
            repo.participantInfoLiveData.j(ApiResponse.error(errorMessage))
            io.perfmark.c_2.c0("alpha/group/participants", e)
        }
    }

}
