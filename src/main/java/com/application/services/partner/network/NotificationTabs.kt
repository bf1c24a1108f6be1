package com.application.services.partner.network

/** The order tabs that have an alert notification showing. */
object NotificationTabs {
    val activeTabs = linkedSetOf<String>()
}
