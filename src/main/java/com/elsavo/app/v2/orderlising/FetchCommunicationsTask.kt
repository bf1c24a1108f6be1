/*
 * Fetches the order-history communications through the view model's repository and stores the
 * result, null included, in both its live data and its interactor.
 */
package com.elsavo.app.v2.orderlising

internal class FetchCommunicationsTask (private val viewModel: OrderListingVM) {

    suspend fun run() {
        val type = "order_history"
        viewModel.repository
            .getCommunications(type)
            .data?.communications.also {
                viewModel.communicationsLiveData.value = it
                viewModel.interactor.communications = it
            }
    }
}
