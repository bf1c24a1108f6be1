package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A reason the user picks from a list (an issue's reason): its id and the label the list shows. */
data class Reason(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Label") val label: String? = null,
) {
    fun label(): String? = label
}
