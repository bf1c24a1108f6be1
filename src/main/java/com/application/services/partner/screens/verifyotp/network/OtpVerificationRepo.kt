package com.application.services.partner.screens.verifyotp.network

import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.verifyotp.model.OtpVerificationResult

/** The contact-verification code calls. */
class OtpVerificationRepo(private val api: OtpVerificationApi) : BaseRepo() {

    /** A new code for the verification of referenceToken, sent where the first went. */
    suspend fun resend(referenceToken: String): Resource<InitiateSFAResponse> = resource { api.resend(referenceToken) }

    suspend fun verify(entity: String, otp: String, referenceToken: String): Resource<OtpVerificationResult> =
        resource { api.verify(entity, otp, referenceToken) }

    private suspend fun <T> resource(call: suspend () -> T): Resource<T> =
        safeApiCall(call).fold(onSuccess = { Resource.success(it) }, onFailure = { Resource.error(it.message) })
}
