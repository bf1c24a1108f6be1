package com.application.services.partner.support.model.responses

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/**
 * A text of a support page, with what tapping it does: open its link, or raise a ticket filed under its category for
 * the email and number given.
 */
data class SupportText(
    @SerializedName("text") val text: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("ticket_category") val ticketCategory: String? = null,
    @SerializedName("mobile_number") val mobileNumber: String? = null,
) : ListItem {
    override fun getStableId(): String = text.orEmpty()
}
