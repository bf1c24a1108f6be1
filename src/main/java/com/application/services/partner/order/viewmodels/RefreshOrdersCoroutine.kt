package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.ui.customviews.ncv.NetworkCardViewState
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import kotlinx.coroutines.coroutineScope

private suspend fun OrdersVM.refreshOrders(mode: CustomerIssueMode) {
    if (mode == CustomerIssueMode.RETRY) showStatusCard(NetworkCardViewState.create(5))
    stateLiveData.value = Resource.loading(mode)
    // coroutineScope suspends until every job the worker starts in this scope has finished or been
    // cancelled.
    coroutineScope {
        refreshOrdersWorker(mode, this)
    }
}
