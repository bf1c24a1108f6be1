/*
 * Describes a header built from an optional button, bottom container and top container, each taken
 * from its JSON key, and parcels them. Both writeToParcel and the Parcel constructor handle the
 * fields in button, bottom, top order, each behind a 1/0 presence int. The ButtonConfig creator is
 * obtained through parcelableCreator, and the container types use their CREATOR companions.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class StickyHeader(
    @SerializedName("button")
    @Expose
    val button: ButtonConfig?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData?,
    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StickyHeader> {
        override fun createFromParcel(parcel: Parcel): StickyHeader {
            return StickyHeader(parcel)
        }

        override fun newArray(size: Int): Array<StickyHeader?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readInt consumes one presence flag. When the flag is non-zero, the nested creator
     * consumes that object's bytes, which leaves the parcel at the next flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ButtonConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BottomContainerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TopContainerData.CREATOR.createFromParcel(parcel)
    )

    /**
     * Keep this order in step with the constructor above.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        button?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        bottomContainerData?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        topContainerData?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
