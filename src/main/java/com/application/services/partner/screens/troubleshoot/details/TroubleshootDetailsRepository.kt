package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.utils.AppPreferences

/** The troubleshooting calls, shared by the troubleshooting list and details of one factory. */
class TroubleshootDetailsRepository(private val api: TroubleshootApi) : BaseRepo() {

    /** Success once the backend has sent the test notification; else an error with its message. */
    suspend fun sendTestNotification(): Resource<BaseResponse> {
        val response = safeApiCall { api.sendTestNotification(AppPreferences.getResId()) }
            .getOrElse { return Resource.error(it.message) }
        return if (response.status == "success") Resource.success(response, response.message)
        else Resource.error(response.message, response)
    }

    /** The server's page for the check [type]. */
    suspend fun fetchDetails(type: String?): Result<GenericSnippetResponse> =
        safeApiCall { api.getTroubleshootDetails(AppPreferences.getResId(), type) }
            .mapCatching { if (it.status == "success") it else throw Exception(it.message) }
}
