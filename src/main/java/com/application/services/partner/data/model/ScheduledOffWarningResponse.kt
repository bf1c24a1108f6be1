/*
 * Holds the warning shown before a scheduled off period, parsed by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the page title first, then each of the five
 * nullable objects as an int flag followed by that object's own data when it is present. The
 * Parcel constructor must read in exactly this order, and CREATOR is how Android rebuilds the
 * object.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ScheduledOffWarningResponse(

    @Expose
    @SerializedName("page_title")
    val pageTitle: String?,

    @Expose
    @SerializedName("top_image")
    val topImage: ZMImageConfig?,

    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,

    @Expose
    @SerializedName("offline_slot_details")
    val offlineSlotDetails: OfflineSlotDetails?,

    @Expose
    @SerializedName("primary_button")
    val primaryButton: ZMButtonConfig?,

    @Expose
    @SerializedName("secondary_button")
    val secondaryButton: ZMButtonConfig?
) : Parcelable {
    /**
     * Rebuilds the object from data written by writeToParcel. With no top image but a title, it
     * reads the page title string, then 0 (so the image is null), then 1 and the title's data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // Any flag other than zero counts as present, though writeToParcel only ever writes 1.
            if (it == 0) null
            else ZMImageConfig.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null
            else ZMTextConfig.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // The creator for OfflineSlotDetails comes from parcelableCreator instead of a CREATOR
            // field.
            if (it == 0) null
            else parcelableCreator<OfflineSlotDetails>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null
            else ZMButtonConfig.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null
            else ZMButtonConfig.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later read would be misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        if (topImage == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            topImage.writeToParcel(parcel, flags)
        }

        if (title == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }

        if (offlineSlotDetails == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            offlineSlotDetails.writeToParcel(parcel, flags)
        }

        if (primaryButton == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            primaryButton.writeToParcel(parcel, flags)
        }

        if (secondaryButton == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            secondaryButton.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so Android finds it as the class's static creator; newArray returns an array
     * of nulls for the parcel to fill.
     */
    companion object CREATOR : Parcelable.Creator<ScheduledOffWarningResponse> {

        override fun createFromParcel(parcel: Parcel): ScheduledOffWarningResponse {
            return ScheduledOffWarningResponse(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledOffWarningResponse?> {
            return arrayOfNulls(size)
        }

    }
}
