package com.application.services.partner.ads.view

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/** A budget the server suggests for an ad: its amount as shown, its label and what it brings. */
data class BudgetSuggestionOption(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("amount_text") val amountText: String? = null,
    @SerializedName("description") val description: String? = null,
) : ListItem {
    override fun getStableId(): String = "budget_" + id
}
