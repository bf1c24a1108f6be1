package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The header-and-list page's call: a POST to the page's own url (an absolute url replaces the base url). */
interface HomeListGenericApi {
    /** A null postbackParams leaves the query parameter out. */
    @POST
    suspend fun getPage(@Url url: String, @Query("postback_params") postbackParams: String?): Response<HomeListGenericResponse>

    @POST
    suspend fun getPageWithBody(@Url url: String, @Body body: RequestBody): Response<HomeListGenericResponse>
}
