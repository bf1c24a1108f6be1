package com.application.services.partner.ui.viewrenderers

interface NotificationPreferenceListener {
    /**
     * position may carry a constant such as NOTIFICATION_PREFERENCE_RING rather than a row index.
     */
    fun onPreferenceChanged(position: Int, preference: NotificationPreference)
    fun onRetry()
}
