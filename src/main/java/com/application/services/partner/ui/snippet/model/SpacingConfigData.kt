/*
 * Keeps a server text's margin and padding insets, where padding may also arrive under "insets".
 * getLayoutConfigData merges both into one LayoutConfigData through ZMInsetConfig. It parcels
 * margin first and padding second, matching the constructor order that createFromParcel uses.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A server text's spacing_config: its margins and paddings. */
class SpacingConfigData(
    @Expose @SerializedName("margin") private val margin: ZMInsetConfig? = null,
    @Expose @SerializedName(value = "padding", alternate = ["insets"]) private val padding: ZMInsetConfig? = null
) : Parcelable {

    /**
     * Both insets are passed as they are, null included.
     */
    fun getLayoutConfigData(): LayoutConfigData = ZMInsetConfig.toLayoutConfigData(margin, padding)

    /** The insets a list is padded by (a support option's list reads its top and bottom). */
    val spacingConfig: ZMInsetConfig? get() = padding

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing margin first must match the first constructor argument read in createFromParcel;
        // swapping the writes would swap margin and padding.
        parcel.writeParcelable(margin, flags)
        parcel.writeParcelable(padding, flags)
    }

    companion object CREATOR : Parcelable.Creator<SpacingConfigData> {
        private val loader = SpacingConfigData::class.java.classLoader

        override fun createFromParcel(parcel: Parcel) =
            SpacingConfigData(parcel.readParcelable(loader), parcel.readParcelable(loader))

        override fun newArray(size: Int): Array<SpacingConfigData?> = arrayOfNulls(size)
    }
}
