package com.elsavo.app.v2.beans

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.google.gson.annotations.SerializedName

/** The search page's suggestions for a query: the widgets it lists. */
data class Suggestions(
    @SerializedName("Widgets") val widgets: List<HPWidgetConfig>? = null,
)
