package com.application.services.partner.utils

/** What analytics events name as their entity: the outlet the app runs. */
object AnalyticsHelper {
    fun currentEntityId(): String = AppPreferences.getResId()
}
