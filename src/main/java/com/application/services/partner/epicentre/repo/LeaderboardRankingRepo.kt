/*
 * Loads the leaderboard rankings through LeaderboardRankingAPI, and wraps each response in a
 * Result through safeApiCall.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.LeaderboardRankingAPI
import com.application.services.partner.screens.generic.model.GenericSnippetResponse

class LeaderboardRankingRepo(private val api: LeaderboardRankingAPI) : BaseRepo() {
    /**
     * The filters in params go to the endpoint as they are given.
     */
    suspend fun fetchRanking(params: Map<String, String>): Result<GenericSnippetResponse> =
        safeApiCall { api.getLeaderboardRanking(params) }
}
