/*
 * Holds a nullable name, image name and image path, and writes them to and reads them from an
 * Android Parcel as three strings in fixed order.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

public data class AccountPAN(
    var name: String? = null,
    var imageName: String? = null,
    var imagePath: String? = null
) : Parcelable {

    /**
     * The order name, imageName, imagePath is the contract that createFromParcel relies on when it
     * reads back.
     */
    public override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.imageName)
        parcel.writeString(this.imagePath)
    }

    public override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<AccountPAN> {
        public override fun createFromParcel(parcel: Parcel): AccountPAN {
            // Arguments are read by position, so swapping two readString calls would silently swap
            // the fields.
            return AccountPAN(parcel.readString(), parcel.readString(), parcel.readString())
        }

        public override fun newArray(size: Int): Array<AccountPAN?> {
            return arrayOfNulls(size)
        }
    }
}
