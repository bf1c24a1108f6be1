/*
 * Holds one result entry with an optional layout config and an untyped payload, and flattens it
 * into a Parcel so it can be passed between Android components. Gson reads it through the
 * deserializer named in @JsonAdapter instead of its default reflection. writeToParcel and CREATOR
 * must agree on one layout: an int presence flag, then the config's own fields when the flag is 1.
 */
package com.application.services.partner.screens.generic.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.GenericSnippetDeserializer
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(GenericSnippetDeserializer::class)
class GenericSnippetData(
    @Expose @SerializedName("layout_config")
    val layoutConfig: SnippetLayoutConfigData? = null
) : Parcelable {

    /**
     * Not written to the Parcel, so an instance rebuilt by createFromParcel always has payload
     * null.
     */
    @JvmField
    var payload: Any? = null

    @Suppress("KotlinConstantConditions")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (layoutConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            layoutConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericSnippetData> {
        override fun createFromParcel(parcel: Parcel): GenericSnippetData {

            val hasLayoutData = parcel.readInt() != 0
            val layoutConfig = if (hasLayoutData) {
                SnippetLayoutConfigData.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return GenericSnippetData(
                layoutConfig = layoutConfig
            )
        }

        override fun newArray(size: Int): Array<GenericSnippetData?> {
            return arrayOfNulls(size)
        }
    }
}
