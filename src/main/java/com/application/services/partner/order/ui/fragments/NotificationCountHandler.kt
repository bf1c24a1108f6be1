/*
 * Updates the notification bell on the order screen from a notification list and logs the count to
 * analytics.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.AppFeatures
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences

internal class NotificationCountHandler(private val fragment: OrderFragment) : Function1<List<*>, Unit> {

    override fun invoke(notifications: List<*>) {
        fragment.binding?.notificationIcon?.apply {
            // The pulse runs while there are unread items or the popup feature is on. When it is
            // off, pending pulse callbacks are removed, and invalidate redraws the icon.
            pulseEnabled =
                fragment.notificationCentreViewModel?.hasUnread() == true || AppFeatures.notificationPopupEnabled
            if (!pulseEnabled) {
                notificationPulseHandler.removeCallbacks(pulseRunnable)
            }
            invalidate()
        }
        fragment.binding?.notificationIcon?.setNotificationCount(notifications.size)
        // The event is tracked on every call, even when binding is null.
        AnalyticsEvent2(
            "notification_centre_notification_count",
            notifications.size.toString(),
            AppPreferences.getResId(),
            "order_screen",
            AppPreferences.isPosRes().toString()
        ).track()
    }
}
