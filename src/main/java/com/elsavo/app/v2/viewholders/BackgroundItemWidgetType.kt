/*
 * Makes a BgDetails parcelable as a list widget entry. It names adapter_item_bg as the layout and
 * BgViewHolderFactory as the builder of its holder, whose bind casts the item to BgDetails.
 * Parcelling is handed entirely to BgDetails, so this wrapper adds no bytes of its own.
 */
package com.elsavo.app.v2.viewholders

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType

data class BackgroundItemWidgetType(override val model: BgDetails) : WidgetType, Parcelable {

    /**
     * Reads exactly what writeToParcel writes by passing the parcel straight to BgDetails.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        BgDetails.createFromParcel(parcel)
    )

    override val layoutId: Int
        get() = R.layout.adapter_item_bg

    override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.BaseViewHolder?
        get() = BgViewHolderFactory

    override fun writeToParcel(out: Parcel, flags: Int) {
        model.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits a static CREATOR field, which Android looks up when
     * unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<BackgroundItemWidgetType> {
        override fun createFromParcel(parcel: Parcel): BackgroundItemWidgetType {
            return BackgroundItemWidgetType(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundItemWidgetType?> {
            return arrayOfNulls(size)
        }
    }

}
