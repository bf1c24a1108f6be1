/*
 * Carries a tag's text, type, size, and background and layout settings between Android components
 * by writing them into a Parcel and rebuilding them from one. writeToParcel and CREATOR must keep
 * the same field order, so they have to change together.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable

data class MxTagData(
    val text: TextData?,
    val tagType: Int,
    val tagSize: Int,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : LayoutConfigAccessor, BgConfigAccessor, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 records whether a TextData follows, so the reader knows whether to
        // parse one.
        if (text == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        }
        out.writeInt(tagType)
        out.writeInt(tagSize)
        out.writeSerializable(bgConfigData)
        out.writeSerializable(layoutConfigData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MxTagData> {
        override fun createFromParcel(parcel: Parcel): MxTagData {
            // Kotlin evaluates these arguments in written order, which matches the write order:
            // flag and text, tagType, tagSize, then both config objects.
            return MxTagData(
                text = if (parcel.readInt() == 0) null else TextData.CREATOR.createFromParcel(parcel),
                tagType = parcel.readInt(),
                tagSize = parcel.readInt(),
                bgConfigData = parcel.readSerializable() as BgConfigData,
                layoutConfigData = parcel.readSerializable() as LayoutConfigData
            )
        }

        override fun newArray(size: Int): Array<MxTagData?> {
            return arrayOfNulls(size)
        }
    }
}
