package com.application.services.partner.replacementoffer.track

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/** The replacement offer tracking page's call: the outlet's replacement offers, their how-to videos and the create button. */
interface ReplacementOfferTrackingApi {
    @GET("merchant-app/growth/replacement-offer/track")
    suspend fun fetchTracking(@Query("res_id") resId: String): ReplacementOfferTrackingResponse
}

class ReplacementOfferTrackingResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: ReplacementOfferTrackingData? = null,
)

/** The page: its title, the outlet's replacement offers, the videos on them and the button to create one. */
class ReplacementOfferTrackingData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("empty_text") val emptyText: String? = null,
    @SerializedName("offers") val offers: List<ReplacementOfferEntry>? = null,
    @SerializedName("video") val video: ReplacementOfferVideo? = null,
    @SerializedName("button") val button: ReplacementOfferButton? = null,
)

/** One replacement offer: its name, status and detail pairs. */
class ReplacementOfferEntry(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("details") val details: List<ReplacementOfferDetail>? = null,
)

class ReplacementOfferDetail(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null,
)

/** The videos' thumbnail and the open-video click action (its data a VideoClickAction's JSON). */
class ReplacementOfferVideo(
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("click_action") val clickAction: JsonObject? = null,
)

class ReplacementOfferButton(
    @SerializedName("text") val text: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
)
