package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse

/**
 * Checks the code typed for a new contact of kind entity ("phone" or "email") against the started
 * verification's token: loading, then the answer.
 */
open class OtpVerifier(
    private val viewModel: ZFBVerifyOtpViewModel,
    private val entity: String,
    private val otp: String,
    private val referenceToken: String,
) : suspend (LiveDataScope<Resource<BaseResponse>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<BaseResponse>>) {
        scope.emit(Resource.loading())
        scope.emit(viewModel.repo.verify(entity, otp, referenceToken))
    }
}

class PhoneOtpVerifier(viewModel: ZFBVerifyOtpViewModel, otp: String, referenceToken: String) :
    OtpVerifier(viewModel, "phone", otp, referenceToken)

class EmailOtpVerifier(viewModel: ZFBVerifyOtpViewModel, otp: String, referenceToken: String) :
    OtpVerifier(viewModel, "email", otp, referenceToken)
