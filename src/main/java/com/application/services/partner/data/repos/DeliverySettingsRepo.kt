/*
 * Delivery settings calls for one outlet. safeApiCall wraps each call, so errors come back as a
 * failed Result and are not thrown.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.network.DeliverySettingsAPI

class DeliverySettingsRepo(private val api: DeliverySettingsAPI) : BaseRepo() {
    suspend fun getSettings(resId: String) = safeApiCall { api.getSettings(resId) }

    /**
     * The nullable reason and auto-on time reach the API as given.
     */
    suspend fun setStatus(resId: String, enabled: Boolean, reasonId: String?, reason: String?, autoOnAt: String?) =
        safeApiCall { api.setStatus(resId, enabled, reasonId, reason, autoOnAt) }
}
