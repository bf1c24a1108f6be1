package com.elsavo.app.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the private field under the JSON key "name". The Parcel code is written by hand:
 * AddressAPIRequest reads it through CREATOR, which Kotlin can't see on a @Parcelize class.
 */
data class StateAPIRequest(
    @SerializedName("name")
    private var name: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StateAPIRequest> {
        override fun createFromParcel(parcel: Parcel): StateAPIRequest = StateAPIRequest(parcel.readString())

        override fun newArray(size: Int): Array<StateAPIRequest?> = arrayOfNulls(size)
    }
}
