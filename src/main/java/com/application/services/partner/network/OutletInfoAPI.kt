/*
 * A single parameterless GET for the outlet's own details.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.OutletInfoResponse
import retrofit2.http.GET

/** The outlet's own details. */
interface OutletInfoAPI {
    /**
     * This takes no res_id, unlike most outlet calls in this package.
     */
    @GET("merchant-app/outlet/info")
    suspend fun getOutletInfo(): OutletInfoResponse
}
