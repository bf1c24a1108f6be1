package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One row of the order history: an order that is over (delivered or rejected), as the history call lists it. */
data class OrderRowData(
    @Expose @SerializedName("id") val orderId: String? = null,
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("customer") val customerName: String? = null,
    @Expose @SerializedName("total") val total: String? = null,
    @Expose @SerializedName("created_at") val createdAt: String? = null,
) : ListItem {
    override fun getStableId(): String = orderId.orEmpty()
}
