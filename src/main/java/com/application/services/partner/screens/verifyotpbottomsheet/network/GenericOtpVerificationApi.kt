package com.application.services.partner.screens.verifyotpbottomsheet.network

import com.application.services.partner.data.model.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sends the signed-in user an OTP for the flow named by source. */
interface GenericOtpVerificationApi {

    @FormUrlEncoded
    @POST("merchant-app/otp/send")
    suspend fun sendOtp(@Field("source") source: String?): BaseResponse
}
