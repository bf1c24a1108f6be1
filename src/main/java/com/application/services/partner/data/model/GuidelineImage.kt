/*
 * GuidelineImage pairs an image URL with a message, both optional and read from JSON by Gson. It
 * is parcelled as two strings, URL first and then message. createFromParcel reads them back in
 * that same order.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GuidelineImage(
    @field:SerializedName("imageUrl") @field:Expose var imageUrl: String?,
    @field:SerializedName("message") @field:Expose val message: String?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GuidelineImage?> =
            object : android.os.Parcelable.Creator<GuidelineImage?> {
                public override fun createFromParcel(parcel: android.os.Parcel): GuidelineImage? {
                    // readString returns null wherever null was written, so both fields round-trip
                    // with no presence flags.
                    return GuidelineImage(parcel.readString(), parcel.readString())
                }

                public override fun newArray(size: Int): Array<GuidelineImage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay imageUrl then message, to match the reads in createFromParcel.
     */
    public override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(message)
    }
}
