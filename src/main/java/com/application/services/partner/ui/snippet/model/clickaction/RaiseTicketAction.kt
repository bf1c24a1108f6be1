package com.application.services.partner.ui.snippet.model.clickaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A click that raises a support ticket: its category, topic, reason and the comment to start it with. */
class RaiseTicketAction(
    @Expose @SerializedName("category") val category: String? = null,
    @Expose @SerializedName("topic") val topic: String? = null,
    @Expose @SerializedName("comment") val comment: String? = null,
    @Expose @SerializedName("reason") val reason: String? = null
)
