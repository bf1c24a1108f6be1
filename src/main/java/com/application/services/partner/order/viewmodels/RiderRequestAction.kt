package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.AdditionalRiderResponse

/**
 * The extra-rider sheet's answer run by its liveData block: loading, then the server's answer to
 * raising (raiseRequest true) or declining the order's rider request.
 */
class RiderRequestAction(
    private val viewModel: OrdersVM,
    private val orderId: String,
    private val raiseRequest: Boolean,
    private val source: String?,
) : suspend (LiveDataScope<Resource<AdditionalRiderResponse>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<AdditionalRiderResponse>>) {
        scope.emit(Resource.loading())
        viewModel.newOrdersRepo.requestAdditionalRider(orderId, raiseRequest)
            .onSuccess { scope.emit(Resource.success(it)) }
            .onFailure { scope.emit(Resource.error(it.message)) }
    }
}
