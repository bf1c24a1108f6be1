/*
 * Describes one delivery time slot: its id, label, icon value, delivery charge, slot type and
 * optional nudge tag, parsed by Gson and made Parcelable. writeToParcel and createFromParcel
 * handle the six fields in the same order. A presence int goes before the id, the charge and the
 * tag, and the three strings use plain writeString.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SlotData(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("TimeSlot") val timeSlot: String? = null,
    @SerializedName("TimeSlotIconHex") val timeSlotIconHex: String? = null,
    @SerializedName("DC") val dc: DeliveryChargeV2? = null,
    @SerializedName("SlotType") val slotType: String? = null,
    @SerializedName("NudgeTag") val nudgeTag: Tag? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(timeSlot)
        parcel.writeString(timeSlotIconHex)
        if (dc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dc.writeToParcel(parcel, flags)
        }
        parcel.writeString(slotType)
        // let runs only for a non-null tag and writes 1, then the tag. For null, the elvis branch
        // writes 0. let returns the Unit from writeToParcel, which is not null, so the elvis
        // branch never runs after a tag has been written.
        nudgeTag?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlotData> {
        override fun createFromParcel(parcel: Parcel): SlotData {
            return SlotData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DeliveryChargeV2.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SlotData?> {
            return arrayOfNulls(size)
        }
    }
}
