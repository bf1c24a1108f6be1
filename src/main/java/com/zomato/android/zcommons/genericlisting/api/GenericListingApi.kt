/*
 * Retrofit endpoints for the generic listing screens, each a POST to a full URL the caller passes
 * through @Url. Tap calls send an optional raw body and either suspend for a Response or return a
 * Call. Deletion sends a DeleteDocumentRequest and returns a GenericResponseAction.
 */
package com.zomato.android.zcommons.genericlisting.api

import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentRequest
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.data.GenericResponseAction
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GenericListingApi {
    /**
     * Retrofit leaves a null postbackParams out of the query string.
     */
    @POST
    fun getData(
            @Url url: String,
            @Query("postback_params") postbackParams: String?
    ): Call<GenericListingResponse>

    @POST
    suspend fun callAPIOnTapWithJSONContent(
        @Url url: String,
        @Body body: RequestBody?
    ): Response<GenericListingResponse>

    @POST
    fun callApiOnTapWithJSonContent(
            @Url url: String,
            @Body body: RequestBody?
    ): Call<GenericListingResponse>

    @POST
    fun deleteDocument(
            @Url url: String,
            @Body deleteDocumentRequest: DeleteDocumentRequest
    ): Call<GenericResponseAction>

}
