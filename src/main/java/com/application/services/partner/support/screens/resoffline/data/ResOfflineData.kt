package com.application.services.partner.support.screens.resoffline.data

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.model.responses.SupportText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Why the outlet is offline (SupportAPI.getResOfflineData): a title and subtitle, a banner, the reasons (each a text
 * that opens its link or raises a ticket), the page's action, when the outlet comes back online by itself (epoch
 * seconds), the order that took it offline, a dialog to show on opening and a ticket already raised about it.
 */
class ResOfflineData(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("reasons") val reasons: List<SupportText>? = null,
    @Expose @SerializedName("action") val action: SupportText? = null,
    @Expose @SerializedName("online_at") val onlineAt: Long? = null,
    @Expose @SerializedName("dialog") val dialog: DialogData? = null,
    @Expose @SerializedName("ticket_id") val ticketId: String? = null,
)
