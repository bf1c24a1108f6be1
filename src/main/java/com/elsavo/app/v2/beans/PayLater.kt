package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider

/** The outlet's pay-later option among its payment options. */
class PayLater : Parcelable {
    // Parcelled as its JSON, like the module's other beans.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayLater> {
        override fun createFromParcel(parcel: Parcel): PayLater = GsonProvider.getGson().fromJson(parcel.readString(), PayLater::class.java)

        override fun newArray(size: Int): Array<PayLater?> = arrayOfNulls(size)
    }
}
