/*
 * Parcelable form of the outlet user's sign-up details: name, phone, OTP, email, password fields,
 * designation and whether the phone was verified.
 */
package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OutletUser(var name: String? = null,
                      var phoneNo: String? = null,
                      var otpNo: String? = null,
                      var email: String? = null,
                      var password: String?= null,
                      var confirmPassword: String? = null,
                      var designation: String? = null,
                      var isPhoneNoVerified: Boolean = false
) : Parcelable {
    /**
     * Reads the seven strings and then the flag, in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNo)
        parcel.writeString(otpNo)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(confirmPassword)
        parcel.writeString(designation)
        // The Boolean is stored as an int, 1 or 0, and read back by the constructor above.
        parcel.writeInt(if(isPhoneNoVerified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletUser> {
        override fun createFromParcel(parcel: Parcel): OutletUser {
            return OutletUser(parcel)
        }

        override fun newArray(size: Int): Array<OutletUser?> {
            return arrayOfNulls(size)
        }
    }
}
