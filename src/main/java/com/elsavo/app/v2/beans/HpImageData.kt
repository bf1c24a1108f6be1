/*
 * Carries one image URL and is Parcelable by writing the whole object as a single JSON string with
 * the shared Gson and parsing it back, so the parcel holds just that string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** A server image. */
data class HpImageData(
    @SerializedName("ImageUrl") val imageUrl: String? = null
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HpImageData> {
        /**
         * Reads the one string writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): HpImageData = GsonProvider.getGson().fromJson(parcel.readString(), HpImageData::class.java)

        override fun newArray(size: Int): Array<HpImageData?> = arrayOfNulls(size)
    }
}
