/*
 * Reacts to socket status numbers for the order fragment's view model. Status 1 clears the
 * wasSocketDisconnected flag and refreshes the socket status. Status 3 also refreshes it, and when
 * the flag is false it first logs to Crashlytics, sets the flag and fetches orders in auto-refresh
 * mode. Null and all other values do nothing.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SocketStateObserver(private val fragment: OrderFragment) : Function1<Int?, Unit> {
    override fun invoke(status: Int?) {
        if (status == null || status != 3) {
            if (status == 1) {
                // Clearing the flag here lets the next status 3 trigger another fetch.
                fragment.ordersViewModel?.wasSocketDisconnected = false
                fragment.ordersViewModel?.updateSocketStatus()
            }
        } else {
            // A null view model makes this comparison false, so nothing is logged or fetched. A
            // repeated 3 with the flag already true only refreshes the status.
            if (fragment.ordersViewModel?.wasSocketDisconnected == false) {
                FirebaseCrashlytics.getInstance().log("Socket online after disconnected")
                fragment.ordersViewModel?.wasSocketDisconnected = true
                fragment.ordersViewModel?.fetchOrders(CustomerIssueMode.AUTO_REFRESH)
            }
            fragment.ordersViewModel?.updateSocketStatus()
        }
    }
}
