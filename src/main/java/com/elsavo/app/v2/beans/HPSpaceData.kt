/*
 * Describes a spacer or separator: its height, color, separator type and top-left and top-right
 * radii, parsed from JSON by Gson and carried in a Parcel. Nullable ints are written as a 0/1 flag
 * plus the value when set, the color as a Serializable, and the type as a string. createFromParcel
 * reads them back in the same order: height, color, type, left radius, right radius.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPSpaceData(@SerializedName("Height") val height: Int? = null,
                       @SerializedName("Color") val color: ColorData? = null,
                       @SerializedName("SeparatorType") val separatorType: String? = null,
                       @SerializedName("top_left_radius") val topLeftRadius: Int? = null,
                       @SerializedName("top_right_radius") val topRightRadius: Int? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A height of 24 writes 1 then 24. A null height writes only 0, so the reader must not
        // read a second int.
        height.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        parcel.writeSerializable(color)
        parcel.writeString(separatorType)
        topLeftRadius.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        topRightRadius.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HPSpaceData> {
        override fun createFromParcel(parcel: Parcel): HPSpaceData {
            // readSerializable returns an untyped value, so it is cast to the nullable ColorData?
            // to allow a null color.
            return HPSpaceData(
                    parcel.let {
                        if (it.readInt() == 0) null
                        else it.readInt()
                    },
                    parcel.readSerializable() as ColorData?,
                    parcel.readString(),
                    parcel.let {
                        if (it.readInt() == 0) null
                        else it.readInt()
                    },
                    parcel.let {
                        if (it.readInt() == 0) null
                        else it.readInt()
                    })
        }

        override fun newArray(size: Int): Array<HPSpaceData?> {
            return arrayOfNulls(size)
        }
    }
}
