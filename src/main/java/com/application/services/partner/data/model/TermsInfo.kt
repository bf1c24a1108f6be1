/*
 * Carries a title and a terms URL that Gson reads from JSON and that is passed between Android
 * components as a Parcelable.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TermsInfo(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("terms_url")
    @Expose
    val termsUrl: String?
) : Parcelable {
    /**
     * Reads title and then termsUrl, the same order writeToParcel writes them. If either order
     * were swapped, the URL would come back as the title.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(termsUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TermsInfo> {
        override fun createFromParcel(parcel: Parcel): TermsInfo = TermsInfo(parcel)
        override fun newArray(size: Int): Array<TermsInfo?> = arrayOfNulls(size)
    }
}
