/*
 * Wraps one QuickLinksSectionResponse under the JSON key "response". It is parceled as an int
 * marker, 0 for null or 1 followed by the response's own record, and createFromParcel reads it
 * back in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksSectionPOJO(
    @SerializedName("response")
    val response: QuickLinksSectionResponse? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickLinksSectionPOJO> {
            override fun createFromParcel(parcel: Parcel): QuickLinksSectionPOJO = QuickLinksSectionPOJO(
                parcel.readInt().let {
                    if (it == 0) null else QuickLinksSectionResponse.CREATOR.createFromParcel(parcel)
                }
            )
            override fun newArray(size: Int): Array<QuickLinksSectionPOJO?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested record is written into the same Parcel right after the marker, so it must be
        // read immediately after it.
        response?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0
}
