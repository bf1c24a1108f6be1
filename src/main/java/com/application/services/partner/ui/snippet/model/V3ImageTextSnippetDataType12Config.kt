/*
 * Turns a parsed snippet payload (an id, two text configs and one image config) into a single row
 * item for a list, and lets that payload travel across Android Parcels. getVRData converts each
 * optional config into its display data and bundles it with layout spacing built from margin and
 * padding. writeToParcel and the CREATOR companion must agree on one field order: id first, then
 * title1, subtitle1 and image1, each preceded by a presence int.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetDataProvider
import com.application.services.partner.ui.viewrenderers.V3ImageTextSnippetType12RVData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class V3ImageTextSnippetDataType12Config(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("title1") private val title1Data: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1Data: ZMTextConfig? = null,
    @Expose @SerializedName("image1") private val image1Data: ZMImageConfig? = null,
) : BaseSnippetConfig(), SnippetDataProvider, Parcelable {

    override suspend fun getVRData(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetLayoutConfig: SnippetLayoutConfigData?,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        // Each null config stays null here, so the row item gets null for any piece the payload
        // omitted and the call still returns.
        val title1 = title1Data?.getTextData()
        val subtitle1 = subtitle1Data?.getTextData()
        val image1 = image1Data?.toImageData()
        // margin and padding are not declared in this class; they are combined here into the
        // container layout data for the row.
        val zmContainerData = ZMInsetConfig.toLayoutConfigData(margin, padding)
        // The result is always a list holding exactly this one item, whichever fields are null.
        return buildList { add(V3ImageTextSnippetType12RVData(id = id, title1 = title1, subtitle1 = subtitle1, image1Data = image1, layoutConfigData = zmContainerData)) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality compares only the four constructor fields, so two configs that differ only in
     * margin or padding still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType12Config) return false

        if (id != other.id) return false
        if (title1Data != other.title1Data) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (image1Data != other.image1Data) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31 and counts null as 0. For example, id "a" with
        // every other field null gives 97 * 31^3 = 2,889,727, and all fields null gives 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (image1Data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3ImageTextSnippetDataType12Config(id=$id, title1Data=$title1Data, subtitle1Data=$subtitle1Data, image1Data=$image1Data)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0 marks an absent config, and a 1 comes before its serialized form. createFromParcel
        // reads this marker first, so these blocks must stay in the same order as its reads.
        if (title1Data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title1Data.writeToParcel(parcel, flags)
        }
        if (subtitle1Data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle1Data.writeToParcel(parcel, flags)
        }
        if (image1Data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image1Data.writeToParcel(parcel, flags)
        }
    }

    /**
     * Android looks up the creator of a Parcelable by the name CREATOR, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<V3ImageTextSnippetDataType12Config> {
        override fun createFromParcel(parcel: Parcel): V3ImageTextSnippetDataType12Config {
            return V3ImageTextSnippetDataType12Config(
                id = parcel.readString(),
                title1Data = if (parcel.readInt() == 0) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                subtitle1Data = if (parcel.readInt() == 0) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                image1Data = if (parcel.readInt() == 0) null else ZMImageConfig.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<V3ImageTextSnippetDataType12Config?> {
            return arrayOfNulls(size)
        }
    }
}
