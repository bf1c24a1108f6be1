/*
 * Models an image snippet loaded by Gson: an image, a title and two subtitles, a top-left tag, a
 * gradient, a border, an overlay container, a centre icon, a corner radius and a click action. It
 * implements the click, background-colour and span-layout provider interfaces, so list and click
 * handling code can read it through those interfaces. equals, hashCode and toString are written by
 * hand over all thirteen constructor properties. This gives value equality, so two snippets with
 * the same content compare equal even when they are separate objects.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

class V3ImageTextSnippetDataType44(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData2? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagData? = null,
    @SerializedName("gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("border")
    @Expose
    val borderData: Border? = null,
    @SerializedName("overlay_container")
    @Expose
    val overlayContainer: OverlayContainer? = null,
    @SerializedName("icon")
    @Expose
    val centerIcon: IconData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
    ClickActionProvider2, RecyclerItemData,
    SpanLayoutHolder, SpanCountProvider,
    BgColorProvider2 {
    /**
     * Only the thirteen constructor properties are compared, and any state inherited from
     * InteractiveBaseSnippetData is ignored. gradientColorData and spanLayoutConfig are vars, so
     * assigning either one after creation can change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType44) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (topLeftTag != other.topLeftTag) return false
        if (gradientColorData != other.gradientColorData) return false
        if (borderData != other.borderData) return false
        if (overlayContainer != other.overlayContainer) return false
        if (centerIcon != other.centerIcon) return false
        // cornerRadius is a Float?, so Kotlin compares it with IEEE 754 rules. Null equals only
        // null.
        if (cornerRadius != other.cornerRadius) return false
        if (clickAction != other.clickAction) return false
        // List equality is element-wise and ordered, so the same actions in a different order make
        // the snippets unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, using 0 for
     * null, and Int overflow simply wraps. For example, if imageData hashes to 1 and titleData to
     * 2, the first two steps give 31 * 1 + 2 = 33. Because the two var fields feed in here,
     * reassigning one changes the hash of an object already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (topLeftTag?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (borderData?.hashCode() ?: 0)
        result = 31 * result + (overlayContainer?.hashCode() ?: 0)
        result = 31 * result + (centerIcon?.hashCode() ?: 0)
        // The boxed Float hash of cornerRadius is used here.
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }


    /**
     * Lists every constructor property in the same order as equals, which makes a logged mismatch
     * easy to match against the compared fields.
     */
    override fun toString(): String {
        return "V3ImageTextSnippetDataType44(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, topLeftTag=$topLeftTag, gradientColorData=$gradientColorData, borderData=$borderData, overlayContainer=$overlayContainer, centerIcon=$centerIcon, cornerRadius=$cornerRadius, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig)"
    }
}
