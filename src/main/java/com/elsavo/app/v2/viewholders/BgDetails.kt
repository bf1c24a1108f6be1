/*
 * Holds the background settings for one background widget, parsed by Gson from keys such as color,
 * height and margin_start, and carries them through a Parcel. writeToParcel and the Parcel
 * constructor must agree field by field. Color goes first as a nullable string. Height and the
 * four margins follow, each as a flag int and then, only when present, its value. Any change to
 * one order has to be mirrored in the other.
 */
package com.elsavo.app.v2.viewholders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BgDetails(
    @SerializedName("color") val color: String?,
    @SerializedName("height") val height: Float?,
    @SerializedName("margin_start") val marginStart: Int?,
    @SerializedName("margin_end") val marginEnd: Int?,
    @SerializedName("margin_top") val marginTop: Int?,
    @SerializedName("margin_bottom") val marginBottom: Int?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Example: height 12.5 with only marginTop 8 writes color, 1, 12.5f, 0, 0, 1, 8, 0. The reader
     * takes each 0 as null and moves straight to the next flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so color needs no flag of its own.
        out.writeString(color)
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(height)
        }
        if (marginStart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(marginStart)
        }
        if (marginEnd == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(marginEnd)
        }
        if (marginTop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(marginTop)
        }
        if (marginBottom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(marginBottom)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * BackgroundItemWidgetType also calls this directly to read its embedded model.
     */
    companion object CREATOR : Parcelable.Creator<BgDetails> {
        override fun createFromParcel(parcel: Parcel): BgDetails {
            return BgDetails(parcel)
        }

        override fun newArray(size: Int): Array<BgDetails?> {
            return arrayOfNulls(size)
        }
    }
}
