package com.application.services.partner.statistics.repository

import com.application.services.partner.statistics.data.ForKptWidgetData
import com.application.services.partner.statistics.data.StatisticsResponse
import com.application.services.partner.statistics.data.StatisticsValue
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The insights pages' calls. Dates are "yyyy-MM-dd HH:mm:ss"; none given means the server's default range. */
interface StatsApi {

    /** The insights widgets for a range; widget names one widget ("res_ops", "menu_items", "top_dishes", "summary"), none all. */
    @GET("merchant-app/stats/insights")
    suspend fun insights(
        @Query("res_id") resId: String,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("widget") widget: String? = null,
        @Query("range_type") rangeType: String? = null,
        @Query("comparison_type") comparisonType: String? = null,
    ): StatisticsResponse

    @GET("merchant-app/stats/kpt")
    suspend fun kpt(@Query("res_id") resId: String, @Query("start_date") startDate: String, @Query("end_date") endDate: String): ForKptWidgetData

    @POST("merchant-app/stats/growth-tips/dismiss")
    suspend fun dismissGrowthTips(@Query("res_id") resId: String): StatsActionResponse

    /** The delivered orders' KPT ("kpt") or FOR ("for") details, over the last 7 days (filter 1) or 30 (filter 2). */
    @GET("merchant-app/stats/delivered-orders")
    suspend fun deliveredOrders(@Query("res_id") resId: String, @Query("mode") mode: String, @Query("filter") filter: Int): DeliveredOrdersDetails
}

class StatsActionResponse(@SerializedName("status") val status: String? = null, @SerializedName("message") val message: String? = null)

class DeliveredOrdersDetails(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("tab_titles") val tabTitles: List<String>? = null,
    @SerializedName("rows") val rows: List<StatisticsValue>? = null,
)
