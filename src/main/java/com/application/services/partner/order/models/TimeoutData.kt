package com.application.services.partner.order.models

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An outlet's order timeout as the timeout screen shows it: the title, a banner on what timed out,
 * the lines that explain it, the actions the outlet may take (each acknowledges the timeout under
 * its type) and the bottom button's action.
 */
data class TimeoutData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("banner") val banner: TimeoutBanner? = null,
    @Expose @SerializedName("info") val info: List<String>? = null,
    @Expose @SerializedName("actions") val actions: List<TimeoutAction>? = null,
    @Expose @SerializedName("button") val button: ClickActionData? = null,
)

/** The timeout screen's banner: what timed out and what it did to the outlet. */
data class TimeoutBanner(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
) : ListItem {
    override fun getStableId(): String = "timeout_banner"
}

/** An action offered on a timeout: its text, the link it opens and the type it acknowledges the timeout with. */
data class TimeoutAction(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
)

/** The answer to a timeout's acknowledgement: its message and, where the backend gives one, the action to take next. */
class TimeoutAcknowledgement(
    @Expose @SerializedName("click_action") val clickAction: ClickActionData? = null,
) : com.application.services.partner.data.model.BaseResponse()
