/*
 * Pairs a term string with an optional checked state, read from JSON by Gson and made Parcelable.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TermsInfoData(
    @Expose
    @SerializedName("term")
    val term: String?,
    @Expose
    @SerializedName("checked")
    val isChecked: Boolean?
) : Parcelable {
    /**
     * The nullable Boolean is stored as a presence int and then 1 or 0. For example, null writes a
     * single 0, while false writes 1 and then 0. So the first readInt decides whether a second one
     * is read, and writeToParcel must keep the same layout.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(term)
        if (isChecked == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isChecked) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsInfoData> {
        override fun createFromParcel(parcel: Parcel): TermsInfoData {
            return TermsInfoData(parcel)
        }

        override fun newArray(size: Int): Array<TermsInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
