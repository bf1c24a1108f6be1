/*
 * Models a selectable image-and-text row with a checkbox, decoded from JSON by Gson or built in
 * code through the all-default constructor. separatorConfigData, layoutConfigData,
 * spacingConfiguration and shouldTitleSubtitleLayoutWrapContent carry no JSON annotations, unlike
 * the other properties. checkedData and uncheckedData nest further instances of this same class,
 * one per checkbox state. equals, hashCode and toString are written by hand over the same 25
 * properties, so a new property must be added to all three for them to stay consistent.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * The overridden properties (titleData, subtitleData, bgColor, clickAction, spacingConfiguration,
 * secondaryClickActions) are what the implemented interfaces and base class read; several are var,
 * so a view can change them after parsing.
 */
class ImageTextCheckBox3Data(
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    val itemId: String? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData2? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData2? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("should_force_hide_ripple")
    @Expose
    var shouldForceHideRipple: Boolean? = null,
    @SerializedName("should_center_align_images")
    @Expose
    var shouldCenterAlignImages: Boolean? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButtonData: ButtonData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,
    @SerializedName("border_width")
    @Expose
    val borderWidth: Int? = null,
    val separatorConfigData: LayoutConfigData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("checked_data")
    @Expose
    val checkedData: ImageTextCheckBox3Data? = null,
    @SerializedName("unchecked_data")
    @Expose
    val uncheckedData: ImageTextCheckBox3Data? = null,
    override val spacingConfiguration: SpacingConfig2? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>?=null,
    var shouldTitleSubtitleLayoutWrapContent: Boolean? = null,
    @SerializedName("guideline_spacing")
    @Expose
    var guidelineSpacing: Float? = null,
    @SerializedName("should_reduce_vertical_spacing")
    @Expose
    var shouldReduceVerticalSpacing: Boolean? = null
) : InteractiveBaseSnippetData(), BgColorProvider, SpanLayoutHolder, BgColorProvider2, RecyclerItemData,
    SpacingProvider {

    // Returns itemId, which was read from either the "id" or the "identifier" key; it is a plain
    // function, separate from the getItemId accessor Kotlin generates.
    fun getId() = itemId

    // Compares only the properties declared here, never calling super.equals, so any state held in
    // InteractiveBaseSnippetData plays no part in equality.
    override fun equals(other: Any?): Boolean {
        // Same instance is equal without checking any property.
        if (this === other) return true
        // The class is not open, so this check admits only ImageTextCheckBox3Data itself, never a
        // subclass.
        if (other !is ImageTextCheckBox3Data) return false

        // Each != calls the property's own equals and treats two nulls as equal, so an absent
        // value only matches another absent value.
        if (itemId != other.itemId) return false
        if (leftImage != other.leftImage) return false
        if (leftIcon != other.leftIcon) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (topSeparator != other.topSeparator) return false
        if (bgColor != other.bgColor) return false
        if (shouldForceHideRipple != other.shouldForceHideRipple) return false
        if (shouldCenterAlignImages != other.shouldCenterAlignImages) return false
        if (borderColor != other.borderColor) return false
        if (clickAction != other.clickAction) return false
        // Whether two rows count as equal depends on CheckBoxData's own equals.
        if (checkBoxData != other.checkBoxData) return false
        if (bottomButtonData != other.bottomButtonData) return false
        if (cornerRadius != other.cornerRadius) return false
        if (borderWidth != other.borderWidth) return false
        if (separatorConfigData != other.separatorConfigData) return false
        if (layoutConfigData != other.layoutConfigData) return false
        // Recurses into the nested instance's equals, so the comparison descends through as many
        // checked/unchecked levels as exist.
        if (checkedData != other.checkedData) return false
        if (uncheckedData != other.uncheckedData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        // List equality is element by element and order matters: the same actions in a different
        // order make the rows unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (shouldTitleSubtitleLayoutWrapContent != other.shouldTitleSubtitleLayoutWrapContent) return false
        if (guidelineSpacing != other.guidelineSpacing) return false
        if (shouldReduceVerticalSpacing != other.shouldReduceVerticalSpacing) return false

        // Reached only when all 25 properties matched.
        return true
    }

    // Folds the same 25 properties in the same order that equals compares them, so equal instances
    // yield equal hashes; several properties are var, and changing one changes the hash, so an
    // instance should not be mutated while it is a key in a HashMap or HashSet.
    override fun hashCode(): Int {
        // Seeds with itemId's hash, or 0 when it is null; an instance with every property null
        // hashes to 0.
        var result = itemId?.hashCode() ?: 0
        // Each step computes 31 times the running value plus the next hash, with null counted as
        // 0; e.g. running value 1 and next hash 2 give 31*1+2 = 33, and Int overflow simply wraps.
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (topSeparator?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (shouldForceHideRipple?.hashCode() ?: 0)
        result = 31 * result + (shouldCenterAlignImages?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (checkBoxData?.hashCode() ?: 0)
        result = 31 * result + (bottomButtonData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        result = 31 * result + (separatorConfigData?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        // Recurses into the nested instance's hashCode, matching the recursive equals.
        result = 31 * result + (checkedData?.hashCode() ?: 0)
        result = 31 * result + (uncheckedData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        // List hashes depend on element order, mirroring the order-sensitive list comparison.
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (shouldTitleSubtitleLayoutWrapContent?.hashCode() ?: 0)
        result = 31 * result + (guidelineSpacing?.hashCode() ?: 0)
        result = 31 * result + (shouldReduceVerticalSpacing?.hashCode() ?: 0)
        return result
    }

    // Prints itemId under the label "id", and nested checkedData/uncheckedData print their full
    // contents recursively, so the output grows with nesting depth.
    override fun toString(): String {
        return "ImageTextCheckBox3Data(id=$itemId, leftImage=$leftImage, leftIcon=$leftIcon, titleData=$titleData, " +
                "subtitleData=$subtitleData, bottomSeparator=$bottomSeparator, " +
                "topSeparator=$topSeparator, bgColor=$bgColor, shouldForceHideRipple=$shouldForceHideRipple, " +
                "shouldCenterAlignImages=$shouldCenterAlignImages, borderColor=$borderColor, " +
                "clickAction=$clickAction, checkBoxData=$checkBoxData, bottomButtonData=$bottomButtonData, " +
                "cornerRadius=$cornerRadius, borderWidth=$borderWidth, " +
                "separatorConfigData=$separatorConfigData, layoutConfigData=$layoutConfigData, " +
                "checkedData=$checkedData, uncheckedData=$uncheckedData, spacingConfiguration=$spacingConfiguration, " +
                "secondaryClickActions=$secondaryClickActions, shouldTitleSubtitleLayoutWrapContent=$shouldTitleSubtitleLayoutWrapContent, " +
                "guidelineSpacing=$guidelineSpacing, shouldReduceVerticalSpacing=$shouldReduceVerticalSpacing)"
    }
}
