/*
 * Holds a titled list of timing options, read by Gson and carried in a Parcel. Both the list
 * itself and each entry in it may be null, and each case is encoded with its own int flag.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimingSelectionSection(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("options")
    val timingSelectOptions: List<TimingSelectOption?>?
) : Parcelable {
    /**
     * Mirrors writeToParcel: a 0 flag restores a null list. Otherwise the size is read, and that
     * many flagged entries follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // For example, a list [option, null] is written as 1, 2, then 1 followed by the
            // option's fields, then 0. It reads back as two elements, the second one null.
            val size = parcel.readInt()
            // The list is sized up front from the count that was read. Each entry is read by
            // TimingSelectOption.CREATOR, so that class's field order has to stay in step with its
            // own writer.
            val list = ArrayList<TimingSelectOption?>(size)
            repeat(size) {
                list.add(if (parcel.readInt() == 0) null else TimingSelectOption.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (timingSelectOptions == null) parcel.writeInt(0) else {
            // presence flag, then size, then each item with its own null flag
            parcel.writeInt(1)
            parcel.writeInt(timingSelectOptions.size)
            for (option in timingSelectOptions) {
                if (option == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    option.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimingSelectionSection> {
        override fun createFromParcel(parcel: Parcel): TimingSelectionSection {
            return TimingSelectionSection(parcel)
        }

        override fun newArray(size: Int): Array<TimingSelectionSection?> {
            return arrayOfNulls(size)
        }
    }
}
