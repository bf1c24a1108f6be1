/*
 * Carries a title and a privacy URL that Gson reads from JSON and that Android can pass between
 * components as a Parcelable.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrivacyInfo(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("privacy_url") @Expose val privacyUrl: String?
): Parcelable {
    /**
     * Reads title and then privacyUrl, the same order that writeToParcel writes them; a null
     * string comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(privacyUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild single instances from a Parcel; newArray returns an array whose slots
     * all start as null.
     */
    companion object CREATOR : Parcelable.Creator<PrivacyInfo> {
        override fun createFromParcel(parcel: Parcel): PrivacyInfo {
            return PrivacyInfo(parcel)
        }

        override fun newArray(size: Int): Array<PrivacyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
