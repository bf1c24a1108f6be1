package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One review as its page shows it: the review, the outlet's replies to it and whether it is disputed. */
class ReviewDetail(
    @Expose @SerializedName("review") val review: ReviewItem? = null,
    @Expose @SerializedName("replies") val replies: List<ReviewReply>? = null,
    @Expose @SerializedName("disputed") val disputed: Boolean? = null,
    @Expose @SerializedName("message") val message: String? = null,
)

/** A reply posted on a review: its text and when. */
class ReviewReply(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("created_at") val createdAt: String? = null,
)
