package com.application.services.partner.support.screens.timings.edittime.ui

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Calendar

/**
 * One opening slot of the day being edited: when it opens ([time]) and closes ([endTime]), the span
 * shown under it, and [slotId], which keeps its row the same while its times change.
 */
data class DaySlotData(
    val time: Calendar?,
    val endTime: Calendar?,
    val durationText: String? = null,
    val slotId: Int = 0,
) : ListItem, Parcelable {

    override fun getStableId(): String = "day_slot_$slotId"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(time?.timeInMillis)
        dest.writeValue(endTime?.timeInMillis)
        dest.writeString(durationText)
        dest.writeInt(slotId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DaySlotData> {
        private val loader = DaySlotData::class.java.classLoader

        private fun Long.toCalendar(): Calendar = Calendar.getInstance().apply { timeInMillis = this@toCalendar }

        override fun createFromParcel(parcel: Parcel) = DaySlotData(
            (parcel.readValue(loader) as Long?)?.toCalendar(),
            (parcel.readValue(loader) as Long?)?.toCalendar(),
            parcel.readString(),
            parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<DaySlotData?>(size)
    }
}
