package com.application.services.partner.support.model.responses

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/**
 * A text of a support page, with what tapping it does: open its link, or raise a ticket filed under its category for
 * the email and number given. As a detail row it may carry a leading icon, a demo image, an action link, a bullet and
 * a separator, with its margins.
 */
data class SupportText(
    @SerializedName("text") val text: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("ticket_category") val ticketCategory: String? = null,
    @SerializedName("mobile_number") val mobileNumber: String? = null,
    @SerializedName("prefix_icon") val prefixIcon: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("action_url") val actionUrl: String? = null,
    @SerializedName("show_separator") val showSeparator: Boolean = false,
    @SerializedName("show_bullet") val showBullet: Boolean = false,
    @SerializedName("layout_config") val layoutConfig: LayoutConfigData? = null,
) : ListItem {
    override fun getStableId(): String = text.orEmpty()
}
