/*
 * Holds the JSON-backed content and styling for one type-79 image-text snippet: a title, two
 * subtitles, left and right containers, a right title, click actions, and background, border,
 * gradient and selection colors. Gson fills the annotated properties, and the rest keep their
 * defaults unless set in code. The id property reads through to identifier. Equality and hashing
 * are written by hand over the same thirty properties, so two instances match only when every one
 * of them matches.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.GradientProvider
import java.io.Serializable

class V2ImageTextSnippetType79Data(
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("left_container")
    @Expose
    val leftContainer: LeftContainerData? = null,

    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainerData? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,

    @SerializedName(value = "identifier", alternate = ["id"])
    @Expose
    val identifier: String? = null,

    @SerializedName("selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null,

    @SerializedName("unselected_bg_color")
    @Expose
    val unselectedBgColor: ColorData? = null,

    @SerializedName("selected_border_color")
    @Expose
    val selectedBorderColor: ColorData? = null,

    @SerializedName("unselected_border_color")
    @Expose
    val unselectedBorderColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName(value = "stroke_width", alternate = ["border_width"])
    @Expose
    var strokeWidth: Int? = null,

    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,

    @SerializedName("gradient_data")
    @Expose
    override var gradientColorData: GradientColorData? = null,

    @SerializedName("left_button")
    @Expose
    val leftButton: ButtonData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("should_top_align_right_button")
    @Expose
    var shouldTopAlignRightButton: Boolean? = null,

    @SerializedName("should_top_align_right_title")
    @Expose
    var shouldTopAlignRightTitle: Boolean? = null,

    @SerializedName("right_button_drawable_padding")
    @Expose
    val rightButtonDrawablePadding: Int? = null,

    val isSelectionDisabled: Boolean? = null,
    val layoutConfigData: LayoutConfigData? = null,

    val shouldShowRightButtonLoader: Boolean? = false,

    @SerializedName("group_id")
    @Expose
    val groupId: String? = null,

    val sectionId: Int? = null,
    val postBody: String? = null,
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, SpanLayoutHolder, SelectableData,
ClickActionProvider,
    IconTagProvider, ClickActionProvider2, GradientProvider
{

    // This is read from identifier on each access, so it reflects whichever of "identifier" or
    // "id" was parsed. It is null when neither was present.
    override val id: String?
        get() = identifier

    // The method compares the properties one by one and returns false at the first difference. A
    // property left out here is ignored by equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, and null, return false here, before any property is read.
        if (other !is V2ImageTextSnippetType79Data) return false
        val otherData = other as V2ImageTextSnippetType79Data?
        if (titleData != otherData!!.titleData) return false
        if (subtitleData != otherData.subtitleData) return false
        if (subtitle2Data != otherData.subtitle2Data) return false
        // Nested values such as the containers and TextData use their own equals, so equality goes
        // only as deep as those classes define it.
        if (leftContainer != otherData.leftContainer) return false
        if (rightContainer != otherData.rightContainer) return false
        if (rightTitle != otherData.rightTitle) return false
        if (clickAction != otherData.clickAction) return false
        // List equality compares elements in order, so the same actions in a different order make
        // the items unequal.
        if (secondaryClickActions != otherData.secondaryClickActions) return false
        if (bgColor != otherData.bgColor) return false
        if (snippetBgColor != otherData.snippetBgColor) return false
        if (identifier != otherData.identifier) return false
        if (selectedBgColor != otherData.selectedBgColor) return false
        if (unselectedBgColor != otherData.unselectedBgColor) return false
        if (selectedBorderColor != otherData.selectedBorderColor) return false
        if (unselectedBorderColor != otherData.unselectedBorderColor) return false
        // Nullable Int values are compared by value, so two parsed 8s are equal, and null equals
        // only null.
        if (cornerRadius != otherData.cornerRadius) return false
        if (strokeWidth != otherData.strokeWidth) return false
        if (isSelected != otherData.isSelected) return false
        if (gradientColorData != otherData.gradientColorData) return false
        if (leftButton != otherData.leftButton) return false
        if (borderColor != otherData.borderColor) return false
        if (shouldTopAlignRightButton != otherData.shouldTopAlignRightButton) return false
        if (shouldTopAlignRightTitle != otherData.shouldTopAlignRightTitle) return false
        if (rightButtonDrawablePadding != otherData.rightButtonDrawablePadding) return false
        if (isSelectionDisabled != otherData.isSelectionDisabled) return false
        if (layoutConfigData != otherData.layoutConfigData) return false
        // The default is false, so an explicit null in code makes two otherwise identical items
        // unequal here and gives them different hashes.
        if (shouldShowRightButtonLoader != otherData.shouldShowRightButtonLoader) return false
        if (groupId != otherData.groupId) return false
        if (sectionId != otherData.sectionId) return false
        // Reaching this line means the twenty-nine earlier properties all matched, so postBody
        // alone decides the result.
        return if (postBody != otherData.postBody) false else true
    }

    // The method folds the same thirty properties, in the same order as equals, with the
    // multiply-by-31 scheme. Equal instances therefore hash equally, and a null property
    // contributes 0.
    override fun hashCode(): Int {
        var result = 0
        // Starting from 0, this step leaves only the title hash h. Each of the 29 later steps
        // multiplies by 31, so an item with only a title hashes to h times 31 to the 29th,
        // wrapping on Int overflow.
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (leftContainer?.hashCode() ?: 0)
        result = 31 * result + (rightContainer?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (selectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (selectedBorderColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedBorderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (leftButton?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (shouldTopAlignRightButton?.hashCode() ?: 0)
        result = 31 * result + (shouldTopAlignRightTitle?.hashCode() ?: 0)
        result = 31 * result + (rightButtonDrawablePadding?.hashCode() ?: 0)
        result = 31 * result + (isSelectionDisabled?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (shouldShowRightButtonLoader?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (postBody?.hashCode() ?: 0)
        return result
    }

    // Several labels differ from the property names: snippetBGColor, id, unSelectedBgColor,
    // unSelectedBorderColor and buttonLeft. Search output by these labels.
    override fun toString(): String {
        return "V2ImageTextSnippetType79Data(titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, leftContainer=$leftContainer, rightContainer=$rightContainer, rightTitle=$rightTitle, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, bgColor=$bgColor, snippetBGColor=$snippetBgColor, id=$identifier, selectedBgColor=$selectedBgColor, unSelectedBgColor=$unselectedBgColor, selectedBorderColor=$selectedBorderColor, unSelectedBorderColor=$unselectedBorderColor, cornerRadius=$cornerRadius, strokeWidth=$strokeWidth, isSelected=$isSelected, gradientColorData=$gradientColorData, buttonLeft=$leftButton, borderColor=$borderColor, shouldTopAlignRightButton=$shouldTopAlignRightButton, shouldTopAlignRightTitle=$shouldTopAlignRightTitle, rightButtonDrawablePadding=$rightButtonDrawablePadding, isSelectionDisabled=$isSelectionDisabled, layoutConfigData=$layoutConfigData, shouldShowRightButtonLoader=$shouldShowRightButtonLoader, groupId=$groupId, sectionId=$sectionId, postBody=$postBody)"
    }
}
