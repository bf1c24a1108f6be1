package com.elsavo.app.v2.utilities

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.HPToastPOJO
import com.google.gson.annotations.SerializedName

/** The message part of an error the supplies server returns (inside HPError). */
data class Error(
    @SerializedName("message") val message: String? = null,
    /** The server's name for the failure (e.g. INVALID_PHONE_OTP_ERROR). */
    @SerializedName("code") val code: String? = null,
    /** What the failure carries for its caller (a cart change's alternate product); not parcelled. */
    @SerializedName("data") val data: com.google.gson.JsonElement? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    /** The message as a failure toast; null when the server gave none. */
    fun toToastPOJO(): HPToastPOJO? = message?.let { HPToastPOJO(text = it, isPositive = false) }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error = Error(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }
}
