package com.elsavo.app.v2.beans

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** A credit transaction as the credit page lists it: what its tap sends on ([getClickPayload]). */
data class CreditTransaction(
    @SerializedName("ClickPayload") private val clickPayload: JsonElement? = null,
) {
    fun getClickPayload(): JsonElement? = clickPayload
}
