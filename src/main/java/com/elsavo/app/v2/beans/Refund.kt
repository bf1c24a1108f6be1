package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider

/** The outlet's refunds among its payment options (the wallet page shows them). */
class Refund : Parcelable {
    // Parcelled as its JSON, like the module's other beans.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Refund> {
        override fun createFromParcel(parcel: Parcel): Refund = GsonProvider.getGson().fromJson(parcel.readString(), Refund::class.java)

        override fun newArray(size: Int): Array<Refund?> = arrayOfNulls(size)
    }
}
