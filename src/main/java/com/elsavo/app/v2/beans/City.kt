package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

/**
 * A city of the sign-up city picker: its id (the pincode and delivery-time calls take it) and the
 * state it lies in. The parcel layout follows the constructor order; the id carries a presence flag.
 */
data class City(
    val id: Int? = null,
    val name: String? = null,
    val stateName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(stateName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City = City(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
    }
}
