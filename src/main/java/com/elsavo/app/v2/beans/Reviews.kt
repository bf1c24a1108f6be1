package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The home's reviews rail answer: the customers' testimonials. */
class Reviews(@SerializedName("response") private val reviewsResponse: ReviewsResponse? = null) {
    fun reviewsResponse(): ReviewsResponse? = reviewsResponse
}

/** The testimonials the reviews rail shows. */
class ReviewsResponse(@SerializedName("Testimonials") private val testimonials: List<Testimonial>? = null) {
    fun testimonials(): List<Testimonial>? = testimonials
}

/** A customer's testimonial: who wrote it, what they wrote, and what the card reports when seen. */
@Parcelize
data class Testimonial(
    @SerializedName("Name") private val name: String? = null,
    @SerializedName("Text") private val text: String? = null,
    @SerializedName("ImpressionTracking") private val impressionTracking: ImpressionTrackingData? = null,
) : Parcelable {
    fun name(): String? = name

    fun text(): String? = text

    fun impressionTracking(): ImpressionTrackingData? = impressionTracking
}
