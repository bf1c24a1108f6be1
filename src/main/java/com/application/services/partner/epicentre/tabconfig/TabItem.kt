/*
 * Gson model for one tab: a numeric id, an optional title, icon and click action, and flags for
 * selected state and badge. Title, icon and click action default to null, while the id and both
 * flags must be supplied.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabItem(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("icon") val icon: IconConfig? = null,
    @Expose @SerializedName("is_selected") val selected: Boolean,
    @Expose @SerializedName("show_badge") val showBadge: Boolean,
    @Expose @SerializedName("click_action") val clickAction: ClickActionData? = null,
)
