package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.HelpSearchQueriesAPIRequest
import com.application.services.partner.data.model.HelpSearchQueriesAPIResponse
import com.application.services.partner.data.model.LearningCentreDataResponse
import com.application.services.partner.data.model.ShareFeedbackData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Outlet-wide data the home screens share: feedback to the app team, help-centre search and the learning centre. */
interface SharedApi {
    @POST("merchant-app/feedback/share")
    suspend fun shareFeedback(@Body data: ShareFeedbackData): BaseResponse

    @POST("merchant-app/help/search-queries")
    suspend fun getHelpSearchQueries(@Body request: HelpSearchQueriesAPIRequest): HelpSearchQueriesAPIResponse

    /** The learning centre's videos in [language] (the server's default when null). */
    @GET("merchant-app/learning-centre")
    suspend fun getLearningCentre(@Query("language") language: String?): LearningCentreDataResponse
}
