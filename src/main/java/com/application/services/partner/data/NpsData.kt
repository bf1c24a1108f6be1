package com.application.services.partner.data

import com.application.services.partner.ui.viewmodels.NPSFeedbackData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The NPS survey the server offers: its title and the questions still unanswered. */
class NpsData(
    @Expose @SerializedName("nps_id") val npsId: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("questions") val questions: List<NPSFeedbackData>? = null,
)
