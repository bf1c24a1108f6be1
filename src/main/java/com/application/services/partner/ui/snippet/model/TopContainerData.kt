/*
 * Holds a card or accordion header's eleven server fields and moves them through a Parcel.
 * writeToParcel writes every field with writeValue in constructor order. createFromParcel reads
 * eleven values back with the class loader and casts each by position to its field's type. Adding,
 * removing or reordering a field needs the same change in both the write list and the read list.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The header of a server card or accordion: image, title, description, subtitle, a tag beside the
 * title, icons, its border and background, a separator under it and what a tap does.
 */
class TopContainerData(
    @Expose @SerializedName(value = "image", alternate = ["image_config"]) val imageConfig: ZMImageConfig? = null,
    @Expose @SerializedName("title") val titleConfig: ZMTextConfig? = null,
    @Expose @SerializedName("description") val descriptionConfig: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitleConfig: ZMTextConfig? = null,
    @Expose @SerializedName(value = "right_tag_text", alternate = ["tag"]) val rightTagText: ZMTextConfig? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconConfig? = null,
    @Expose @SerializedName(value = "icon", alternate = ["right_icon"]) val iconConfig: IconConfig? = null,
    @Expose @SerializedName(value = "click_action", alternate = ["clickAction"]) val clickAction: ClickActionData? = null,
    @Expose @SerializedName("has_border") val hasBorder: Boolean? = null,
    @Expose @SerializedName("bg_color_config") val bgColorConfig: ColorConfig? = null,
    @Expose @SerializedName("separator") val separatorConfig: SeparatorConfig? = null
) : BaseSnippetConfig(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each entry with its kind, so a null field comes back null and hasBorder
        // comes back null, true or false. Each non-null field must be a type writeValue can write,
        // such as a Parcelable, or the call throws.
        for (value in listOf(imageConfig, titleConfig, descriptionConfig, subtitleConfig, rightTagText, leftIcon, iconConfig,
            clickAction, hasBorder, bgColorConfig, separatorConfig)) parcel.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<TopContainerData> {
        /**
         * readValue uses this loader to find the classes of the Parcelable fields.
         */
        private val loader = TopContainerData::class.java.classLoader

        /**
         * The reads are positional: the ninth value read is hasBorder, and the eleventh is
         * separatorConfig. If the write list and this list ever differ in order, a cast here fails
         * with ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel) = TopContainerData(
            parcel.readValue(loader) as ZMImageConfig?,
            parcel.readValue(loader) as ZMTextConfig?,
            parcel.readValue(loader) as ZMTextConfig?,
            parcel.readValue(loader) as ZMTextConfig?,
            parcel.readValue(loader) as ZMTextConfig?,
            parcel.readValue(loader) as IconConfig?,
            parcel.readValue(loader) as IconConfig?,
            parcel.readValue(loader) as ClickActionData?,
            parcel.readValue(loader) as Boolean?,
            parcel.readValue(loader) as ColorConfig?,
            parcel.readValue(loader) as SeparatorConfig?
        )

        override fun newArray(size: Int): Array<TopContainerData?> = arrayOfNulls(size)
    }
}
