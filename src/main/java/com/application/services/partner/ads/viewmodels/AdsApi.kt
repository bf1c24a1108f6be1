package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.view.AdsHistoryCampaign
import com.application.services.partner.ads.view.BudgetSuggestionOption
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/** The ads pages' service: an ad product's preview and its budget suggestions, the outlet's past ads. */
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
