package com.application.services.partner.ads.models.network.ads

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One figure of an ad campaign's performance: its name and its value as the server writes it. */
data class PerformanceSnippetModel(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("value")
    @Expose
    val value: String? = null,
) : ListItem {
    override fun getStableId(): String = "performance_" + title
}
