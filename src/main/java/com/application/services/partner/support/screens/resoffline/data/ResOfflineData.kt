package com.application.services.partner.support.screens.resoffline.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Why the outlet is offline (SupportAPI.getResOfflineData): the order that took it offline, when one did. */
class ResOfflineData(
    @Expose @SerializedName("order_id") val orderId: String? = null,
)
