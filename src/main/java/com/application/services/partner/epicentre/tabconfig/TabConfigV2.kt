/*
 * Gson model for a tab bar: colours for active and inactive tabs plus the tab list. Every field is
 * nullable and defaults to null.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabConfigV2(
    @Expose @SerializedName("active_color") val activeColor: ColorConfig? = null,
    @Expose @SerializedName("inactive_color") val inactiveColor: ColorConfig? = null,
    @Expose @SerializedName("tabs") val tabs: List<TabItem>? = null,
)
