package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.view.AdsHistoryCampaign
import com.application.services.partner.ads.view.BudgetSuggestionOption
import com.google.gson.annotations.SerializedName
import com.application.services.partner.ads.models.network.ads.AdsCampaignDetailResponse
import com.application.services.partner.ads.models.network.ads.AdsUpdateResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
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

    /** An ad campaign's details; [dataType] picks the range of its trends within the given bounds (the server's default when null). */
    @GET("merchant-app/ads/campaign-detail")
    suspend fun getCampaignDetail(
        @Query("res_id") resId: String,
        @Query("campaign_id") campaignId: String?,
        @Query("product") product: Int?,
        @Query("request_id") requestId: String?,
        @Query("request_type") requestType: String?,
        @Query("data_type") dataType: String?,
        @Query("start_timestamp") startTimestamp: Long?,
        @Query("end_timestamp") endTimestamp: Long?,
    ): AdsCampaignDetailResponse

    /** Turns a campaign's renewal on (1) or off (0). */
    @FormUrlEncoded
    @POST("merchant-app/ads/campaign/auto-renew")
    suspend fun updateAutoRenew(
        @Field("res_id") resId: String,
        @Field("campaign_id") campaignId: String?,
        @Field("auto_renew") autoRenew: Int,
    ): AdsUpdateResponse

    /** Changes a campaign as its detail page's update action says ([update]: "pause" or "resume"). */
    @FormUrlEncoded
    @POST("merchant-app/ads/campaign/update")
    suspend fun updateCampaign(
        @Field("res_id") resId: String,
        @Field("campaign_id") campaignId: String?,
        @Field("update") update: String?,
    ): AdsUpdateResponse

    /** The ads FAQ. */
    @GET("merchant-app/ads/faq")
    suspend fun getFaq(@Query("res_id") resId: String): AdsFaqResponse
}

data class AdsFaqResponse(
    @SerializedName("faqs") val faqs: List<com.application.services.partner.ads.curator.FaqItemModel>? = null,
)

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
