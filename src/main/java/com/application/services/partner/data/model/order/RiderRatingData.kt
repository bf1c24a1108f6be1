package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The rider's rating: its questions, the first of which the stars answer (a tab submits it; the app carries it). */
data class RiderRatingData(@Expose @SerializedName("questions") val questions: List<FeedbackQuestion>? = null) {
    fun ratingQuestions(): List<FeedbackQuestion> = questions.orEmpty()
}
