package com.application.services.partner.data.model.order

import com.application.services.partner.data.model.StyledText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to a feedback or support request: the alert to show, and the refund reason it recorded; for
 * a complaint's feedback, the order as it now stands and the lines the feedback sheet shows.
 */
class FeedbackResponse(
    @Expose @SerializedName("dialog") val dialogData: DialogData? = null,
    @Expose @SerializedName("reason") private val reason: String? = null,
    @Expose @SerializedName("order") val orderItem: OrderItem? = null,
    @Expose @SerializedName("messages") val messages: List<StyledText>? = null,
) {
    fun dialogData(): DialogData? = dialogData

    fun reason(): String? = reason
}
