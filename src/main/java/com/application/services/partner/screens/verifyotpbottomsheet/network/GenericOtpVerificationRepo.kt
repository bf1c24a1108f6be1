package com.application.services.partner.screens.verifyotpbottomsheet.network

import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.BaseRepo

class GenericOtpVerificationRepo(private val api: GenericOtpVerificationApi) : BaseRepo() {

    /** Success carries the server's message (e.g. where the OTP went); a failed request gives an error. */
    suspend fun sendOtp(source: String?): Resource<String> =
        safeApiCall { api.sendOtp(source) }.fold(
            onSuccess = { Resource.success(it.message, it.message) },
            onFailure = { Resource.error(it.message) }
        )
}
