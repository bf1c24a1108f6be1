/*
 * Describes one visual state of a quick-links toolbar: search and cart containers, back icon
 * colour, title texts, background and foreground images, and a corner radius, all parsed by Gson.
 * It is parceled in declaration order. The nested containers and the radius get a 0/1 presence
 * int, the string relies on Parcel's own null handling, and the text, colour and image values go
 * through Java serialization. createFromParcel mirrors that sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class QuickLinksStateData(
    @SerializedName("SearchContainer") val searchContainer: SearchContainer? = null,
    @SerializedName("CartContainer") val cartContainer: CartContainer? = null,
    @SerializedName("BackIconColor") val backIconColor: String? = null,
    @SerializedName("Title") val title: TextData2? = null,
    @SerializedName("SubTitle") val subtitle: TextData2? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("BgImage") val bgImage: ImageData2? = null,
    @SerializedName("ForegroundImage") val foregroundImage: ImageData2? = null,
    @SerializedName("CornerRadius") val cornerRadius: Double? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            searchContainer?.let {
                writeInt(1)
                // dest and the run receiver are the same Parcel, so the container's record lands
                // directly after its marker.
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            
            cartContainer?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            
            writeString(backIconColor)
            // writeSerializable stores these objects with Java serialization, and readSerializable
            // returns them for the casts in the reader. A null is written and read back as null
            // without a marker.
            writeSerializable(title)
            writeSerializable(subtitle)
            writeSerializable(bgColor)
            writeSerializable(bgImage)
            writeSerializable(foregroundImage)
            
            cornerRadius?.let {
                // Null is written as 0 alone, while 8.0 is written as 1 and then the double 8.0.
                // The reader takes the double only after seeing a 1.
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuickLinksStateData> {
            override fun createFromParcel(parcel: Parcel) = QuickLinksStateData(
                parcel.readInt().let { if (it == 0) null else SearchContainer.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else CartContainer.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as ImageData2?,
                parcel.readSerializable() as ImageData2?,
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            )
            override fun newArray(size: Int) = arrayOfNulls<QuickLinksStateData?>(size)
        }
    }
}
