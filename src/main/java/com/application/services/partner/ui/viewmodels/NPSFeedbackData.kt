package com.application.services.partner.ui.viewmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One NPS question, 0 to 10, with the score picked on its row (none until one is tapped). */
class NPSFeedbackData(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("question") val question: String? = null,
) {
    var rating: Int? = null
}
