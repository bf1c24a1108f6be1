/*
 * POS configuration: an empty-state image URL, a message, a title and an ad-toggle flag. Gson
 * reads it from JSON, and it travels in Android Parcels. The writer and the CREATOR depend on each
 * other's field order: three strings, then a presence marker for the nullable flag, then its value
 * only when present.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PosDetails(
    @Expose
    @SerializedName("posEmptyImageUrl")
    val posEmptyImageUrl: String?,
    @Expose
    @SerializedName("posMessage")
    val posMessage: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("should_show_ad_toggle")
    val shouldShowAdToggle: Boolean?

) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(posEmptyImageUrl)
        out.writeString(posMessage)
        // The flag goes last, so its optional second int cannot shift any string reads.
        out.writeString(title)
        // A leading 0/1 marks whether the nullable flag is present
        if (shouldShowAdToggle == null) out.writeInt(0) else {
            out.writeInt(1)
            // For example, true writes 1,1 and false writes 1,0.
            out.writeInt(if (shouldShowAdToggle) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PosDetails> {
        /**
         * The first three reads fill posEmptyImageUrl, posMessage and title in write order. A
         * leading 0 yields null without reading a second int.
         */
        override fun createFromParcel(parcel: Parcel): PosDetails {
            return PosDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PosDetails?> {
            return arrayOfNulls(size)
        }
    }
}
