package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A rider assigned to an order. */
data class RiderDetails(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("label") val label: String? = null,
    @Expose @SerializedName("imageUrl") val imageURL: String? = null,
    /** A supporting rider's trip has ended (the card then drops the extra-rider line). */
    @Expose @SerializedName("isFinished") val isFinished: Boolean = false,
    /** The rider's line under the row (arriving, waiting, picked up), with its icon. */
    @Expose @SerializedName("message") val message: AppMessage? = null,
    /** When the rider reaches the outlet, as the server words it ("in 4 mins"). */
    @Expose @SerializedName("eta") val eta: String? = null,
    /** The outlet asked for a second rider for this order; [extraRiderRequestInfo] says how it stands. */
    @Expose @SerializedName("isExtraRiderRequested") val isExtraRiderRequested: Boolean = false,
    @Expose @SerializedName("extraRiderRequestInfo") val extraRiderRequestInfo: AppMessage? = null,
    /** The outlet's feedback on the rider, once the server asks for it. */
    @Expose @SerializedName("feedback") val feedback: RiderFeedback? = null,
    /** The rider's star rating and the follow-up questions each rating leads to. */
    @Expose @SerializedName("rating") val rating: RiderRatingData? = null,
) {
    fun feedbackState(): RiderFeedbackState? = feedback?.let { RiderFeedbackState(it) }

    fun ratingData(): RiderRatingData? = rating

    /** A rider is shown once the server names one. */
    fun shouldShow(): Boolean = !name.isNullOrBlank()
}
