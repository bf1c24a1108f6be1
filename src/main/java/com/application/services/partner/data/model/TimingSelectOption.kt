/*
 * Describes one selectable timing option: a slug, display and sub text, reminder text and an
 * optional limit on custom days. Gson reads it from JSON and it is written field by field into a
 * Parcel.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so equality is by reference. displaySubText
 * accepts either the displayMsg or the displaySubText JSON key.
 */
class TimingSelectOption(
    @Expose
    @SerializedName("slug")
    val slug: String?,
    @Expose
    @SerializedName("displayText")
    val displayText: String?,
    @Expose
    @SerializedName("maxCustomDaysAllowed")
    val maxCustomDaysAllowed: Int?,
    @Expose
    @SerializedName(value = "displayMsg", alternate = ["displaySubText"])
    val displaySubText: String?,
    @Expose
    @SerializedName("reminderDisplayText")
    private val reminderDisplayText: String?
) : Parcelable {
    /**
     * Private, so instances built from a Parcel come only through CREATOR. The read order slug,
     * displayText, maxCustomDaysAllowed, displaySubText, reminderDisplayText must match
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(displayText)
        // The nullable Int is written after a presence flag: null writes a single 0, while 7
        // writes 1 and then 7. Without the flag, a stored 0 could not be told apart from null.
        if (maxCustomDaysAllowed == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxCustomDaysAllowed)
        }
        parcel.writeString(displaySubText)
        parcel.writeString(reminderDisplayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimingSelectOption> {
        override fun createFromParcel(parcel: Parcel): TimingSelectOption {
            return TimingSelectOption(parcel)
        }

        override fun newArray(size: Int): Array<TimingSelectOption?> {
            return arrayOfNulls(size)
        }
    }
}
