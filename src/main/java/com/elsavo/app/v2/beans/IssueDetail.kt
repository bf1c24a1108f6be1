package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/**
 * A raised issue (ticket) of an order: its id, header, card titles, item count, pickup date, total and refund
 * prices and the refund's error message.
 */
data class IssueDetail(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("HeaderText") val headerText: String? = null,
    @SerializedName("SubHeaderText") val subHeaderText: String? = null,
    @SerializedName("CardTitle") val cardTitle: CardTitle? = null,
    @SerializedName("ItemsCount") val itemsCount: String? = null,
    @SerializedName("PickupDate") val pickupDate: String? = null,
    @SerializedName("TotalPrice") val totalPrice: PriceRow? = null,
    @SerializedName("RefundPrice") val refundPrice: PriceRow? = null,
    @SerializedName("RefundErrorMessage") val refundErrorMessage: CTA? = null,
) {
    fun id(): String? = id

    /** The issue card's two title lines. */
    data class CardTitle(
        @SerializedName("Title1") val title1: CTA? = null,
        @SerializedName("Title2") val title2: CTA? = null,
    )

    /** A labelled amount. */
    data class PriceRow(
        @SerializedName("Label") val label: String? = null,
        @SerializedName("Value") val value: String? = null,
    )
}
