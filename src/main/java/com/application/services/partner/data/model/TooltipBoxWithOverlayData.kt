/*
 * Carries a tooltip's title, description and two optional button payloads across Android component
 * boundaries as a Parcelable. writeToParcel writes the four fields in a fixed order, and the
 * CREATOR reads them back in that same order, so the two sides must change together.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.uikit.utils.ButtonData

data class TooltipBoxWithOverlayData(
    val title: CharSequence?,
    val desc: CharSequence?,
    val negBtnData: ButtonData?,
    val posBtnData: ButtonData?
) : Parcelable {
    companion object {
        /**
         * Shared key string under which callers can store or look up this object.
         */
        const val DATA_TOOLTIP_BOX_OVERLAY = "data_tooltip_box_overlay"

        @JvmField
        val CREATOR = object : Parcelable.Creator<TooltipBoxWithOverlayData> {
            override fun createFromParcel(parcel: Parcel): TooltipBoxWithOverlayData {
                // Reads title, desc, negative button and then positive button, matching the write
                // order; the class's own loader is used to resolve the ButtonData type.
                return TooltipBoxWithOverlayData(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(TooltipBoxWithOverlayData::class.java.classLoader),
                    parcel.readParcelable(TooltipBoxWithOverlayData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<TooltipBoxWithOverlayData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TextUtils keeps CharSequence styling spans and also accepts null, which
        // CHAR_SEQUENCE_CREATOR turns back into null on read.
        TextUtils.writeToParcel(title, parcel, flags)
        TextUtils.writeToParcel(desc, parcel, flags)
        parcel.writeParcelable(negBtnData, flags)
        parcel.writeParcelable(posBtnData, flags)
    }
}
