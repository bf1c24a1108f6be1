/*
 * Carries a file path and an optional toast from the JSON keys FilePath and MessageToast, and
 * makes them Parcelable. The path goes through writeString and the toast through writeParcelable,
 * and each of these encodes null itself, so no presence flags are written. The creator reads the
 * two values back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class SoaDownloadResponse(
    @SerializedName("FilePath")
    val filePath: String? = null,
    @SerializedName("MessageToast")
    private val messageToast: HPToastPOJO? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeParcelable(messageToast, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoaDownloadResponse> {
        override fun createFromParcel(parcel: Parcel): SoaDownloadResponse {
            return SoaDownloadResponse(
                parcel.readString(),
                parcel.readParcelable(SoaDownloadResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SoaDownloadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
