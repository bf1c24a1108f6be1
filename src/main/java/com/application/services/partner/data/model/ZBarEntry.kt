/*
 * Holds one chart bar point that Gson fills from either the primary or the alternate JSON key and
 * that Android passes between components as a Parcelable. The secondary constructor and
 * writeToParcel must keep the same field order: an int flag and optional float for each axis, then
 * the two labels as strings.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.ParcelUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZBarEntry(
    @Expose @SerializedName(value = "yAxis", alternate = ["y_axis"]) val yAxis: Float?,
    @Expose @SerializedName(value = "xAxis", alternate = ["x_axis"]) val xAxis: Float?,
    @Expose @SerializedName(value = "display_xAxis", alternate = ["title_x_axis"]) val xAxisLabel: String?,
    @Expose @SerializedName(value = "display_yAxis", alternate = ["tooltip_title"]) val yAxisLabel: String?
) : Parcelable {
    /**
     * Reads each axis as an int flag, where a nonzero value means a float follows and zero means
     * null, then reads the two labels.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A null axis writes only a zero flag with no float after it, which matches the constructor's
     * check.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (yAxis != null) ParcelUtils.writeFloat(parcel, 1, yAxis)
        else parcel.writeInt(0)

        if (xAxis != null) ParcelUtils.writeFloat(parcel, 1, xAxis)
        else parcel.writeInt(0)

        parcel.writeString(xAxisLabel)
        parcel.writeString(yAxisLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup can find it as the creator field.
     */
    companion object CREATOR : Parcelable.Creator<ZBarEntry> {
        override fun createFromParcel(parcel: Parcel): ZBarEntry {
            return ZBarEntry(parcel)
        }

        override fun newArray(size: Int): Array<ZBarEntry?> {
            return arrayOfNulls(size)
        }
    }
}
