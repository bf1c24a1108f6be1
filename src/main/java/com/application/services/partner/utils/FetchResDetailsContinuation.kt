/*
 * Fetches restaurant details by id and saves them only on success.
 */
package com.application.services.partner.utils

internal suspend fun fetchResDetails(resId: String) {
    AppDataStore.configsRepo.fetchResDetails(resId = resId).onSuccess {
        AppDataStore.saveRestaurant(it)
    }
}
