/*
 * Describes one card snippet parsed from JSON: an image, a title with four subtitles, a top-left
 * tag, top and bottom tag lists, a background colour, a nested bottom container, and a primary
 * plus secondary click actions. Gson maps each @SerializedName key onto its constructor property.
 * Five of these properties override supertype members, and the rest stay private to this class.
 * equals, hashCode and toString walk the same fourteen properties in the same order, so instances
 * compare by content. The nested V3Type40BottomLeftContainerData supports this with its own value
 * equality.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Some keys differ from the property names: subtitle1 fills subtitleData and bottom_container
 * fills bottomLeftContainerData. shouldAddMargin is a nullable Boolean, so a missing key gives
 * null rather than false, and equals keeps null and false apart.
 */
class V3ImageTextSnippetDataType40(
    @Expose
    @SerializedName("image")
    private val image: ImageData2? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null,

    @Expose
    @SerializedName("subtitle3")
    private val subtitle3Data: TextData2? = null,

    @Expose
    @SerializedName("subtitle4")
    private val subtitle4Data: TextData2? = null,

    @Expose
    @SerializedName("should_add_margin")
    private val shouldAddMargin: Boolean? = null,

    @Expose
    @SerializedName("top_left_tag")
    private val topLeftTag: TagData? = null,

    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_container")
    private val bottomLeftContainerData: V3Type40BottomLeftContainerData? = null,

    @Expose
    @SerializedName("top_tags")
    private val topTags: List<TagData>? = null,

    @Expose
    @SerializedName("bottom_tags")
    private val bottomTags: List<TagData>? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), ClickActionProvider2, RecyclerItemData, SpanLayoutHolder {



    // Checks every declared property, and no state in InteractiveBaseSnippetData, since
    // super.equals is not called. Lists compare element by element in order, so the same tags in a
    // different order make two instances unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType40) return false

        if (image != other.image) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (shouldAddMargin != other.shouldAddMargin) return false
        if (topLeftTag != other.topLeftTag) return false
        if (bgColor != other.bgColor) return false
        if (bottomLeftContainerData != other.bottomLeftContainerData) return false
        if (topTags != other.topTags) return false
        if (bottomTags != other.bottomTags) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    // Combines the properties as 31 * result + hash in the order equals checks them, with null
    // contributing 0 and lists hashing by their elements in order. With only shouldAddMargin =
    // true, the running value is 1231 after that step. It is then multiplied by 31 seven more
    // times, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (shouldAddMargin?.hashCode() ?: 0)
        result = 31 * result + (topLeftTag?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftContainerData?.hashCode() ?: 0)
        result = 31 * result + (topTags?.hashCode() ?: 0)
        result = 31 * result + (bottomTags?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    // Prints every property through its own toString, so nested tags, actions and the bottom
    // container appear in full.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType40(" +
                "image=$image, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, " +
                "subtitle3Data=$subtitle3Data, " +
                "subtitle4Data=$subtitle4Data, " +
                "shouldAddMargin=$shouldAddMargin, " +
                "topLeftTag=$topLeftTag, " +
                "bgColor=$bgColor, " +
                "bottomLeftContainerData=$bottomLeftContainerData, " +
                "topTags=$topTags, " +
                "bottomTags=$bottomTags, " +
                "clickAction=$clickAction," +
                " secondaryClickActions=$secondaryClickActions" +
                ")"
    }
}
