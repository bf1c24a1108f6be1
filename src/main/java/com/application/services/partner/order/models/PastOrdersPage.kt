package com.application.services.partner.order.models

import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of the order history; [nextCursor] asks for the page after it, and is absent on the last one. */
data class PastOrdersPage(
    @Expose @SerializedName("orders") val orders: List<OrderRowData>? = null,
    @Expose @SerializedName("next_cursor") val nextCursor: String? = null,
)
