/*
 * Holds a border's corner radius, stroke color and stroke width as Gson reads them from JSON, and
 * turns them into a Parcel and back. writeToParcel and createFromParcel must handle the fields in
 * the same order: radius, color, width.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPBorderData(
        @SerializedName("corner_radius") val cornerRadius: Float? = null,
        @SerializedName("color") val strokeColor: ColorData? = null,
        @SerializedName("width") val strokeWidth: Float? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is a plain let, not ?.let, so the block also runs when the value is null: a null
        // radius writes a lone 0 flag, while 8f writes 1 and then 8f.
        cornerRadius.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        parcel.writeSerializable(strokeColor)
        strokeWidth.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HPBorderData> {
        override fun createFromParcel(parcel: Parcel): HPBorderData {
            // Each float read checks the flag first and calls readFloat only when the flag is
            // nonzero, which matches what the writer emitted.
            return HPBorderData(
                    parcel.let { if (it.readInt() == 0) null else it.readFloat() },
                    parcel.readSerializable() as ColorData?,
                    parcel.let { if (it.readInt() == 0) null else it.readFloat() })
        }

        override fun newArray(size: Int): Array<HPBorderData?> {
            return arrayOfNulls(size)
        }
    }
}
