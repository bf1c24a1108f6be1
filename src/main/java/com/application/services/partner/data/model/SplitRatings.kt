/*
 * Groups up to three optional SplitRating values, read from the keys "DINING", "DELIVERY" and
 * "SINGLE_RATING", and parcels them. Each field is written as a 1/0 presence int, followed by that
 * rating's own parcel data when the flag is 1. The constructor reads the same three slots back in
 * dining, delivery, single order, getting the SplitRating creator through parcelableCreator.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SplitRatings(
    @SerializedName("DINING")
    @Expose
    val diningRating: SplitRating?,
    @SerializedName("DELIVERY")
    @Expose
    val deliveryRating: SplitRating?,
    @SerializedName("SINGLE_RATING")
    @Expose
    val singleRating: SplitRating?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SplitRatings> {
        override fun createFromParcel(parcel: Parcel): SplitRatings {
            return SplitRatings(parcel)
        }

        override fun newArray(size: Int): Array<SplitRatings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel, or one rating's bytes would fill another field. For
     * example, with only delivery set, the writer emits 0, then 1 and the delivery data, then 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<SplitRating>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<SplitRating>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<SplitRating>().createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        diningRating?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        deliveryRating?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        singleRating?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
