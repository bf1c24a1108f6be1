/*
 * Describes one selectable form item, with title, subtitle, selected and disabled state, identity
 * and an item config. Gson fills it from the JSON keys named in SerializedName, and Android passes
 * it between components as a Parcelable. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order straight into the constructor. The
 * two methods therefore share one wire layout, and any change to one must be mirrored in the
 * other.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.SnippetItemConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * snippetItemConfig is the only parameter without a default, so Kotlin callers must always pass
 * it, even as null; the others fall back to null or false.
 */
data class FormElementSelectionType1ItemConfig(

    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("subtitle") @Expose val subtitle: ZMTextConfig? = null,
    @SerializedName("is_selected") @Expose val isSelected: Boolean = false,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean = false,
    @SerializedName("identity") @Expose val identity: IdentityConfig? = null,
    @SerializedName("config") @Expose val snippetItemConfig: SnippetItemConfig?,

    ) : BaseSnippetConfig(), Parcelable
{
    // Each nullable object is written as a presence flag followed by its own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        // Booleans go out as 1 or 0 with no presence flag because they can't be null; the reader
        // treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isDisabled) 1 else 0)
        if (identity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            identity.writeToParcel(parcel, flags)
        }
        if (snippetItemConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            snippetItemConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormElementSelectionType1ItemConfig>
    {
        override fun createFromParcel(parcel: Parcel): FormElementSelectionType1ItemConfig
        {
            // Kotlin evaluates these arguments left to right, so each readInt takes the next flag
            // in write order. For a null title and a set subtitle, the parcel holds 0, then 1
            // followed by the subtitle's own data.
            return FormElementSelectionType1ItemConfig(
                if (parcel.readInt() == 0) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else IdentityConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) SnippetItemConfig.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<FormElementSelectionType1ItemConfig?>
        {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String
    {
        return "FormElementSelectionType1ItemConfig(" +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "isSelected=$isSelected, " +
                "isDisabled=$isDisabled, " +
                "identity=$identity, " +
                "snippetItemConfig=$snippetItemConfig)"
    }


}
