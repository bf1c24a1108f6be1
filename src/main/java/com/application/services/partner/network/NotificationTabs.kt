package com.application.services.partner.network

import android.os.Bundle
import com.application.services.partner.utils.LiveEvent

/**
 * The order tabs that have an alert notification showing, and the app actions a tapped
 * notification carries (its "appActionType" extra), handed to the home screen by kind.
 */
object NotificationTabs {
    val activeTabs = linkedSetOf<String>()

    /** The ids of the live orders running late; a reminder is spoken while any is left. */
    val delayedOrderIds = linkedSetOf<String>()

    /** The ids of the live orders with an open customer complaint, shared by the order screens. */
    val complaintOrderIds = linkedSetOf<String>()

    /** The orders seen lately, each kept until its expiry: a refresh fetches them again until then. */
    val recentOrderCache = RecentOrderCache()

    /** When the delayed-orders reminder last rang (epoch millis; 0: never). */
    @Volatile
    var lastDelayedRingTime = 0L

    /** A notification's app actions, each to every home alive (a new home starts beside the old one): each observer gets its own delivery. */
    val notificationMarked = LiveEvent<Bundle>()
    val allNotificationsMarked = LiveEvent<Bundle>()
    val feedUpdates = LiveEvent<Bundle>()
    val statusUpdates = LiveEvent<Bundle>()

    /** A new home starts with no alert tabs; the notifications it clears go with them. */
    fun initialize() {
        activeTabs.clear()
    }

    /** Hands a notification's extras to the home screen's stream of its app action; unknown actions are dropped. */
    fun handle(extras: Bundle) {
        when (extras.getString("appActionType")) {
            "notification_marked" -> notificationMarked.setValue(extras)
            "all_notifications_marked" -> allNotificationsMarked.setValue(extras)
            "feed_update" -> feedUpdates.setValue(extras)
            "status_update" -> statusUpdates.setValue(extras)
        }
    }
}

/** Order ids, each with the time (epoch millis) until which it stays; users hold [map]'s lock. */
class RecentOrderCache {
    val map = HashMap<String, Long>()
}
