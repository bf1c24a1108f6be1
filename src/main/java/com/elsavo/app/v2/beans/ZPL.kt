package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider

/** The outlet's pay-later (v2) option among its payment options. */
class ZPL : Parcelable {
    // Parcelled as its JSON, like the module's other beans.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ZPL> {
        override fun createFromParcel(parcel: Parcel): ZPL = GsonProvider.getGson().fromJson(parcel.readString(), ZPL::class.java)

        override fun newArray(size: Int): Array<ZPL?> = arrayOfNulls(size)
    }
}
