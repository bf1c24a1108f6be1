package com.application.services.partner.data.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A customer survey the home screen asks the outlet to answer: its text and its answer options. */
data class SurveyResponse(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("survey_id") val surveyId: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("options") val options: List<SurveyOption>? = null,
)

data class SurveyOption(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
)
