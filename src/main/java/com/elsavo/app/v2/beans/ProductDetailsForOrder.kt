package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An ordered product as the report-issues page lists it: its picture, title, a message and its quantities. */
@Parcelize
data class ProductDetailsForOrder(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Details") val details: Details? = null,
) : Parcelable {

    /** The quantity delivered and the quantity (and its price) that can still be refunded, in [unit]. */
    @Parcelize
    data class Details(
        @SerializedName("Delivered") val delivered: QuantityPrice? = null,
        @SerializedName("RefundEligible") val refundEligible: QuantityPrice? = null,
        @SerializedName("Unit") val unit: String? = null,
    ) : Parcelable

    /** A quantity and its price. */
    @Parcelize
    data class QuantityPrice(
        @SerializedName("Quantity") val quantity: Double? = null,
        @SerializedName("Price") val price: Double? = null,
    ) : Parcelable
}
