/*
 * Holds the rail filters for a filter row, decoded by Gson and passed through a Parcel.
 * writeToParcel marks the list itself and each entry with an int flag, 0 for null and 1 for
 * present, and writes the list size before the entries. createFromParcel walks the same layout to
 * rebuild the list, keeping null entries in their positions.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterInfoConfig(@Expose @SerializedName("rail_filters") val railFilters:MutableList<RailFilterConfig?>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list [a, null] is written as 1, 2, 1 and a's data, then 0; a null list is a single
        // 0, and an empty list is 1 then 0.
        if (railFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(railFilters.size)
            for (railFilter in railFilters) {
                if (railFilter == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    railFilter.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterInfoConfig> {
        override fun createFromParcel(parcel: Parcel): FilterInfoConfig {
            return FilterInfoConfig(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size read here sets how many entry flags follow, so it must come before
                    // them, as in writeToParcel.
                    val size = parcel.readInt()
                    val arrayList = ArrayList<RailFilterConfig?>(size)
                    repeat(size) {
                        arrayList.add(
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                RailFilterConfig.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                    arrayList
                }
            )
        }

        override fun newArray(size: Int): Array<FilterInfoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
