/*
 * Lists the user's outlets for the picker, then fetches one outlet's details and devices by its
 * id.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.MultiResMinimalResponse
import com.application.services.partner.data.model.ResDeviceResponse
import com.application.services.partner.data.model.Restaurant
import retrofit2.http.GET
import retrofit2.http.Query

/** The outlets the signed-in user may run, for the outlet picker. */
interface ResSelectorAPI {
    /**
     * This takes no parameters, so the list is for whoever the request is signed as.
     */
    @GET("merchant-app/restaurants")
    suspend fun fetchOutlets(): MultiResMinimalResponse

    /**
     * Returns the Restaurant model itself, not a wrapped response.
     */
    @GET("merchant-app/restaurant/details")
    suspend fun fetchResDetails(@Query("res_id") resId: String): Restaurant

    /**
     * Gets the device response for the outlet [resId].
     */
    @GET("merchant-app/restaurant/devices")
    suspend fun fetchDeviceCount(@Query("res_id") resId: String): ResDeviceResponse
}
