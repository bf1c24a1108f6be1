/*
 * Wraps the resend-email and call-landline requests of VerifyContactDetailsApi, passing the token
 * through unchanged, so each gives a Result from BaseRepo's safeApiCall instead of the bare
 * response.
 */
package com.application.services.partner.screens.verifycontactdetails.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo

class VerifyContactDetailsRepo(private val api: VerifyContactDetailsApi) : BaseRepo() {

    suspend fun resendEmail(token: String): Result<BaseResponse?> = safeApiCall { api.resendEmail(token) }

    suspend fun callLandline(token: String): Result<BaseResponse?> = safeApiCall { api.callLandline(token) }
}
