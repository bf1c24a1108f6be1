package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The foot of an order's refund steps: the value the user can copy (a reference number). */
data class RefundJourneyFooter(
    @SerializedName("Value") val value: String? = null,
)
