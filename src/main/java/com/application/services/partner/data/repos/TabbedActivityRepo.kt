/*
 * Wraps each TabbedActivityAPI endpoint (tabs config, NPS, modal assets, access permission, SFA,
 * notifications and surveys) in a suspend function that returns the outcome as a Result. The
 * constructor takes the API and a dispatcher, which defaults to Dispatchers.IO and is handed to
 * BaseRepo. The repo keeps no other state and imposes no order between calls.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.NpsData
import com.application.services.partner.data.TabsConfig
import com.application.services.partner.data.model.AssetsResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.NotificationsResponse
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.network.TabbedActivityAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// Every call goes through safeApiCall, which runs it on the repo's dispatcher.
class TabbedActivityRepo(
    private val networkDataSource: TabbedActivityAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepo(dispatcher) {

    /**
     * tabsJsonKey may be null and, like forceFetch, is forwarded unchanged; the repo adds no
     * caching of its own.
     */
    suspend fun fetchTabsConfig(tabsJsonKey: String?, forceFetch: Boolean): Result<TabsConfig> = safeApiCall {
        networkDataSource.fetchTabsConfig(tabsJsonKey, forceFetch)
    }

    suspend fun fetchNPSData(): Result<NpsData> = safeApiCall {
        networkDataSource.fetchNPSData()
    }

    suspend fun setNPSStatus(status: Int): Result<BaseResponse> = safeApiCall {
        networkDataSource.setNPSStatus(status)
    }

    /**
     * All three arguments are nullable and reach the API unchecked, so any validation happens on
     * the API side.
     */
    suspend fun submitNPSAnswer(npsId: String?, questionId: Int?, rating: Int?): Result<BaseResponse> = safeApiCall {
        networkDataSource.submitNPSAnswer(npsId, questionId, rating)
    }

    suspend fun fetchModalAssets(): Result<AssetsResponse> = safeApiCall {
        networkDataSource.fetchModalAssets()
    }

    suspend fun acknowledgeModalImpression(
        renderingStatus: Int?,
        assetIds: String?,
        sourcePage: String?,
    ): Result<BaseResponse> = safeApiCall {
        networkDataSource.acknowledgeModalImpression(renderingStatus, assetIds, sourcePage)
    }

    suspend fun getAccessPermission(customerAccessId: String?): Result<BaseResponse> = safeApiCall {
        networkDataSource.getAccessPermission(customerAccessId)
    }

    /**
     * No explicit return type, so the Result's type is inferred from what the API's initiateSFA
     * returns.
     */
    suspend fun initiateSFA(
        isFaceToFaceVerified: Boolean?,
        externalRefId: String?,
        request: String?,
    ) = safeApiCall {
        // The argument order differs from this method's parameters: externalRefId goes first, then
        // isFaceToFaceVerified.
        networkDataSource.initiateSFA(externalRefId, isFaceToFaceVerified, request)
    }

    suspend fun fetchNotifications(): Result<NotificationsResponse> = safeApiCall {
        networkDataSource.fetchNotifications()
    }

    /**
     * Both ids are non-null Ints here, unlike most other parameters in this repo.
     */
    suspend fun markNotificationRead(notificationId: Int, readStatus: Int): Result<BaseResponse> = safeApiCall {
        networkDataSource.markNotificationRead(notificationId, readStatus)
    }

    /**
     * customerSurveyId is nullable and forwarded as-is to the survey endpoint.
     */
    suspend fun fetchSurveyDetails(customerSurveyId: String?): Result<SurveyResponse> = safeApiCall {
        networkDataSource.fetchSurveyDetails(customerSurveyId)
    }
}
