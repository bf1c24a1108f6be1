/*
 * Parcelable bundle of day slots, optional row data and the service text, passed as the edit-time
 * fragment's arguments. writeToParcel and createFromParcel must keep exactly the same field order.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYDaySlotRVData
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData

data class EditTimeFragmentData(
    val daySlotList: List<DaySlotData>,
    val daySlotRVData: DIYDaySlotRVData?,
    val serviceTypeText: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel layout is the slot count, each slot, a 1 or 0 presence flag followed by any row
        // data, then the text. Two slots with no row data write 2, two slot records, 0, then the
        // string.
        dest.writeInt(daySlotList.size)
        daySlotList.forEach { it.writeToParcel(dest, flags) }
        daySlotRVData?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(serviceTypeText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EditTimeFragmentData> {
        override fun createFromParcel(parcel: Parcel): EditTimeFragmentData {
            val size = parcel.readInt()
            val daySlotList = ArrayList<DaySlotData>(size)
            repeat(size) {
                daySlotList.add(DaySlotData.CREATOR.createFromParcel(parcel))
            }
            val daySlotRVData = parcel.run {
                if (readInt() == 0) null else DIYDaySlotRVData.CREATOR.createFromParcel(this)
            }
            // The text is read last to match where it was written.
            return EditTimeFragmentData(daySlotList, daySlotRVData, parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<EditTimeFragmentData?>(size)
    }
}
