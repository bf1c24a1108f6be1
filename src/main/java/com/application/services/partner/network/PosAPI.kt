package com.application.services.partner.network

import com.application.services.partner.data.model.PosDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The POS outlet's placeholder tab: what to show instead of the menu. */
interface PosAPI {
    @GET("merchant-app/pos/details")
    suspend fun fetchPosDetails(@Query("tab_id") tabId: Int): PosDetailsResponse
}
