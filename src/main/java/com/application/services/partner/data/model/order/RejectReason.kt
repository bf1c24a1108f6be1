package com.application.services.partner.data.model.order

import com.application.services.partner.data.model.AutoTurnOnOption
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One reason an outlet may give for rejecting an order: its id (1: dishes out of stock, 3: closing
 * soon, 12: outlet closed, with the times it may come back online), the text shown and its name in
 * the analytics events.
 */
data class RejectReason(
    @Expose @SerializedName("id") val reasonId: Int = 0,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("analytics_name") val analyticsName: String? = null,
    @Expose @SerializedName("auto_turn_on_options") val autoTurnOnOptions: List<AutoTurnOnOption?>? = null,
)
