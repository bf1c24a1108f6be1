package com.elsavo.app.v2.orderlising

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The orders page's pay now: the payment of the ticked orders is started on the page's view model (the fragment's through [PayNowAction]). */
object HPOrderManager {
    fun handlePayNowClick(fragment: HPOrderListingFragment) = PayNowAction(fragment.binding, fragment).invoke()

    fun handlePayNowClick(activity: HPOrderListingActivityV2) = startPayment(activity.viewModel)

    private fun startPayment(viewModel: OrderListingVM) {
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.startCreatePayment()
        }
    }
}
