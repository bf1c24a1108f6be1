package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider

/** The outlet's cash-on-delivery option among its payment options. */
class COD : Parcelable {
    // Parcelled as its JSON, like the module's other beans.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<COD> {
        override fun createFromParcel(parcel: Parcel): COD = GsonProvider.getGson().fromJson(parcel.readString(), COD::class.java)

        override fun newArray(size: Int): Array<COD?> = arrayOfNulls(size)
    }
}
