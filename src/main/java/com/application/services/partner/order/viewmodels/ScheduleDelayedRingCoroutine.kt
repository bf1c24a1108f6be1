/*
 * Announces delayed orders again and again until none are left or the scope stops being active.
 * After a 3-second wait, each pass checks whether the last ring was at least one interval ago. If
 * so, it speaks a pluralized count, sends an analytics event, posts a notification and sleeps a
 * full interval. Otherwise it sleeps only the time that remains. The last ring time lives in
 * NotificationTabs, so a new loop honours a ring made by an earlier one.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.network.NotificationTabs
import com.application.services.partner.utils.AlertSoundManager
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.NotificationHelper
import com.application.services.uikit.utils.ResourceUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

private suspend fun scheduleDelayedOrderRingJob(scope: CoroutineScope) {
    delay(TimeUnit.SECONDS.toMillis(3))
    if (!scope.isActive) return
    // The interval is read once, in minutes, with a default of 5, which gives 300000 ms. A changed
    // setting applies only to the next loop.
    var ringTimesMillis = TimeUnit.MINUTES.toMillis(MerchantPrefs.getLong("delay_ring_interval", 5L))
    while (scope.isActive) {
        val delayed = NotificationTabs.delayedOrderIds
        // An empty delayed list ends the loop, so it must be launched again once orders run late.
        if (delayed.isEmpty()) break
        val now = System.currentTimeMillis()
        // Time elapsed since the last delayed-order ring
        val duration: Long = now - NotificationTabs.lastDelayedRingTime
        val nextDelay = if (duration >= ringTimesMillis) {
            val bannerMsg = ResourceUtils2.mContext.resources.getQuantityString(
                R.plurals.no_of_delayed_orders_speech,
                delayed.size,
                delayed.size
            )
            // The ring time is stored before the speech and notification calls, so the next wait
            // is measured from here.
            NotificationTabs.lastDelayedRingTime = System.currentTimeMillis()
            AlertSoundManager.speakText(bannerMsg, true, true, true)
            AnalyticsEvent2("order_delay_ring", MerchantPrefs.getEndTime(), delayed.size.toString()).send()
            NotificationHelper.getInstance(MerchantApp.getInstance()).notifyDelayedOrders(MerchantApp.getInstance())
            ringTimesMillis
        } else {
            // For example, with a 300000 ms interval and a ring 120000 ms ago, the loop sleeps
            // 180000 ms before checking again.
            ringTimesMillis - duration
        }
        delay(nextDelay)
    }
}

/** The delayed-order reminder as the block a scope launches (the orders' view model, while orders run late). */
class ScheduleDelayedRingCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the launching scope on, so the loop stops once that scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = scheduleDelayedOrderRingJob(scope)
}
