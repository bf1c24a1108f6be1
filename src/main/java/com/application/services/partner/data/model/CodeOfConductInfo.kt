/*
 * Holds a code-of-conduct title and link that Gson fills from JSON, and flattens them into a
 * Parcel so they can pass between Android components.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CodeOfConductInfo (
    @SerializedName("title") @Expose
    val title: String?,
    @SerializedName("conduct_url") @Expose
    val codeOfConductUrl: String?
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, title first; changing either
     * order alone swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<CodeOfConductInfo> {
        override fun createFromParcel(parcel: Parcel): CodeOfConductInfo = CodeOfConductInfo(parcel)
        override fun newArray(size: Int): Array<CodeOfConductInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title);       out.writeString(codeOfConductUrl)
    }



}
