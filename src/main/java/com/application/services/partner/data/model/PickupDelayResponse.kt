package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null. Absent keys stay null, and timeBuckets holds minute values.
 */
data class PickupDelayResponse(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("allowed_buckets_in_minutes")
    val timeBuckets: List<Int>? = null,
    @Expose
    @SerializedName("banner_url")
    val bannerUrl: String? = null,
    @Expose
    @SerializedName("question")
    val question: String? = null,
    @Expose
    @SerializedName("question_subtitle")
    val questionSubtitle: String? = null
)
