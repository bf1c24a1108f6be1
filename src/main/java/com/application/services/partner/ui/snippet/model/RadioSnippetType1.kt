package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A radio row of a server value-selection sheet: its label (also the value it selects), subtitle,
 * identity, extra tracking value, whether it is selected and what a tap does.
 */
class RadioSnippetType1(
    @Expose @SerializedName(value = "label", alternate = ["title"]) val labelConfig: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitleConfig: ZMTextConfig? = null,
    @Expose @SerializedName(value = "identity", alternate = ["config"]) val identityConfig: IdentityConfig? = null,
    @Expose @SerializedName("extra_config") val extraConfig: IdentityConfig? = null,
    @Expose @SerializedName(value = "click_action", alternate = ["clickAction"]) val clickAction: ClickActionData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
)
