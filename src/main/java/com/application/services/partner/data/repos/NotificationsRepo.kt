/*
 * Reads and changes an outlet's notification settings. safeApiCall wraps each call into a Result.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.network.NotificationsAPI

class NotificationsRepo(private val api: NotificationsAPI) : BaseRepo() {
    suspend fun getSettings(resId: String) = safeApiCall { api.getSettings(resId) }

    /**
     * Turns one preference, named by key, on or off.
     */
    suspend fun updatePreference(resId: String, key: String, enabled: Boolean) =
        safeApiCall { api.updatePreference(resId, key, enabled) }

    /**
     * count goes straight to the API, and nothing here checks its range.
     */
    suspend fun updateSubscription(resId: String, count: Int, enabled: Boolean) =
        safeApiCall { api.updateSubscription(resId, count, enabled) }
}
