/*
 * Holds a switch's enabled and checked state, its color, an optional extra value and a click
 * action, and moves them through a Parcel. Fields are written and read in one fixed sequence, so a
 * new field must go at the same position on both sides.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R

/**
 * The default color reads a theme color through ResourceUtils.mContext, while createFromParcel
 * always passes a color explicitly.
 */
data class SwitchData(
    val isEnabled: Boolean = true,
    val isChecked: Boolean = false,
    val color: Int = ResourceUtils.mContext.resources.getColor(
        R.color.sushi_blue_500,
        ResourceUtils.mContext.theme
    ),
    val extraData: Any? = null,
    override val clickAction: ClickAction? = null
) : Parcelable, ClickableItem {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(color)
        out.writeValue(extraData)
        out.writeParcelable(clickAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwitchData> {
        override fun createFromParcel(parcel: Parcel): SwitchData {
            return SwitchData(
                isEnabled = parcel.readInt() != 0,
                isChecked = parcel.readInt() != 0,
                color = parcel.readInt(),
                extraData = parcel.readValue(SwitchData::class.java.classLoader),
                clickAction = parcel.readParcelable(SwitchData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SwitchData?> {
            return arrayOfNulls(size)
        }
    }
}
