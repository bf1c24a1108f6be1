package com.application.services.partner.ui.viewrenderers

/** The position onPreferenceChanged gets when the ring-in-silent-mode switch changed. */
const val NOTIFICATION_PREFERENCE_RING = -2

interface NotificationPreferenceListener {
    /**
     * position may carry a constant such as NOTIFICATION_PREFERENCE_RING rather than a row index.
     */
    fun onPreferenceChanged(position: Int, preference: NotificationPreference)
    fun onRetry()
}
