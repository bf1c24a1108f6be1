package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A delivery package of the checkout: its id and its [delivery] (slot, products, action). */
@Parcelize
data class CheckoutDeliveryPackage(
    @SerializedName("PackageId") val packageId: Long? = null,
    @SerializedName("Delivery") val delivery: CheckoutDelivery? = null,
) : Parcelable {

    /** A package's delivery: its slot, whether the slot can be changed, its products' pictures and its action's text and colour. */
    @Parcelize
    data class CheckoutDelivery(
        @SerializedName("SlotData") val slotData: SlotData? = null,
        @SerializedName("SlotSelectionEnabled") val slotSelectionEnabled: Boolean? = null,
        @SerializedName("ProductImages") val productImages: List<String>? = null,
        @SerializedName("ActionText") val actionText: String? = null,
        @SerializedName("ActionColor") val actionColor: String? = null,
    ) : Parcelable
}
