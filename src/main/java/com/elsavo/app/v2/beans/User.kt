/*
 * Holds the signed-in user's name, phone number and email, and parcels them by hand as three
 * strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The signed-in supplies user: name, login phone number and email. */
data class User(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("PhoneNumber") val phoneNumber: String? = null,
    @SerializedName("Email") val email: String? = null,
) : Parcelable {
    /**
     * createFromParcel reads the strings back in this order (name, phone number, email), so
     * changing one side alone swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User =
            User(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
