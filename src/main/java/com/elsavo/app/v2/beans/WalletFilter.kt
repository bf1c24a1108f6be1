package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A filter of the wallet's transactions (its id is the transactions call's `filter`). */
@Parcelize
data class WalletFilter(
    @SerializedName("Id") val id: String? = null,
) : Parcelable {
    fun id(): String? = id

    companion object {
        @JvmStatic
        fun copyOf(filter: WalletFilter): WalletFilter = filter.copy()
    }
}
