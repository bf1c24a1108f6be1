package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** A product's order quantity: the count in the cart, the step it changes by, the least order and the pack size as shown. */
data class Quantity(
    @SerializedName("Count") val count: Int? = null,
    @SerializedName("Step") val step: Int? = null,
    @SerializedName("MinQuantity") val minQuantity: Int? = null,
    @SerializedName("Text") val text: String? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Quantity> {
        override fun createFromParcel(parcel: Parcel): Quantity = GsonProvider.getGson().fromJson(parcel.readString(), Quantity::class.java)

        override fun newArray(size: Int): Array<Quantity?> = arrayOfNulls(size)
    }
}
