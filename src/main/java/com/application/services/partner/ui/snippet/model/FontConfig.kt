/*
 * Gson model for a font's weight and size, both kept as nullable strings and carried through a
 * Parcel. writeToParcel writes weight then size, and createFromParcel reads them back by position
 * in that order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FontConfig(
    @SerializedName("weight") @Expose val weight: String? = null,
    @SerializedName("size") @Expose val size: String? = null
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(weight)
        parcel.writeString(size)
    }


    companion object CREATOR : Parcelable.Creator<FontConfig> {
        override fun createFromParcel(parcel: Parcel): FontConfig {
            return FontConfig(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FontConfig?> {
            return arrayOfNulls(size)
        }
    }
}
