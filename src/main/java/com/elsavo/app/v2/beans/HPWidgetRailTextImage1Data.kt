/*
 * Holds a rail's header text and its list of filter options, parsed by Gson, and carries both
 * across a Parcel. The header goes through Java serialization. Each option writes itself with its
 * own writeToParcel. The Parcel constructor reads in the same order that writeToParcel writes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetRailTextImage1Data(
    @SerializedName("HeaderText")
    val headerText: TextData? = null,
    @SerializedName("FilterOptions")
    val filterOptions: List<HPWidgetTextImageType1Data>? = null
) : Parcelable {
    // The list is prefixed with a presence flag (0 = null, 1 = present) and its size
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, flag 1 and then size 2 read two options one after another, and flag 0
            // gives null.
            val size = parcel.readInt()
            ArrayList<HPWidgetTextImageType1Data>(size).apply {
                repeat(size) { add(HPWidgetTextImageType1Data.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable accepts only a Serializable, so TextData must be one. A null header
        // reads back as null, and the constructor's nullable cast accepts it.
        parcel.writeSerializable(headerText)
        if (filterOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list still writes flag 1 and size 0, so it does not turn into null.
            parcel.writeInt(filterOptions.size)
            for (option in filterOptions) {
                option.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetRailTextImage1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetRailTextImage1Data {
            return HPWidgetRailTextImage1Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetRailTextImage1Data?> {
            return arrayOfNulls(size)
        }
    }
}
