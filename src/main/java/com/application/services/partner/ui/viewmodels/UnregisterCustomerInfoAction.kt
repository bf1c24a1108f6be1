package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse

/**
 * The unregister sheet's action, the liveData block its button runs: loading, then the server's
 * answer, or its refusal or failure as an error with the message.
 */
class UnregisterCustomerInfoAction(private val viewModel: CustomerInfoAccessVM) : suspend (LiveDataScope<Resource<BaseResponse>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<BaseResponse>>) {
        scope.emit(Resource.loading())
        runCatching { viewModel.unregister() }.onSuccess {
            scope.emit(if (it.status == "failed") Resource.error(it.message) else Resource.success(it))
        }.onFailure {
            scope.emit(Resource.error(it.message))
        }
    }
}
