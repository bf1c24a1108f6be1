/*
 * Describes one image-and-text snippet as read from JSON by Gson, plus extra layout settings the
 * client fills in itself. Each field with @SerializedName maps to one JSON key, while fields
 * without it hold client-side values such as minimum line counts and title padding. The
 * hand-written equals, hashCode and toString all cover the same constructor properties. Two items
 * therefore compare equal exactly when those properties match, whatever their visibleCards or any
 * state inherited from InteractiveBaseSnippetData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AddDisputeAction
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. An
 * instance built that way starts with shouldTagInvisible true, each min-lines value at
 * Int.MIN_VALUE and title padding with a micro bottom margin. removeElevation accepts either
 * remove_elevation or should_hide_shadow as its JSON key.
 */
class V2ImageTextSnippetDataType19(
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("tag")
    @Expose
    override val tagData: TagData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData? = null,

    @SerializedName(value = "remove_elevation", alternate = ["should_hide_shadow"])
    @Expose
    val removeElevation: Boolean? = null,

    @SerializedName("should_hide_border")
    @Expose
    val removeBorder: Boolean? = null,

    @SerializedName("remove_corner_radius")
    @Expose
    val removeCornerRadius: Boolean? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("elevation")
    val elevation: Int? = null,

    @Expose
    @SerializedName("overlay_container")
    val overlayContainerData: OverlayContainerData? = null,

    var shouldTagInvisible: Boolean = true,

    var titleMinLines:Int = Int.MIN_VALUE,

    var subtitleMinLines:Int = Int.MIN_VALUE,

    var subtitle2MinLines:Int = Int.MIN_VALUE,

    val bottomTagRadiusEqualToHeight: Boolean? = null,

    val bottomTagMultiTagViewTagType:Int? = null,

    val titlePaddingLayoutConfigData :LayoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_micro),

    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
    BgColorProvider2,
    RecyclerItemData,
    SpanLayoutHolder,
    AddDisputeAction,
    ClickActionProvider2,
    SpanCountProvider {

    /** How many cards fit across the screen; the list's default when the server gives none. */
    @SerializedName("visible_cards")
    @Expose
    val visibleCards: Float? = null

    // Holds the images of an overlay container. It is Serializable and carries tracking data from
    // BaseTrackingData, but its equality and hash depend on images alone.
    class OverlayContainerData(
        @SerializedName("images")
        @Expose
        var images: List<ImageData>? = null
    ): BaseTrackingData(), Serializable {
        /**
         * Two overlays are equal when their image lists are equal under List equality, or when
         * both lists are null. Inherited tracking fields are not compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OverlayContainerData) return false

            if (images != other.images) return false

            return true
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, which matches equals treating two null lists as equal.
            return images?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OverlayContainerData(images=$images)"
        }
    }

    // Compares every constructor property in declaration order and stops at the first difference.
    // The other object must be a V2ImageTextSnippetDataType19 or a subclass. visibleCards is not
    // compared, so items that differ only there are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType19) return false

        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (tagData != other.tagData) return false
        if (clickAction != other.clickAction) return false
        if (bottomImageData != other.bottomImageData) return false
        if (removeElevation != other.removeElevation) return false
        if (removeBorder != other.removeBorder) return false
        if (removeCornerRadius != other.removeCornerRadius) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false
        if (elevation != other.elevation) return false
        if (overlayContainerData != other.overlayContainerData) return false
        if (shouldTagInvisible != other.shouldTagInvisible) return false
        if (titleMinLines != other.titleMinLines) return false
        if (subtitleMinLines != other.subtitleMinLines) return false
        if (subtitle2MinLines != other.subtitle2MinLines) return false
        if (bottomTagRadiusEqualToHeight != other.bottomTagRadiusEqualToHeight) return false
        if (bottomTagMultiTagViewTagType != other.bottomTagMultiTagViewTagType) return false
        if (titlePaddingLayoutConfigData != other.titlePaddingLayoutConfigData) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    // Folds the same properties as equals into one Int with the usual multiply-by-31 step, so
    // equal items always hash alike.
    override fun hashCode(): Int {
        // Each nullable property adds 0 when it is null.
        var result = subtitleData?.hashCode() ?: 0
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bottomImageData?.hashCode() ?: 0)
        result = 31 * result + (removeElevation?.hashCode() ?: 0)
        result = 31 * result + (removeBorder?.hashCode() ?: 0)
        result = 31 * result + (removeCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // Nullable Ints are added by value rather than through hashCode. For example, starting
        // from result r, cornerRadius 8 and elevation 2 give 31 * (31 * r + 8) + 2.
        result = 31 * result + (cornerRadius ?: 0)
        result = 31 * result + (elevation ?: 0)
        result = 31 * result + (overlayContainerData?.hashCode() ?: 0)
        // shouldTagInvisible adds Boolean's hash code, which is 1231 for true and 1237 for false.
        result = 31 * result + shouldTagInvisible.hashCode()
        // The min-lines values are added directly. With the Int.MIN_VALUE default the sums
        // overflow and wrap, which changes only the hash value and not its consistency with
        // equals.
        result = 31 * result + titleMinLines
        result = 31 * result + subtitleMinLines
        result = 31 * result + subtitle2MinLines
        result = 31 * result + (bottomTagRadiusEqualToHeight?.hashCode() ?: 0)
        result = 31 * result + (bottomTagMultiTagViewTagType?.hashCode() ?: 0)
        result = 31 * result + titlePaddingLayoutConfigData.hashCode()
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    // Lists the same properties as equals, so visibleCards and inherited state never appear in
    // this text.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType19(subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, titleData=$titleData, imageData=$imageData, tagData=$tagData, clickAction=$clickAction, bottomImageData=$bottomImageData, removeElevation=$removeElevation, removeBorder=$removeBorder, removeCornerRadius=$removeCornerRadius, secondaryClickActions=$secondaryClickActions, cornerRadius=$cornerRadius, elevation=$elevation, overlayContainerData=$overlayContainerData, shouldTagInvisible=$shouldTagInvisible, titleMinLines=$titleMinLines, subtitleMinLines=$subtitleMinLines, subtitle2MinLines=$subtitle2MinLines, bottomTagRadiusEqualToHeight=$bottomTagRadiusEqualToHeight, bottomTagMultiTagViewTagType=$bottomTagMultiTagViewTagType, titlePaddingLayoutConfigData=$titlePaddingLayoutConfigData, spanLayoutConfig=$spanLayoutConfig)"
    }
}
