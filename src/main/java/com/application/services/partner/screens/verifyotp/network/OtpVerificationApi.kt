package com.application.services.partner.screens.verifyotp.network

import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.verifyotp.model.OtpVerificationResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** The contact-verification code service: a new code for a started verification, and the code's check. */
interface OtpVerificationApi {

    @FormUrlEncoded
    @POST("merchant-app/contact-details/otp/resend")
    suspend fun resend(@Field("reference_token") referenceToken: String): InitiateSFAResponse

    @FormUrlEncoded
    @POST("merchant-app/contact-details/{entity}/verify")
    suspend fun verify(
        @Path("entity") entity: String,
        @Field("otp") otp: String,
        @Field("reference_token") referenceToken: String,
    ): OtpVerificationResult
}
