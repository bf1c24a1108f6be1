package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Registers this device (model, OS, app version) for the signed-in user and outlet. */
interface RegistrationAPI {

    @FormUrlEncoded
    @POST("merchant-app/device/details")
    suspend fun saveDeviceDetails(@FieldMap fields: Map<String, @JvmSuppressWildcards Any>): BaseResponse
}
