/*
 * Fetches the onboarding cards of the outlet whose id is sent as res_id.
 */
package com.application.services.partner.screens.onboardingplaceholder.data

import retrofit2.http.GET
import retrofit2.http.Query

interface OnBoardingPlaceholderApi {

    @GET("merchant-app/onboarding/placeholder")
    suspend fun fetchOnBoardingDetails(@Query("res_id") resId: String): OnBoardingPlaceholderResponse
}
