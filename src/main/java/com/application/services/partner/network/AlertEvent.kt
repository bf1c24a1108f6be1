package com.application.services.partner.network

/** An event the app is alerted of while it runs (a push or socket message), as screens observe it. */
sealed class AlertEvent {

    /** The test notification the troubleshooting screen asked the backend for has arrived. */
    object TestNotificationEvent : AlertEvent()
}
