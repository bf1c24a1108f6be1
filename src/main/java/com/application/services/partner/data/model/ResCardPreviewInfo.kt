/*
 * Holds the strings and optional rating shown on a card preview, each defaulting to null, and
 * flattens them into a Parcel in a fixed order. writeToParcel and the Parcel constructor must keep
 * the same field order, because a Parcel is read back purely by position.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable

data class ResCardPreviewInfo(
    val resId: String? = null,
    val resName: String? = null,
    val resCuisines: String? = null,
    val topMsg: String? = null,
    val resBottomMsg: String? = null,
    val resCost: String? = null,
    val resETA: String? = null,
    val resAddress: String? = null,
    val resRating: SplitRatingData? = null,
    val imageType: String? = null
): Parcelable {
    /**
     * Reads the eight strings first, then a rating flag, then imageType last; reordering any
     * argument here without matching writeToParcel shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else SplitRatingData.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resId)
        dest.writeString(resName)
        dest.writeString(resCuisines)
        dest.writeString(topMsg)
        dest.writeString(resBottomMsg)
        dest.writeString(resCost)
        dest.writeString(resETA)
        dest.writeString(resAddress)
        // Presence flag for the rating: 0 means null and nothing follows, and 1 means the rating's
        // own fields follow and are read by SplitRatingData.CREATOR.
        dest.writeInt(if (resRating == null) 0 else 1)
        resRating?.writeToParcel(dest, flags)
        // Written after the rating block, so imageType is read correctly only if SplitRatingData
        // writes and reads the same bytes.
        dest.writeString(imageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResCardPreviewInfo> {
        override fun createFromParcel(parcel: Parcel): ResCardPreviewInfo {
            return ResCardPreviewInfo(parcel)
        }

        override fun newArray(size: Int): Array<ResCardPreviewInfo?> {
            return arrayOfNulls(size)
        }
    }

}
