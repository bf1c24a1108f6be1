package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A filter of the wallet's transactions (its id is the transactions call's `filter`). */
data class WalletFilter(
    @SerializedName("Id") val id: String? = null,
) {
    fun id(): String? = id

    companion object {
        @JvmStatic
        fun copyOf(filter: WalletFilter): WalletFilter = filter.copy()
    }
}
