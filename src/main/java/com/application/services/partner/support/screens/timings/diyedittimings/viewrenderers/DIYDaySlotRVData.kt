package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.parcelize.Parcelize

/** One day of the outlet's timings list: its title, whether it is open, its slots and how its row shows. */
class DIYDaySlotRVData(
    val title: String?,
    var isOpen: Boolean?,
    val enabled: Boolean?,
    val timeSlots: List<DIYTimeSlotRVData>?,
    var isCollapsed: Boolean?,
) : ListItem, Parcelable {

    /** The index of the day's last slot shown, -1 for none (set when the row binds). */
    var focussedIndex: Int = -1

    override fun getStableId(): String = title.orEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeValue(isOpen)
        dest.writeValue(enabled)
        dest.writeValue(timeSlots)
        dest.writeValue(isCollapsed)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DIYDaySlotRVData> {
        private val loader = DIYDaySlotRVData::class.java.classLoader

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = DIYDaySlotRVData(
            parcel.readString(),
            parcel.readValue(loader) as Boolean?,
            parcel.readValue(loader) as Boolean?,
            parcel.readValue(loader) as List<DIYTimeSlotRVData>?,
            parcel.readValue(loader) as Boolean?,
        )

        override fun newArray(size: Int) = arrayOfNulls<DIYDaySlotRVData?>(size)
    }
}

/** One opening slot of a day: its start and end as shown, and the span between them. */
@Parcelize
class DIYTimeSlotRVData(
    val startTime: String?,
    val endTime: String?,
    val timeDiff: String?,
) : Parcelable
