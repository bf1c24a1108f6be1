package com.application.services.partner.network

import com.application.services.partner.data.model.login.CountriesResponse
import retrofit2.http.GET

/** The countries whose phone numbers the app takes. */
interface CountriesAPI {
    @GET("merchant-app/countries")
    suspend fun getCountries(): CountriesResponse
}
