/*
 * Forwards each stats call to StatsApi with the outlet id read from AppPreferences at the time of
 * the call, and wraps the call in safeApiCall so that each method yields a Result.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.statistics.data.ForKptWidgetData
import com.application.services.partner.statistics.data.StatisticsResponse
import com.application.services.partner.statistics.data.resops.DateRangeParams
import com.application.services.partner.utils.AppPreferences

/** The selected outlet's insights. */
class StatsRepository(private val api: StatsApi) : BaseRepo() {

    /**
     * A null range sends both dates as null; otherwise they are sent as the range holds them.
     */
    suspend fun insights(range: DateRangeParams?, widget: String? = null, rangeType: String? = null, comparisonType: String? = null): Result<StatisticsResponse> =
        safeApiCall { api.insights(AppPreferences.resId, range?.startDate, range?.endDate, widget, rangeType, comparisonType) }

    suspend fun kpt(startDate: String, endDate: String): Result<ForKptWidgetData> =
        safeApiCall { api.kpt(AppPreferences.resId, startDate, endDate) }

    /** A refused dismissal is a failure carrying the server's message. */
    suspend fun dismissGrowthTips(): Result<StatsActionResponse> =
        safeApiCall { api.dismissGrowthTips(AppPreferences.resId) }.mapCatching {
            // mapCatching leaves an earlier failure as it is. Any status other than "success",
            // null included, becomes a failure: for example, status "failed" with message "Try
            // later" gives an IllegalStateException carrying "Try later".
            if (it.status != "success") throw IllegalStateException(it.message) else it
        }

    suspend fun deliveredOrders(mode: String, filter: Int): Result<DeliveredOrdersDetails> =
        safeApiCall { api.deliveredOrders(AppPreferences.resId, mode, filter) }
}
