package com.application.services.partner.network

import androidx.lifecycle.LiveData
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.NetworkLiveData

/**
 * What the orders tab watches to refresh its list: the device's connection ([networkStatus], true
 * when a network is available) and [forceRefreshEvent], raised by the app-level [com.application
 * .services.partner.OrderPoller] on each tick while the tab's view is gone.
 */
object NetworkMonitor {
    val networkStatus: LiveData<Boolean> get() = NetworkLiveData

    val forceRefreshEvent = LiveEvent<Unit>()
}
