/*
 * Fetches the menu score details through MenuScoreApi, and safeApiCall wraps the outcome in a
 * Result for the view models.
 */
package com.application.services.partner.menu.menuscore.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.utils.AppPreferences

/** The menu score details of the selected outlet. */
class MenuScoreRepository(private val api: MenuScoreApi) : BaseRepo() {

    /**
     * resId is read on every call, so it follows whichever outlet is currently selected.
     */
    suspend fun getMenuScoreDetails(): Result<MenuScoreDetailsResponse> =
        safeApiCall { api.getMenuScoreDetails(AppPreferences.resId) }
}
