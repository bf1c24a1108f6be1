/*
 * Carries a postal address (an address line, a zip code, and an optional City and State) and
 * parcels it. A missing City or State is written as a single 0 int. A present one is written as 1
 * followed by that object's own parcel data.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.City

public data class Address(
    var addressLine: String? = null,
    var zipCode: String? = null,
    var city: City? = null,
    var state: State? = null
) : Parcelable {

    public override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.addressLine)
        parcel.writeString(this.zipCode)
        if (this.city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // What follows the 1 flag is whatever City's writeToParcel emits. City.CREATOR must
            // read back exactly that, or the State flag after it would be misread.
            this.city?.writeToParcel(parcel, i)
        }
        if (this.state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.state?.writeToParcel(parcel, i)
        }

    }

    public override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<Address> {
        public override fun createFromParcel(parcel: Parcel): Address {
            // Reads in write order: the two strings, then the City flag and City, then the State
            // flag and State.
            return Address(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else City.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else State.CREATOR.createFromParcel(parcel)
            )
        }

        public override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
