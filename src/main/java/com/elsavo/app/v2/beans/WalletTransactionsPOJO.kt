package com.elsavo.app.v2.beans

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** A page of the wallet's transactions: `{"response": {"Entries": [...], "NextPageCursor": ...}}`. */
data class WalletTransactionsPOJO(@SerializedName("response") val response: WalletTransactionsResponse? = null) {
    fun response(): WalletTransactionsResponse? = response
}

/** The page's entries (each kept as the server's JSON, which the transaction row reads) and the next page's cursor. */
data class WalletTransactionsResponse(
    @SerializedName("Entries") val entries: List<JsonObject>? = null,
    @SerializedName("NextPageCursor") val nextPageCursor: String? = null,
) {
    fun entries(): List<JsonObject>? = entries

    fun nextPageCursor(): String? = nextPageCursor
}
