/*
 * Holds the data for the type 2 text-image widget and implements its copy and Parcelable contract.
 * copy() makes an independent data object by serialising it to JSON and back, then calls copyFrom
 * on the new instance. writeToParcel and CREATOR must keep the same field order: presence flag,
 * data, type string, typeInt.
 */
package com.elsavo.app.v2.widgets.hptextimagetype2

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpTextImageType2WidgetConfig(

    val textImageData: HPWidgetTextImageType2Data? = null,

    override val type: String = "hp_text_image_2_widget",

    override val typeInt: Int = 158
) : HPWidgetConfig()
{

    override fun copy(): HPWidgetConfig {
        val copy = HpTextImageType2WidgetConfig(
            // JSON round trip; a failed copy leaves the data null
            textImageData = textImageData?.let {
                try {
                    val gson = GsonProvider.getGson()
                    gson.fromJson(
                        gson.toJson(it),
                        HPWidgetTextImageType2Data::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            }
        )
        // Runs after construction, so the new object first gets the defaults for type and typeInt
        // and then whatever copyFrom applies.
        copy.copyFrom(this)
        return copy
    }

    override fun describeContents() = 0



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Data
        if (textImageData == null) {
            // Null data writes just 0, so the stream is 0, type, typeInt; createFromParcel treats
            // any non-zero flag as data present.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textImageData.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HpTextImageType2WidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HpTextImageType2WidgetConfig {
                val hasData = parcel.readInt() != 0

                // The !! on the type string throws NullPointerException if the parcel holds null
                // at that position.
                return HpTextImageType2WidgetConfig(
                    textImageData = if (hasData)
                        HPWidgetTextImageType2Data.CREATOR.createFromParcel(parcel)
                    else
                        null,

                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HpTextImageType2WidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
