package com.application.services.partner.data

import com.application.services.partner.ui.viewmodels.NPSFeedbackData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The NPS survey the server offers: its title, the questions still unanswered and the reasons offered for a score. */
class NpsData(
    @Expose @SerializedName("nps_id") val npsId: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("questions") val questions: List<NPSFeedbackData>? = null,
    @Expose @SerializedName("reasons_data") val reasonsData: NpsReasonsData? = null,
) {
    /** The score picked on the stepped form's rating scale (-1 until one is). */
    var rating: Int = -1
}

/** The reasons the feedback step offers to pick from. */
class NpsReasonsData(@Expose @SerializedName("reasons") val reasons: List<String>? = null)
