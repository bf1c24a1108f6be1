package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** The outlet's credit line among its payment options: its limit and what of it is available now. */
class Credit(
    @SerializedName("Limit") val limit: Double? = null,
    @SerializedName("Available") val available: Double? = null,
) : Parcelable {
    // Parcelled as its JSON, like the module's other beans.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Credit> {
        override fun createFromParcel(parcel: Parcel): Credit = GsonProvider.getGson().fromJson(parcel.readString(), Credit::class.java)

        override fun newArray(size: Int): Array<Credit?> = arrayOfNulls(size)
    }
}
