package com.application.services.partner.utils

/**
 * Only success stores the restaurant; a failure leaves the stored one unchanged.
 */
internal suspend fun fetchResDetails(resId: String) {
    ConfigManager.configsRepo().fetchResDetails(resId = resId).onSuccess {
        ConfigManager.storeRestaurant(it)
    }
}
