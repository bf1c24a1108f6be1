package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/** One node of the help tree: its title, its kind ("default", "raise_ticket", ...) and the options under it. */
class SupportOption(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("sub_options") val subOptions: List<SupportOption>? = null,
)
