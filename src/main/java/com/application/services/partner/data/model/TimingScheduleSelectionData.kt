/*
 * Groups a header title, an automatic and a manual timing section, and an action button config,
 * read from JSON by Gson and flattened into a Parcel. Each nested Parcelable is written after an
 * int flag, 0 for null and 1 for present. The Parcel constructor reads the fields in the same
 * order: title, autoTurnOn, manualTurnOn, actionBtnData.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimingScheduleSelectionData(
    @Expose
    @SerializedName("title")
    val headerTitle: String?,
    @Expose
    @SerializedName("autoTurnOn")
    val autoTurnOn: TimingSelectionSection?,
    @Expose
    @SerializedName("manualTurnOn")
    val manualTurnOn: TimingSelectionSection?,
    @Expose
    @SerializedName("actionBtnData")
    val actionBtnData: ZMButtonConfig?
): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps each flag read next to the
     * object it guards. Each nested object is read in place by its CREATOR, so it takes exactly
     * the values its own writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else TimingSelectionSection.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TimingSelectionSection.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ZMButtonConfig.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        if (autoTurnOn == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested section writes its fields inline with no class name, so the constructor
            // must name TimingSelectionSection.CREATOR to read it back.
            autoTurnOn.writeToParcel(parcel, flags)
        }
        if (manualTurnOn == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            manualTurnOn.writeToParcel(parcel, flags)
        }
        if (actionBtnData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            actionBtnData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimingScheduleSelectionData> {
        override fun createFromParcel(parcel: Parcel): TimingScheduleSelectionData {
            return TimingScheduleSelectionData(parcel)
        }

        override fun newArray(size: Int): Array<TimingScheduleSelectionData?> {
            return arrayOfNulls(size)
        }
    }
}
