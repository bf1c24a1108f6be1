/*
 * Groups a container's background colour, border, inner insets and outer margin, decoded by Gson
 * and passed through a Parcel. Each nullable field is written as an int flag, 0 for null and 1 for
 * present, followed by the nested object's own data only when present. createFromParcel reads the
 * flags and objects back in the same field order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContainerConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorConfig?,
    @SerializedName("border_config") @Expose val borderConfig: BorderConfig?,
    @SerializedName("insets") @Expose val insets: ZMInsetConfig?,
    @SerializedName("margin") @Expose val margin: ZMInsetConfig?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For bgColor null and a border set, the parcel holds 0, then 1 and the border's data, then
     * the flags for insets and margin.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bgColor.writeToParcel(parcel, flags)
        }
        if (borderConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderConfig.writeToParcel(parcel, flags)
        }
        if (insets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            insets.writeToParcel(parcel, flags)
        }
        if (margin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            margin.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContainerConfig> {
        override fun createFromParcel(parcel: Parcel): ContainerConfig {
            // The arguments are read in constructor order, which must match the writes above;
            // insets and margin share ZMInsetConfig, so only their position tells them apart.
            return ContainerConfig(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ColorConfig.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BorderConfig.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ZMInsetConfig.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ZMInsetConfig.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ContainerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
