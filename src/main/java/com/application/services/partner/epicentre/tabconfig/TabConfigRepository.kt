/*
 * Loads the bottom tab config and hands it back as a Result from safeApiCall.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.data.repos.BaseRepo

class TabConfigRepository(private val api: TabConfigAPI) : BaseRepo() {
    suspend fun fetchTabConfig(): Result<TabConfigV2> = safeApiCall { api.getTabConfig() }
}
