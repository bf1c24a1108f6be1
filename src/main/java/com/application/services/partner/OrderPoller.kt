package com.application.services.partner

import com.application.services.partner.network.NetworkMonitor
import kotlinx.coroutines.delay

/** Polls for orders while no orders tab shows them: every delayMs it asks for a forced refresh. */
object OrderPoller {
    suspend fun poll(delayMs: Long) {
        while (true) {
            delay(delayMs)
            NetworkMonitor.forceRefreshEvent.postValue(Unit)
        }
    }
}
