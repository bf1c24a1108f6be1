package com.elsavo.app.v2.beans

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The answer to the refunds-to-wallet setting (no caller reads its body: kept as the server's JSON). */
data class RefundToWalletPOJO(@SerializedName("response") val response: JsonElement? = null)
