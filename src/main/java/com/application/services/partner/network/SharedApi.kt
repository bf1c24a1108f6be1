/*
 * Three calls that take no outlet id: two POSTs with JSON bodies and one parameterless GET.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.HelpSearchQueriesAPIRequest
import com.application.services.partner.data.model.HelpSearchQueriesAPIResponse
import com.application.services.partner.data.model.LearningCentreDataResponse
import com.application.services.partner.data.model.ShareFeedbackData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Outlet-wide data the home screens share: feedback to the app team, help-centre search and the learning centre. */
interface SharedApi {
    /**
     * The Body is serialized by the converter the Retrofit instance was built with; this call is
     * not form-encoded.
     */
    @POST("merchant-app/feedback/share")
    suspend fun shareFeedback(@Body data: ShareFeedbackData): BaseResponse

    /**
     * This is a POST even though it only reads: the search goes in the request body rather than
     * the URL.
     */
    @POST("merchant-app/help/search-queries")
    suspend fun getHelpSearchQueries(@Body request: HelpSearchQueriesAPIRequest): HelpSearchQueriesAPIResponse

    /**
     * This takes no parameters.
     */
    @GET("merchant-app/learning-centre")
    suspend fun getLearningCentre(): LearningCentreDataResponse
}
