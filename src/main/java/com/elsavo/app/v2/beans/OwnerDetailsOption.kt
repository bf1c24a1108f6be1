package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** One option pill of the owner-details step: its title and its colours and corner radius picked and not picked. */
data class OwnerDetailsOption(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("ActiveStrokeColor") val activeStrokeColor: String? = null,
    @SerializedName("InactiveStrokeColor") val inactiveStrokeColor: String? = null,
    @SerializedName("ActiveBackgroundColor") val activeBackgroundColor: String? = null,
    @SerializedName("InactiveBackgroundColor") val inactiveBackgroundColor: String? = null,
    @SerializedName("CornerRadius") val cornerRadius: Float? = null,
)
