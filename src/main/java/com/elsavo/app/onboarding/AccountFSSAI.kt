/*
 * Holds three nullable strings (a name, an image name and an image path) and flattens them into an
 * Android Parcel and back.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

public data class AccountFSSAI(
    var name: String? = null,
    var imageName: String? = null,
    var imagePath: String? = null
) : Parcelable {

    /**
     * Writes name, imageName and imagePath in that order. createFromParcel reads them back by
     * position, so both orders must stay in step.
     */
    public override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.imageName)
        parcel.writeString(this.imagePath)
    }

    public override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<AccountFSSAI> {
        public override fun createFromParcel(parcel: Parcel): AccountFSSAI {
            // Null strings survive the round trip, because readString returns null where
            // writeString was given null.
            return AccountFSSAI(parcel.readString(), parcel.readString(), parcel.readString())
        }

        public override fun newArray(size: Int): Array<AccountFSSAI?> {
            return arrayOfNulls(size)
        }
    }
}
