package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.SerializedName

/** A request raised on an order (such as RIDER_REQUEST) and its status (such as ACTION_PENDING). */
data class OrderAction(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
)
