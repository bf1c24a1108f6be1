/*
 * Holds a text widget's text, border, background colour and alignment, parsed by Gson, and carries
 * them across a Parcel. The text and the colour go through Java serialization. The border writes
 * itself after a presence flag, and the alignment is a plain string. The Parcel constructor reads
 * all four in the same order that writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetText2Data(
    @SerializedName("Text")
    val text: TextData? = null,
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("Alignment")
    val alignment: String? = null
) : Parcelable {
    // The border data is prefixed with a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as ColorData?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null text is written as a null marker and read back as null by the nullable cast.
        parcel.writeSerializable(text)
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        // The colour has to come after the border's bytes, because the constructor reads it third.
        parcel.writeSerializable(backgroundColor)
        // The alignment string is kept as given, with no check against a set of allowed values.
        parcel.writeString(alignment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetText2Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetText2Data {
            return HPWidgetText2Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetText2Data?> {
            return arrayOfNulls(size)
        }
    }
}
