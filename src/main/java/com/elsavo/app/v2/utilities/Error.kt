package com.elsavo.app.v2.utilities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The message part of an error the supplies server returns (inside HPError). */
data class Error(@SerializedName("message") val message: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error = Error(parcel.readString())

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }
}
