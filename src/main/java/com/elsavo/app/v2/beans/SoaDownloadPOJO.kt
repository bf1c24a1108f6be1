/*
 * Wraps one optional SoaDownloadResponse under the JSON key response and makes it Parcelable. The
 * parcel holds a presence int: 0 for null, or 1 followed by the nested response's own fields.
 * createFromParcel reads that int first to decide whether to build the nested object.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoaDownloadPOJO(@SerializedName("response") val response: SoaDownloadResponse? = null) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoaDownloadPOJO> {
        override fun createFromParcel(parcel: Parcel): SoaDownloadPOJO {
            return SoaDownloadPOJO(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    SoaDownloadResponse.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<SoaDownloadPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
