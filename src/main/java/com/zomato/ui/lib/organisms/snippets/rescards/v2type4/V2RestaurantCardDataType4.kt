/*
 * Holds the data behind one restaurant card snippet, filled by Gson from the JSON keys named in
 * each @SerializedName and handed to list code as a RecyclerItemData. Nearly every field is
 * nullable with a null default, so a key missing from the payload leaves its field null instead of
 * failing, and renderers must check each one before use. Taps run through clickAction, and the
 * secondary actions are returned from getActionItems.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData

data class V2RestaurantCardDataType4(
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle1") var subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") var subtitle2: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("bottom_container") var bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("right_block") val rightBlock: BlockContainerData? = null,
    @Expose @SerializedName("trailing_blocks") var trailingBlocks: List<ZTrailingBlockData>? = null,
    val slideOutBlocks: Boolean = true,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("highlight_image") private val progressiveImageData: ProgressiveImageData? = null,
    val titleLayoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("accessibility_info") override val contentDescription: AccessibilityVoiceOverData? = null,
    /** The tracking sent when the card is tapped. */
    @Expose @SerializedName("card_tracking_data") val cardTrackingData: BaseTrackingData? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    IconTagProvider,
    ContentDescriptionProvider {

    /**
     * The secondary_click_actions list; a missing key yields null here, not an empty list.
     */
    override fun getActionItems(): List<ActionItemData>? = secondaryClickActions
}
