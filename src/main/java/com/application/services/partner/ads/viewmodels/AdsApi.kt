package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.ads.curator.FaqItemModel
import com.application.services.partner.ads.view.AdsHistoryCampaign
import com.application.services.partner.ads.view.BudgetSuggestionOption
import com.google.gson.annotations.SerializedName
import com.application.services.partner.ads.viewrenderers.AdsCreateInfoRowItem
import com.application.services.partner.ads.models.network.ads.AdsCampaignDetailResponse
import com.application.services.partner.ads.models.network.ads.AdsUpdateResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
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
    /** The ad products the outlet can book (the ads home's create tab). */
    @GET("merchant-app/ads/products")
    suspend fun getProducts(@Query("res_id") resId: String): AdsProductsResponse

    /** The outlet asks to be called about a product it can't book itself (video ads). */
    @POST("merchant-app/ads/interest")
    suspend fun registerInterest(@Query("res_id") resId: String, @Query("product") product: String?): AdsInterestResponse

    /** The ads FAQ (kind faq), the ad guidelines (guidelines) or the ad contract's terms (contract). */
    @GET("merchant-app/ads/content")
    suspend fun getContent(@Query("res_id") resId: String, @Query("kind") kind: String): AdsContentResponse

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
}

data class AdsContentResponse(
    @SerializedName("items") val items: List<FaqItemModel>? = null,
)

/** The ad products, each with its detail rows. */
data class AdsProductsResponse(
    @SerializedName("products") val products: List<AdsProduct>? = null,
)

data class AdsProduct(
    @SerializedName("card") val card: AdsCreateInfoRowItem? = null,
    @SerializedName("details") val details: List<String>? = null,
)

data class AdsInterestResponse(
    @SerializedName("message") val message: String? = null,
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

/** A page of the outlet's booked ads, the filters the list takes, whether more follow and whether it ran ads before. */
data class AdsTrackingResponse(
    @SerializedName("campaigns") val campaigns: List<AdsCuratorItem>? = null,
    @SerializedName("filters") val filters: List<OpenFilterBottomSheetAction>? = null,
    @SerializedName("has_more") val hasMore: Boolean? = null,
    @SerializedName("has_history") val hasHistory: Boolean? = null,
)

/** A booked ad as the server sends it. */
