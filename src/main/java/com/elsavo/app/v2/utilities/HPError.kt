/*
 * Error payload passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * handle the four fields in the same order. Each nullable Error and Int gets an int flag in front,
 * so the reader knows whether a value follows.
 */
package com.elsavo.app.v2.utilities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.network.ApiErrorHandler

data class HPError(
    @SerializedName("error") val error: Error? = null,
    var requestType: String? = null,
    var errorCode: ApiErrorHandler.ErrorCode? = null,
    var errorCodeInt: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag.
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Error.CREATOR must read back exactly the bytes written here, or every later field is
            // read out of step.
            error.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestType)
        parcel.writeValue(errorCode)
        // The local copy lets the nullable var smart-cast to Int.
        val errorCodeInt = errorCodeInt
        if (errorCodeInt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCodeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPError> {
            override fun createFromParcel(parcel: Parcel): HPError {
                // Example: a flag of 0 gives a null error, and the next read goes straight to
                // requestType.
                return HPError(
                    if (parcel.readInt() == 0) null else Error.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readValue(HPError::class.java.classLoader) as ApiErrorHandler.ErrorCode?,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<HPError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
