/*
 * Wraps a single Int as a parcelable list widget entry that selects the adapter_item_space layout
 * and SpaceViewHolderFactory. Its parcel form is just that one int.
 */
package com.elsavo.app.v2.viewholders

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType

data class SpaceItemWidgetType(override val model: Int) : WidgetType, Parcelable {

    /**
     * Reads the single int that writeToParcel writes, so a model of 16 round-trips as one int 16.
     * Both sides must stay in step.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override val layoutId: Int
        get() = R.layout.adapter_item_space

    override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.BaseViewHolder?
        get() = SpaceViewHolderFactory

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Android needs to rebuild this
     * class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SpaceItemWidgetType> {
        override fun createFromParcel(parcel: Parcel): SpaceItemWidgetType {
            return SpaceItemWidgetType(parcel)
        }

        override fun newArray(size: Int): Array<SpaceItemWidgetType?> {
            return arrayOfNulls(size)
        }
    }

}
