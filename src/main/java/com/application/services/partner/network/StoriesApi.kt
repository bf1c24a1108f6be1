/*
 * Fetches the outlet's stories and posts an acknowledgement of them as a JSON body.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.stories.StoriesAssets
import com.application.services.partner.data.model.stories.StoryAckRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The partner stories and campaigns. */
interface StoriesApi {
    /**
     * The outlet is passed as the query res_id.
     */
    @GET("merchant-app/stories")
    suspend fun getStories(@Query("res_id") resId: String): StoriesAssets

    /**
     * Unlike getStories, this call carries no query parameters; whatever it needs goes in the
     * request body.
     */
    @POST("merchant-app/stories/acknowledge")
    suspend fun acknowledge(@Body request: StoryAckRequest): BaseResponse
}
