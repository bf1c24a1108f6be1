/*
 * Holds rating flags, a suspicious-rating count and optional split ratings read from JSON, and
 * passes them between Android components as a Parcelable. writeToParcel writes four ints, with
 * each boolean stored as 1 or 0, then a presence flag and the nested SplitRatings. The Parcel
 * constructor reads these back in the same order, so the two must change together. The CREATOR
 * companion rebuilds instances from a Parcel.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SplitRatingData(
    @SerializedName("is_newly_opened")
    @Expose
    val isNewlyOpened: Boolean,
    @SerializedName("is_suspicious")
    @Expose
    val isSuspicious: Boolean,
    @SerializedName("suspicious_rating_count")
    @Expose
    val suspiciousRatingCount: Int,
    @SerializedName("is_newly_opened_for_delivery")
    @Expose
    val isNewlyOpenedForDelivery: Boolean,
    @SerializedName("ratings")
    @Expose
    val splitRatings: SplitRatings?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SplitRatingData> {
        override fun createFromParcel(parcel: Parcel): SplitRatingData {
            return SplitRatingData(parcel)
        }

        override fun newArray(size: Int): Array<SplitRatingData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them, and any non-zero int becomes true. A
     * flag of 0 means splitRatings was null and no further data was written for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else SplitRatings.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isNewlyOpened) 1 else 0)
        out.writeInt(if (isSuspicious) 1 else 0)
        out.writeInt(suspiciousRatingCount)
        out.writeInt(if (isNewlyOpenedForDelivery) 1 else 0)
        // For example, a null splitRatings writes a single 0. Otherwise it writes 1 followed by
        // the SplitRatings fields.
        splitRatings?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }
}
