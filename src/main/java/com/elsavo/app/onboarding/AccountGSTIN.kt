/*
 * Carries a nullable name, image name and image path, and moves them through an Android Parcel as
 * three strings.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

public data class AccountGSTIN(
    var name: String? = null,
    var imageName: String? = null,
    var imagePath: String? = null
) : Parcelable {

    /**
     * The field order here must match the constructor argument order in createFromParcel, since
     * the parcel holds values by position only.
     */
    public override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.imageName)
        parcel.writeString(this.imagePath)
    }

    public override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<AccountGSTIN> {
        public override fun createFromParcel(parcel: Parcel): AccountGSTIN {
            // Each readString returns the next string in turn: first name, then imageName, then
            // imagePath.
            return AccountGSTIN(parcel.readString(), parcel.readString(), parcel.readString())
        }

        public override fun newArray(size: Int): Array<AccountGSTIN?> {
            return arrayOfNulls(size)
        }
    }
}
