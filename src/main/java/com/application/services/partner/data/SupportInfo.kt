/*
 * Carries a support title and helpline number, filled from JSON by Gson and sent between Android
 * components as a Parcelable. The parcel form is just the two strings in a fixed order, read back
 * by the secondary constructor.
 */
package com.application.services.partner.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportInfo(
        @SerializedName("title") @Expose var title: String?,
        @SerializedName("helpline_number") @Expose var helplineNumber: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    /**
     * The order must match the parcel constructor, with title first and the helpline number
     * second.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(helplineNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportInfo> {
        override fun createFromParcel(parcel: Parcel): SupportInfo {
            return SupportInfo(parcel)
        }

        override fun newArray(size: Int): Array<SupportInfo?> {
            return arrayOfNulls(size)
        }
    }
}
