/*
 * A nullable key/value string pair, read from JSON by Gson and passed between Android components
 * through a hand-written Parcelable.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimelineDialogKeyValue(
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("value")
    val value: String?
) : Parcelable {

    /**
     * Writes key then value; createFromParcel must read them in the same order, or the two get
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so there are no content flags.
        return 0
    }

    /**
     * It is named CREATOR so that Android finds it as the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<TimelineDialogKeyValue> {
        override fun createFromParcel(parcel: Parcel): TimelineDialogKeyValue {
            return TimelineDialogKeyValue(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TimelineDialogKeyValue?> {
            return arrayOfNulls(size)
        }
    }
}
