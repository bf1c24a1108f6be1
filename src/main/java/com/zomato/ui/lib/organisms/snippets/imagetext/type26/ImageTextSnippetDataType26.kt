/*
 * Holds the data for one image-and-text snippet, filled by Gson from the JSON keys named in
 * @SerializedName, and hands it to renderers through the provider and interaction interfaces it
 * implements. Private properties are reachable only through the get functions below, so callers
 * can read them but not replace them, while bgColor, spanLayoutConfig and hasInteracted stay
 * writable. Interaction state only moves forward: markInteracted sets hasInteracted, and nothing
 * here clears it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Interactable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class ImageTextSnippetDataType26(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_icon") private val iconData: IconData? = null,
    @Expose @SerializedName("tags") private val tags: List<TagData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("overlay_animation") private var overlayAnimation: AnimationData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("corner_radius_data") private var cornerRadiusData: CornerRadiusData? = null,
    @Expose @SerializedName("stepper") private val stepperData: StepperData? = null,
    val metadata: Any? = null,
    private val quantity: Int = 0,
    var hasInteracted: Boolean = false
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    BgColorProvider,
    BgColorProvider2,
    SpanLayoutHolder,
    ClickActionProvider,
    SpanCountProvider,
    ClickActionProvider2,
    ImageDataProvider,
    IconTagProvider,
    Interactable {

    /** Set once the overlay animation has been flipped away (not sent by the server). */
    var flipped: Boolean = false

    fun getStepperData(): StepperData? = stepperData

    fun getTags(): List<TagData>? = tags

    // Returns the constructor value unchanged, which is 0 rather than null when none was passed.
    fun getQuantity(): Int = quantity

    /**
     * BackGround color Interface method Override
     *
     */

    /**
     * Click Action Interface method override
     *
     */

    fun getOverlayAnimation(): AnimationData? {
        // The private var is never reassigned in this class, so this returns the overlay_animation
        // value exactly as parsed.
        return overlayAnimation
    }

    /**
     * Secondary Click Action method override
     *
     */

    override fun getActionItems(): List<ActionItemData>? {
        // Returns the same secondary_click_actions list, so a missing key reaches callers as null
        // and an empty array as an empty list.
        return secondaryClickActions
    }

    /**
     * Interface Methods Override
     *
     */

    override fun toString(): String {
        // Lists the same constructor properties as the generated version. flipped is declared in
        // the body, so it is left out here and also from equals, hashCode and copy.
        return "ImageTextSnippetDataType26(id=$id, titleData=$titleData, subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, imageData=$imageData, clickAction=$clickAction, iconData=$iconData, " +
                "tags=$tags, bgColor=$bgColor, overlayAnimation=$overlayAnimation, " +
                "secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, " +
                "cornerRadiusData=$cornerRadiusData, stepperData=$stepperData, metadata=$metadata, " +
                "quantity=$quantity, hasInteracted=$hasInteracted)"
    }

    fun getCornerRadiusData(): CornerRadiusData? {
        return cornerRadiusData
    }

    fun getIconData(): IconData? {
        return iconData
    }

    // hasInteracted is a constructor property, so setting it changes equals and hashCode: two
    // snippets that were equal before a tap differ after it. Repeated calls have no further
    // effect.
    override fun markInteracted() {
        hasInteracted = true
    }
}
