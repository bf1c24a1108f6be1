package com.application.services.partner.screens.verifycontactdetails.network

import com.application.services.partner.data.model.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Resends the verification of a saved email, or calls a saved landline again. */
interface VerifyContactDetailsApi {

    @FormUrlEncoded
    @POST("merchant-app/contact-details/verify/resend-email")
    suspend fun resendEmail(@Field("token") token: String): BaseResponse

    @FormUrlEncoded
    @POST("merchant-app/contact-details/verify/call-landline")
    suspend fun callLandline(@Field("token") token: String): BaseResponse
}
