/*
 * Dispatches on the bundle's appActionType: "polling" toggles order polling on the fragment, and
 * "orders_pull_to_refresh" refreshes orders on the view model. A null bundle or any other type
 * does nothing.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import com.application.services.partner.ui.viewmodels.RefreshType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// Handles app actions delivered in a bundle: polling updates and pull to refresh.
class OrderFragmentBundleHandler(private val fragment: OrderFragment) : Function1<Bundle?, Unit> {

    override fun invoke(data: Bundle?) {
        when (data?.getString("appActionType", null)) {
            "polling" ->
                fragment.apply {
                    // should_poll counts as true only for the string "true" in any case; a missing
                    // value means false.
                    val shouldPerformPolling =
                        data!!.getString("should_poll").toBoolean()
                    // delay_poll is used when it parses as a number; otherwise poll_delay_ms from
                    // remote config is used.
                    val pollingDelay =
                        data.getString("delay_poll")?.toLongOrNull()
                            ?: FirebaseRemoteConfig.getInstance().getString("poll_delay_ms").toLong()
                    togglePolling(pollingDelay, shouldPerformPolling)
                }
            "orders_pull_to_refresh" ->
                fragment.ordersViewModel?.refreshOrders(RefreshType.PULL_TO_REFRESH)

            else -> Unit
        }
    }
}
