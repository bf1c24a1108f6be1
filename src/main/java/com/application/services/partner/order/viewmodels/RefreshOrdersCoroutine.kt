/*
 * Starts an order refresh on the view model's scope. In retry mode a status card is shown first.
 * The state is then set to loading, and the worker runs the refresh.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.ui.customviews.ncv.NetworkCardViewState
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private suspend fun OrdersVM.refreshOrders(mode: CustomerIssueMode) {
    if (mode == CustomerIssueMode.RETRY) showStatusCard(NetworkCardViewState.create(5))
    stateLiveData.value = Resource.loading(mode)
    // The child scope makes this call suspend until all jobs the worker starts in it have
    // finished.
    coroutineScope {
        refreshOrdersWorker(mode, this)
    }
}

/** Runs the realtime refresh in [mode] on the view model's scope (OrdersVM.fetchOrders). */
internal fun OrdersVM.launchRefreshOrders(mode: CustomerIssueMode): Job = viewModelScope.launch { refreshOrders(mode) }
