/*
 * A data-less divider config with a hand-written Parcelable. It writes nothing, and its creator
 * returns a fresh line, so unparcelling always yields a default instance.
 */
package com.elsavo.app.v2.widgets.hpdrawerline

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig

/** The line between two drawer entries; it carries no data. */
class HPDrawerLineWidgetConfig<T> : HPWidgetConfig() {
    override val type: String = "hp_drawer_line"
    override val typeInt: Int = 64

    /**
     * A new line is built and handed to copyFrom; there are no fields of its own to carry.
     */
    override fun copy(): HPWidgetConfig = HPDrawerLineWidgetConfig<T>().also { it.copyFrom(this) }

    /**
     * Nothing is written, so no state on this object survives a parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    /**
     * The creator is fixed at Any? for the type parameter, since nothing of it is written or read.
     */
    companion object CREATOR : Parcelable.Creator<HPDrawerLineWidgetConfig<Any?>> {
        override fun createFromParcel(parcel: Parcel): HPDrawerLineWidgetConfig<Any?> = HPDrawerLineWidgetConfig()

        override fun newArray(size: Int): Array<HPDrawerLineWidgetConfig<Any?>?> = arrayOfNulls(size)
    }
}
