package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One filter of a server page's filter rail; its key is the "filters" value a tap applies. */
class RailFilterConfig(
    @Expose @SerializedName("key") val key: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(key)

    companion object CREATOR : Parcelable.Creator<RailFilterConfig> {
        override fun createFromParcel(parcel: Parcel) = RailFilterConfig(parcel.readString())

        override fun newArray(size: Int): Array<RailFilterConfig?> = arrayOfNulls(size)
    }
}
