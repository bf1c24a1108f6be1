/*
 * Reads and sets an outlet's rush mode through RushModeApi, with each call inside BaseRepo's
 * safeApiCall.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.network.RushModeApi

class RushModeRepo(private val api: RushModeApi) : BaseRepo() {
    suspend fun getRushMode(resId: String) = safeApiCall { api.getRushMode(resId) }

    /**
     * option is nullable and goes to the API unchanged.
     */
    suspend fun setRushMode(resId: String, active: Boolean, option: Int?) = safeApiCall { api.setRushMode(resId, active, option) }
}
