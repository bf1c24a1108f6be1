package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A kind of order the orders page can be filtered by: its [key] (sent as the orders' filter) and its [label]. */
@Parcelize
data class OrderType(
    @SerializedName("Key") val key: String? = null,
    @SerializedName("Label") val label: String? = null,
) : Parcelable {

    companion object {
        /** A copy of [orderType], which the page keeps as its filter while the list's pill changes. */
        @JvmStatic
        fun copyOf(orderType: OrderType): OrderType = orderType.copy()
    }
}
