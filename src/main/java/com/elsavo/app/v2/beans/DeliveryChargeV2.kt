package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** A delivery slot's charge: its label, the charge and the charge before any discount, as the server writes them. */
data class DeliveryChargeV2(
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Value") val value: String? = null,
    @SerializedName("OriginalValue") val originalValue: String? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryChargeV2> {
        override fun createFromParcel(parcel: Parcel): DeliveryChargeV2 =
            GsonProvider.getGson().fromJson(parcel.readString(), DeliveryChargeV2::class.java)

        override fun newArray(size: Int): Array<DeliveryChargeV2?> = arrayOfNulls(size)
    }
}
