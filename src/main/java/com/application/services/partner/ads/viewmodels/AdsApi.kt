package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.view.AdsHistoryCampaign
import com.application.services.partner.ads.view.BudgetSuggestionOption
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import com.application.services.partner.ads.curator.AdsButtonData
import com.application.services.partner.ads.curator.AdsButtonsData
import com.application.services.partner.ads.curator.AdsCampaignStatus
import com.application.services.partner.ui.snippet.model.clickaction.OpenFilterBottomSheetAction

/** The ads pages' service: an ad product's preview and its budget suggestions, the outlet's past ads, its booked ads. */
interface AdsApi {
    @GET("merchant-app/ads/preview")
    suspend fun getPreview(
        @Query("res_id") resId: String,
        @Query("product") product: Int?,
        @Query("is_tablet") isTablet: Int,
    ): AdsPreviewResponse

    @GET("merchant-app/ads/budget-suggestions")
    suspend fun getBudgetSuggestions(
        @Query("res_id") resId: String,
        @Query("product") product: String?,
    ): AdsBudgetResponse

    @GET("merchant-app/ads/history")
    suspend fun getHistory(@Query("res_id") resId: String): AdsHistoryResponse

    /** The outlet's booked ads from [offset] on (a page), narrowed by [filters] (e.g. status). */
    @GET("merchant-app/ads/campaigns")
    suspend fun getCampaigns(
        @Query("res_id") resId: String,
        @Query("offset") offset: Int,
        @QueryMap filters: Map<String, String>,
    ): AdsTrackingResponse
}

/** How an ad of a product looks to customers, page by page. */
data class AdsPreviewResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("pages") val pages: List<AdsPreviewPage>? = null,
)

data class AdsPreviewPage(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
)

data class AdsBudgetResponse(
    @SerializedName("options") val options: List<BudgetSuggestionOption>? = null,
)

data class AdsHistoryResponse(
    @SerializedName("campaigns") val campaigns: List<AdsHistoryCampaign>? = null,
)

/** A page of the outlet's booked ads, the filters the list takes, whether more follow and whether it ran ads before. */
data class AdsTrackingResponse(
    @SerializedName("campaigns") val campaigns: List<AdsCampaignData>? = null,
    @SerializedName("filters") val filters: List<OpenFilterBottomSheetAction>? = null,
    @SerializedName("has_more") val hasMore: Boolean? = null,
    @SerializedName("has_history") val hasHistory: Boolean? = null,
)

/** A booked ad as the server sends it. */
data class AdsCampaignData(
    @SerializedName("campaign_id") val campaignId: String? = null,
    @SerializedName("product") val product: Int? = null,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("status") val status: AdsCampaignStatus? = null,
    @SerializedName("period") val period: String? = null,
    @SerializedName("budget_text") val budgetText: String? = null,
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("request_type") val requestType: String? = null,
    @SerializedName("buttons") val buttons: List<AdsButtonData>? = null,
    @SerializedName("buttons_data") val buttonsData: AdsButtonsData? = null,
    @SerializedName("show_confetti") val showConfetti: Boolean? = null,
)
