/*
 * Holds the content and styling of one image-text snippet, filled by Gson from the JSON keys named
 * in @SerializedName and otherwise set in code. It fits into the list and snippet framework
 * through the interfaces it implements, overriding their properties to supply the background,
 * click action, spacing and secondary actions. equals, hashCode and toString are written by hand
 * over the same 23 constructor properties, so instances with equal content compare equal, as a
 * data class would.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.ClickTrackingProvider
import com.zomato.ui.lib.data.SnippetDataProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * spacingConfiguration, cornerRadiusModel, hasElevation, cornerRadius and layoutConfigData carry
 * no Gson annotations, so they get no JSON key name of their own and are set in code.
 * shouldStickOnTop defaults to false while every other flag defaults to null, and equals treats
 * false and null as different values.
 */
class V2ImageTextSnippetDataType59(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitleData: TextData? = null,
    @Expose
    @SerializedName("top_image")
    val topImageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("icon")
    val rightIcon1: IconData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon2: IconData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("button2")
    val button2Data: ButtonData? = null,
    @Expose
    @SerializedName("should_stick_on_top")
    val shouldStickOnTop: Boolean? = false,
    @Expose
    @SerializedName("should_remove_end_padding")
    val shouldRemoveEndPadding: Boolean? = null,
    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("sticky_view")
    val stickyViewData: SnippetResponseData? = null,
    override val spacingConfiguration: SpacingConfig? = null,
    val cornerRadiusModel: CornerRadiusData? = null,
    @Expose
    @SerializedName("should_show_margin")
    var shouldShowMargin: Boolean? = null,
    val hasElevation: Boolean? = null,
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = null
) :
    InteractiveBaseSnippetData(),
    RecyclerItemData,
    BgColorProvider,
    ClickActionProvider,
    SpanLayoutHolder,
    BgColorProvider2,
    SpacingProvider,
    ClickTrackingProvider,
    SnippetDataProvider {

    // Always returns true for every instance, whatever its properties hold.
    override fun disableClickTracking() = true

    // Value equality over all 23 constructor properties, each compared with ==, so nested models
    // use their own equals and two nulls match. super.equals is never called, so state held only
    // in InteractiveBaseSnippetData plays no part. Because bgColor, gradientColorData,
    // shouldShowMargin and layoutConfigData are var, reassigning one of them changes the result.
    override fun equals(other: Any?): Boolean {
        // The same reference matches without the field-by-field check.
        if (this === other) return true
        // Rejects null and any object of another type.
        if (other !is V2ImageTextSnippetDataType59) return false

        return titleData == other.titleData &&
            subtitleData == other.subtitleData &&
            imageData == other.imageData &&
            rightTitleData == other.rightTitleData &&
            topImageData == other.topImageData &&
            clickAction == other.clickAction &&
            bgColor == other.bgColor &&
            borderColor == other.borderColor &&
            rightIcon1 == other.rightIcon1 &&
            rightIcon2 == other.rightIcon2 &&
            buttonData == other.buttonData &&
            button2Data == other.button2Data &&
            shouldStickOnTop == other.shouldStickOnTop &&
            shouldRemoveEndPadding == other.shouldRemoveEndPadding &&
            gradientColorData == other.gradientColorData &&
            stickyViewData == other.stickyViewData &&
            spacingConfiguration == other.spacingConfiguration &&
            cornerRadiusModel == other.cornerRadiusModel &&
            shouldShowMargin == other.shouldShowMargin &&
            hasElevation == other.hasElevation &&
            cornerRadius == other.cornerRadius &&
            secondaryClickActions == other.secondaryClickActions &&
            layoutConfigData == other.layoutConfigData
    }

    // Combines the same 23 properties in the same order as equals, so objects that are equal get
    // equal hashes as long as the nested models keep their own equals and hashCode consistent.
    // Each step computes result = 31 * result + fieldHash, and a null field counts as 0. For
    // example, a titleData hash of 2 and a subtitleData hash of 3 give 31 * 2 + 3 = 65 after two
    // steps. Int arithmetic wraps on overflow, which only scrambles the value further.
    override fun hashCode(): Int {
        // Starts from titleData's hash, or 0 when it is null, with no separate seed.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (rightTitleData?.hashCode() ?: 0)
        result = 31 * result + (topImageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (rightIcon1?.hashCode() ?: 0)
        result = 31 * result + (rightIcon2?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (button2Data?.hashCode() ?: 0)
        result = 31 * result + (shouldStickOnTop?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveEndPadding?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (stickyViewData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (cornerRadiusModel?.hashCode() ?: 0)
        result = 31 * result + (shouldShowMargin?.hashCode() ?: 0)
        result = 31 * result + (hasElevation?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        // secondaryClickActions hashes as a List, so both the order of the elements and each
        // element's hash count.
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        return result
    }

    // Lists the 23 properties in declaration order as name=value pairs. Each value comes from its
    // own toString, and null prints as null, so nested models can make the string long.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType59(" +
            "titleData=$titleData, " +
            "subtitleData=$subtitleData, " +
            "imageData=$imageData, " +
            "rightTitleData=$rightTitleData, " +
            "topImageData=$topImageData, " +
            "clickAction=$clickAction, " +
            "bgColor=$bgColor, " +
            "borderColor=$borderColor, " +
            "rightIcon1=$rightIcon1, " +
            "rightIcon2=$rightIcon2, " +
            "buttonData=$buttonData, " +
            "button2Data=$button2Data, " +
            "shouldStickOnTop=$shouldStickOnTop, " +
            "shouldRemoveEndPadding=$shouldRemoveEndPadding, " +
            "gradientColorData=$gradientColorData, " +
            "stickyViewData=$stickyViewData, " +
            "spacingConfiguration=$spacingConfiguration, " +
            "cornerRadiusModel=$cornerRadiusModel, " +
            "shouldShowMargin=$shouldShowMargin, " +
            "hasElevation=$hasElevation, " +
            "cornerRadius=$cornerRadius, " +
            "secondaryClickActions=$secondaryClickActions, " +
            "layoutConfigData=$layoutConfigData" +
            ")"
    }
}
