package com.application.services.partner.network.socket

import com.application.services.partner.network.NetworkMonitor
import com.application.services.partner.utils.AlertSoundManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The order alert the socket service shows 500 ms after the last event (SwitchingObserver case 0
 * posts it): a ringing event rings and vibrates by its alert type (0 a new order, 5 a live customer
 * complaint; the ring settings decide), a refreshing one makes the order lists load again.
 */
class AlertRunnable(
    private val service: SocketService,
    private val alertType: Int,
    private val isRefresh: Boolean,
    private val isAlert: Boolean,
    private val orderId: String?,
) : Runnable {
    override fun run() {
        if (service.pendingAlert === this) service.pendingAlert = null
        FirebaseCrashlytics.getInstance().log("Socket alert $alertType for order $orderId")
        if (isAlert) AlertSoundManager.ringAndVibrate(service, alertType, true)
        if (isRefresh) NetworkMonitor.forceRefreshEvent.postValue(Unit)
    }
}
