/*
 * Decides whether the delivery service counts as active, using a stored preference and a remote
 * config flag.
 */
package com.application.services.partner.data.model

import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.utils.AppPreferences

object RestaurantServiceHelper {

    @JvmStatic
    fun isDeliveryServiceActive(): Boolean {
        // The remote flag is read only when the stored type is not "delivery"; either one being
        // true is enough.
        return AppPreferences.getPreferenceString(
            "user_service_type", ""
        ) == RestaurantServiceType.DELIVERY.type ||
                RemoteConfig.getBoolean("is_res_currently_on_delivery")
    }

    enum class RestaurantServiceType(val type: String) {
        DELIVERY("delivery"),
        TAKEAWAY("takeaway")
    }
}
