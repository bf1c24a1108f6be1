/*
 * Holds the parsed data for one type-30 image-text snippet. Gson fills the annotated constructor
 * properties from JSON keys such as "left_container" and "subtitle1", and views read them back
 * through the plain getters or the overridden provider interfaces. Most properties are private
 * vals, so only titleData, bgColor, parentId, spacingConfiguration and shouldAddShadow can change
 * after construction. equals, hashCode and toString are written by hand over the same 23
 * constructor properties, and every change to the property list must be made in all three.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ParentIdProvider
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.data.interfaces.ShadowProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

class V3ImageTextSnippetDataType30(
    @Expose @SerializedName("id") private val snippetId: String?,
    @Expose @SerializedName("left_container") private val leftContainerData: LeftContainerData? = null,
    @Expose @SerializedName("image") private val imageData: ImageData? = null,
    @Expose @SerializedName("rating_snippet") private val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("right_rating_snippet") private val rightRatingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("title") override var titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") private val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") private val subtitle5Data: TextData? = null,
    @Expose @SerializedName("stepper") private val stepperData: StepperData? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
    @Expose @SerializedName("left_button") private val leftButton: ButtonData? = null,
    @Expose @SerializedName("separator") private val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_inactive") private val isInactive: Boolean? = null,
    @Expose @SerializedName("border") private val snippetBorder: Border? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    override val secondaryClickActions: List<ActionItemData>?,
    override var parentId: String? = null,
    override var spacingConfiguration: SpacingConfig? = null,
    override var shouldAddShadow: Boolean? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, ShadowProvider, SpanLayoutHolder, ParentIdProvider,
    ClickActionProvider, SpacingProvider, SecondaryClickActionsProvider, BgColorProvider, TitleDataProvider {

    // Each of the four spacing overrides names SpacingProvider's version with
    // super<SpacingProvider>, choosing it over any same-named method from another supertype. Keep
    // all four in step if one changes.
    override fun getBottomSpacing(): Int {
        return super<SpacingProvider>.getBottomSpacing()
    }

    override fun getRightSpacing(): Int {
        return super<SpacingProvider>.getRightSpacing()
    }

    override fun getLeftSpacing(): Int {
        return super<SpacingProvider>.getLeftSpacing()
    }

    override fun getTopSpacing(): Int {
        return super<SpacingProvider>.getTopSpacing()
    }

    // The JSON "id" key is held as snippetId and exposed only through this getter. It is also the
    // first property compared by equals and hashCode.
    fun getId(): String? = snippetId


    fun getRatingData(): RatingSnippetItemData? = ratingData

    fun getRightRatingData(): RatingSnippetItemData? = rightRatingData

    fun getImageData(): ImageData? = imageData

    fun getSnippetBorder(): Border? = snippetBorder

    fun getSubtitle1Data(): TextData? = subtitle1Data

    fun getSubtitle2Data(): TextData? = subtitle2Data

    fun getSubtitle3Data(): TextData? = subtitle3Data

    fun getSubtitle4Data(): TextData? = subtitle4Data

    fun getSubtitle5Data(): TextData? = subtitle5Data

    fun getStepperData(): StepperData? = stepperData

    fun getRightButton(): ButtonData? = rightButton

    // Returns null, not false, when "is_inactive" was absent, so callers must decide how to treat
    // a missing flag.
    fun getIsInactive(): Boolean? = isInactive

    fun getLeftButton(): ButtonData? = leftButton

    fun getLeftContainerData(): LeftContainerData? = leftContainerData

    // Prints every constructor property. A null value appears as the text null, because string
    // templates render null that way, so the ?.toString() calls on the text fields give the same
    // output as plain templates.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType30(" +
                "id=$snippetId, " +
                "leftContainerData=$leftContainerData, " +
                "imageData=$imageData, " +
                "ratingData=$ratingData, " +
                "rightRatingData=$rightRatingData, " +
                "titleData=${titleData?.toString()}, " +
                "subtitle1Data=${subtitle1Data?.toString()}, " +
                "subtitle2Data=${subtitle2Data?.toString()}, " +
                "subtitle3Data=${subtitle3Data?.toString()}, " +
                "subtitle4Data=${subtitle4Data?.toString()}, " +
                "subtitle5Data=${subtitle5Data?.toString()}, " +
                "stepperData=$stepperData, " +
                "rightButton=$rightButton, " +
                "leftButton=$leftButton, " +
                "separatorData=$separatorData, " +
                "clickAction=$clickAction, " +
                "isInactive=$isInactive, " +
                "snippetBorder=$snippetBorder, " +
                "bgColor=$bgColor, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "parentId=$parentId, " +
                "spacingConfiguration=$spacingConfiguration, " +
                "shouldAddShadow=$shouldAddShadow" +
                ")"
    }

    // Folds the 23 properties in the same order as equals, multiplying by 31 before adding each
    // one, with a null adding 0. For example, if only snippetId is set, with hash h, the 22 later
    // steps leave h times 31 to the 22nd power, wrapped to 32 bits because Int multiplication
    // overflows silently. Inherited state such as trackingDataList is not included. Several
    // properties are var, so changing one while the object is a key in a HashMap or HashSet leaves
    // it stored under its old hash.
    override fun hashCode(): Int {
        var result = snippetId?.hashCode() ?: 0
        result = 31 * result + (leftContainerData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (rightRatingData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (leftButton?.hashCode() ?: 0)
        result = 31 * result + (separatorData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (isInactive?.hashCode() ?: 0)
        result = 31 * result + (snippetBorder?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (shouldAddShadow?.hashCode() ?: 0)
        return result
    }

    // Two instances are equal only when all 23 constructor properties match by their own equals.
    // The reference check first only skips that work. This method must stay in step with hashCode,
    // because a property compared here but not hashed, or the reverse, breaks hash-based
    // collections.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by Kotlin default, so this check admits only exact instances of this
        // type.
        if (other !is V3ImageTextSnippetDataType30) return false

        if (snippetId != other.snippetId) return false
        if (leftContainerData != other.leftContainerData) return false
        if (imageData != other.imageData) return false
        if (ratingData != other.ratingData) return false
        if (rightRatingData != other.rightRatingData) return false
        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (stepperData != other.stepperData) return false
        if (rightButton != other.rightButton) return false
        if (leftButton != other.leftButton) return false
        if (separatorData != other.separatorData) return false
        if (clickAction != other.clickAction) return false
        if (isInactive != other.isInactive) return false
        if (snippetBorder != other.snippetBorder) return false
        if (bgColor != other.bgColor) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (parentId != other.parentId) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (shouldAddShadow != other.shouldAddShadow) return false

        return true
    }
}
