package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order's feedback, as the order-history card's feedback button is handed it: the button to show ([feedbackAction]). */
data class OrderFeedbackData(
    @Expose @SerializedName("feedback_action") val feedbackAction: ButtonActionData? = null
) : Serializable
