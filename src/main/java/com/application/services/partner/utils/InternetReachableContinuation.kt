package com.application.services.partner.utils

import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.network.NotificationTabs
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Socket.connect blocks the calling thread for up to 15 seconds; suspend alone does not move it to
 * another thread.
 */
internal suspend fun isInternetReachable(): Boolean {
    return try {
        // Connect to 8.8.8.8 (Google DNS) on port 53 (DNS).
        val socket = Socket()
        val socketAddress = InetSocketAddress("8.8.8.8", 53)

        try {
            socket.connect(socketAddress, 15000)  // Timeout 15 sec
        } finally {
            socket.close()
        }
        true
    } catch (e: Exception) {
        // Each failure sends an analytics event with the restaurant id and all NotificationTabs
        // names.
        AnalyticsEvent2(
            eventName = "ping_dns_fail",
            storeIds = arrayOf(AppPreferences.getResId(), NotificationTabs.activeTabs.joinToString())
        ).send()
        false  // Either time-out or it can't reach the host
    }
}
