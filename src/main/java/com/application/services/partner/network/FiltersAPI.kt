package com.application.services.partner.network

import com.application.services.partner.data.model.FilterListResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** Filter options of the lists. */
interface FiltersAPI {
    /** The filter categories and their options at the url a list's filter action names. */
    @GET
    suspend fun getFilters(@Url url: String, @Query("postback_params") postbackParams: String?): FilterListResponse
}
