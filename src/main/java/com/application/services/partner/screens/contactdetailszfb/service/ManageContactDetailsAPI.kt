package com.application.services.partner.screens.contactdetailszfb.service

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The manage-contact-details (user and number) service: a code is sent to a new phone or email, then checked. */
interface ManageContactDetailsAPI {

    @FormUrlEncoded
    @POST("merchant-app/contact-details/phone/initiate")
    suspend fun initiatePhone(
        @Field("country_code") countryCode: Int,
        @Field("phone") phone: String,
        @Field("reference_token") referenceToken: String,
        @Field("settings_redirect") settingsRedirect: Boolean,
        @Field("operation") operation: String,
        @Field("package_name") packageName: String?,
        @Field("show_otp") showOtp: Boolean?,
    ): InitiateSFAResponse

    @FormUrlEncoded
    @POST("merchant-app/contact-details/email/initiate")
    suspend fun initiateEmail(
        @Field("email") email: String,
        @Field("reference_token") referenceToken: String,
        @Field("show_otp") showOtp: Boolean?,
    ): InitiateSFAResponse

    @FormUrlEncoded
    @POST("merchant-app/contact-details/{entity}/verify")
    suspend fun verify(
        @retrofit2.http.Path("entity") entity: String,
        @Field("otp") otp: String,
        @Field("reference_token") referenceToken: String,
    ): BaseResponse
}
