package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData

/**
 * Image-text v2 type 16 as the server sends it; ZV2ImageTextSnippetDataType16.fromNetworkData makes
 * the card's model of it. Line counts, heights and the max container height are Int.MIN_VALUE when
 * not sent.
 */
class V2ImageTextSnippetDataType16(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("multi_tag") val multiTagData: MultiTagData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ResBottomContainer? = null,
    @Expose @SerializedName("top_container") val topContainer: ResBottomContainer? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5: TextData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("subtitle_max_lines") val subTitleLineCount: Int = Int.MIN_VALUE,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("right_toggle_button") val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("bottom_right_tag") val bottomRightTag: TagData? = null,
    @Expose @SerializedName("rating_snippets") val ratingData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("bottom_left_image") val bottomLeftImage: ImageData2? = null,
    @Expose @SerializedName("top_left_images") val topLeftImages: List<ImageData2>? = null,
    @Expose @SerializedName("info_container") val infoContainer: TopContainerData? = null,
    @Expose @SerializedName("max_container_height") val maxContainerHeight: Int = Int.MIN_VALUE,
    @Expose @SerializedName("title_max_lines") val titleLineCount: Int = 0,
    @Expose @SerializedName("top_info_container") val topInfoContainer: TopContainerData? = null,
    @Expose @SerializedName("height") val height: Int = Int.MIN_VALUE,
    @Expose @SerializedName("items_per_screen") val noOfItemsPerScreen: Float? = null,
    @Expose @SerializedName("restaurant_payload") val restaurantPayload: String? = null,
    val spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("visible_cards") val visibleCards: Float? = null,
    @Expose @SerializedName("header_container") val headerContainer: TopContainerData? = null,
    @Expose @SerializedName("header_image") val headerImage: ImageData2? = null,
    @Expose @SerializedName("footer_tag") val footerTag: TagData? = null
) : BaseSnippetData()
