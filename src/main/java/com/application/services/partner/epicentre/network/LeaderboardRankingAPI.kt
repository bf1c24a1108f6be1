package com.application.services.partner.epicentre.network

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The growth staff leaderboard: its rankings for the filters in params. */
interface LeaderboardRankingAPI {
    @GET("merchant-gw/app/epicentre/leaderboard-ranking")
    suspend fun getLeaderboardRanking(@QueryMap params: Map<String, String>): GenericSnippetResponse
}
