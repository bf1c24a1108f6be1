/*
 * Pairs the expanded and collapsed toolbar states, each a QuickLinksStateData. They are parceled
 * expanded first, then collapsed, each behind an int that is 0 for null and 1 when the state's
 * record follows.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksToolbarData(
    @SerializedName("ExpandedState")
    val expandedState: QuickLinksStateData? = null,
    @SerializedName("CollapsedState")
    val collapsedState: QuickLinksStateData? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The null check on a val lets expandedState be smart-cast, so the else branch calls
            // writeToParcel on it directly.
            if (expandedState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                expandedState.writeToParcel(this, flags)
            }
            
            if (collapsedState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                collapsedState.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickLinksToolbarData> {
            override fun createFromParcel(parcel: Parcel): QuickLinksToolbarData {
                return QuickLinksToolbarData(
                    if (parcel.readInt() == 0) null else QuickLinksStateData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else QuickLinksStateData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<QuickLinksToolbarData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
