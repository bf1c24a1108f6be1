package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A checkbox row of a server value-selection sheet: its title, subtitle, identity and whether it is checked. */
class CheckboxSnippetType1(
    @Expose @SerializedName(value = "title", alternate = ["text"]) val titleConfig: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitleConfig: ZMTextConfig? = null,
    @Expose @SerializedName(value = "identity", alternate = ["config"]) val identityConfig: IdentityConfig? = null,
    @Expose @SerializedName(value = "is_checked", alternate = ["is_selected"]) var isChecked: Boolean = false
)
