package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to a feedback or support request: the alert to show, and the refund reason it recorded. */
class FeedbackResponse(
    @Expose @SerializedName("dialog") val dialogData: DialogData? = null,
    @Expose @SerializedName("reason") private val reason: String? = null,
) {
    fun dialogData(): DialogData? = dialogData

    fun reason(): String? = reason
}
