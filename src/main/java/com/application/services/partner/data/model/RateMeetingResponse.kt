package com.application.services.partner.data.model

import com.application.services.partner.data.RateMeetingRatingConfig
import com.application.services.partner.data.RateMeetingTagConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The meeting rating page: its texts and rating scale. Each rating names, by index, the question
 * and the tag list shown when it is picked.
 */
data class RateMeetingResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("toolbar_title") @Expose val toolbarTitle: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("rating_title") @Expose val ratingTitle: String? = null,
    @SerializedName("bad_rating_text") @Expose val badRatingText: String? = null,
    @SerializedName("good_rating_text") @Expose val goodRatingText: String? = null,
    @SerializedName("ratings") @Expose val ratings: List<RateMeetingRatingConfig>? = null,
    @SerializedName("questions") @Expose val questions: List<String>? = null,
    @SerializedName("tags_lists") @Expose val tagsLists: List<List<RateMeetingTagConfig>>? = null,
)
