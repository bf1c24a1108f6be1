/*
 * Loads a bottom sheet page by its view tag and runs actions on it, both through safeApiCall.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.network.GenericBottomSheetAPIs

class GenericBottomSheetRepo(private val api: GenericBottomSheetAPIs) : BaseRepo() {

    /** A sheet without a view tag fails without a request. */
    suspend fun getPage(view: String?, args: Map<String, String>) = safeApiCall {
        // requireNotNull throws inside safeApiCall, so a null or blank view returns a failed
        // Result with this message.
        api.getPage(requireNotNull(view?.takeIf { it.isNotBlank() }) { "No sheet to load" }, args)
    }

    suspend fun runAction(view: String?, action: String, params: Map<String, String>) = safeApiCall {
        // Uses the same check as getPage, so no request is made without a view.
        api.runAction(requireNotNull(view?.takeIf { it.isNotBlank() }) { "No sheet to act on" }, action, params)
    }
}
