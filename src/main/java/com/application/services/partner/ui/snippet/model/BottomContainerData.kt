/*
 * Holds a server footer container, turns it into a TitleData list row, and parcels itself by hand.
 * equals, hashCode and the parcel cover only the six constructor fields; the margin and padding
 * that toBottomItem reads are not among them.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The footer of a server card or header: image, title, subtitle, a start icon, a button and what a tap does. */
class BottomContainerData(
    @Expose @SerializedName("image") val image: ZMImageConfig? = null,
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @Expose @SerializedName(value = "start_icon", alternate = ["left_icon"]) val startIcon: IconConfig? = null,
    @Expose @SerializedName(value = "action_button", alternate = ["button"]) val actionButton: ZMButtonConfig? = null,
    @Expose @SerializedName(value = "click_action", alternate = ["clickAction"]) val clickAction: ClickActionData? = null
) : BaseSnippetConfig(), Parcelable {

    /** The container as one list row: its title over its subtitle on its background, a tap doing its click action. */
    suspend fun toBottomItem(markdownParser: MarkdownParser): TitleData = TitleData(
        title = title?.getTextDataOrMarkdown(markdownParser),
        subtitle = subtitle?.getTextDataOrMarkdown(markdownParser),
        bgConfigData = resolveBgConfig(null),
        layoutConfigData = ZMInsetConfig.toLayoutConfigData(margin, padding),
        clickAction = clickAction
    )

    /**
     * Equality compares the six constructor values field by field, each with its own equals.
     * Footers parsed separately therefore match only if their nested configs compare by content.
     */
    override fun equals(other: Any?): Boolean = other is BottomContainerData && image == other.image &&
        title == other.title && subtitle == other.subtitle && startIcon == other.startIcon &&
        actionButton == other.actionButton && clickAction == other.clickAction

    /**
     * Hashing a list of the same six values keeps hashCode in step with equals. List.hashCode
     * folds in each element's hash in order, counting null as 0.
     */
    override fun hashCode(): Int = listOf(image, title, subtitle, startIcon, actionButton, clickAction).hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue puts a type tag before each value, null included. createFromParcel must read
        // them back in this order: image, title, subtitle, start icon, button, click action.
        for (value in listOf(image, title, subtitle, startIcon, actionButton, clickAction)) parcel.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<BottomContainerData> {
        /**
         * readValue uses this one loader to find the class of each tagged value in all six reads.
         */
        private val loader = BottomContainerData::class.java.classLoader

        /**
         * Each cast matches its write slot; a value read into the wrong slot fails its cast with a
         * ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel) = BottomContainerData(
            parcel.readValue(loader) as ZMImageConfig?,
            parcel.readValue(loader) as ZMTextConfig?,
            parcel.readValue(loader) as ZMTextConfig?,
            parcel.readValue(loader) as IconConfig?,
            parcel.readValue(loader) as ZMButtonConfig?,
            parcel.readValue(loader) as ClickActionData?
        )

        override fun newArray(size: Int): Array<BottomContainerData?> = arrayOfNulls(size)
    }
}
