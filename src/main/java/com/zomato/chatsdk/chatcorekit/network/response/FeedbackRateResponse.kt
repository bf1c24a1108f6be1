package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The chat's rating banner: its question and the ratings to choose from. */
class FeedbackRateResponse(
    @Expose @SerializedName("question") val question: String?,
    @Expose @SerializedName("ratings") val ratings: List<FeedbackRatingItem>?
) : Serializable

/** One rating: its key and extra data for the server, its value and text, its icons when chosen and not, whether it starts chosen. */
class FeedbackRatingItem(
    @Expose @SerializedName("key") val key: String?,
    @Expose @SerializedName("extra_data") val extraData: Any?,
    @Expose @SerializedName("rating_value") val ratingValue: String?,
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("icon_on") val iconOn: String?,
    @Expose @SerializedName("icon_off") val iconOff: String?,
    @Expose @SerializedName("is_default_selected") val isDefaultSelected: Boolean?
) : Serializable
