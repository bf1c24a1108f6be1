package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The order-notification row of the notification settings: whether order notifications are on,
 * whether they ring in silent mode, and the ring volume out of the stream's maximum.
 */
class NotificationPreference(
    var isChecked: Boolean,
    var isRingEnabled: Boolean,
    val maxVolume: Int,
    val volume: Int,
) : ListItem {
    override fun getStableId(): String = "notification_preference"
}
