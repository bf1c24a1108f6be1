/*
 * ImageConstraints carries five optional integer limits for an image, read from JSON by Gson: a
 * maximum size in kilobytes, a minimum height and width, and two aspect-ratio components. The
 * class only stores these values and does not apply them. In a Parcel, each field becomes a 0/1
 * presence flag, followed by the value only when the field is non-null. The writer and the reader
 * must handle the fields in the same order: maxSizeKb, minHeight, minWidth, aspectRatioX,
 * aspectRatioY.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageConstraints(
    @field:SerializedName("max_size_kb") @field:Expose val maxSizeKb: Int?,
    @field:SerializedName("min_height") @field:Expose val minHeight: Int?,
    @field:SerializedName("min_width") @field:Expose val minWidth: Int?,
    @field:SerializedName("aspect_ratio_x") @field:Expose val aspectRatioX: Int?,
    @field:SerializedName("aspect_ratio_y") @field:Expose val aspectRatioY: Int?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ImageConstraints?> =
            object : android.os.Parcelable.Creator<ImageConstraints?> {
                public override fun createFromParcel(parcel: android.os.Parcel): ImageConstraints? {
                    // Each argument reads a flag and then, only if the flag is 1, the value. For
                    // example, maxSizeKb=500 with every other field null is written as 1, 500, 0,
                    // 0, 0, 0, and comes back the same way.
                    return ImageConstraints(
                        if ((parcel.readInt() == 0)) null else parcel.readInt(),
                        if ((parcel.readInt() == 0)) null else parcel.readInt(),
                        if ((parcel.readInt() == 0)) null else parcel.readInt(),
                        if ((parcel.readInt() == 0)) null else parcel.readInt(),
                        if ((parcel.readInt() == 0)) null else parcel.readInt()
                    )
                }

                public override fun newArray(size: Int): Array<ImageConstraints?> {
                    return arrayOfNulls(size)
                }
            }
    }

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field writes a single 0 and a present field writes two ints, so reordering any block
     * here breaks every read that follows it.
     */
    public override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(if ((maxSizeKb == null)) 0 else 1)
        if (!(maxSizeKb == null)) {
            parcel.writeInt(maxSizeKb.toInt())
        }
        parcel.writeInt(if ((minHeight == null)) 0 else 1)
        if (!(minHeight == null)) {
            parcel.writeInt(minHeight.toInt())
        }
        parcel.writeInt(if ((minWidth == null)) 0 else 1)
        if (!(minWidth == null)) {
            parcel.writeInt(minWidth.toInt())
        }
        parcel.writeInt(
            if ((aspectRatioX == null)) 0 else 1
        )
        if (!(aspectRatioX == null)) {
            parcel.writeInt(aspectRatioX.toInt())
        }
        parcel.writeInt(if ((aspectRatioY == null)) 0 else 1)
        if (!(aspectRatioY == null)) {
            parcel.writeInt(aspectRatioY.toInt())
        }
    }
}
