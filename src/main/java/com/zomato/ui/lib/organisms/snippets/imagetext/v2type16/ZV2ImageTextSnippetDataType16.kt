/*
 * Holds the display-ready data for a type-16 image-text snippet and builds it from the network
 * model through fromNetworkData. That factory turns raw text into TextDataFactory objects and raw
 * images into ZImageData, and passes the other fields through unchanged. Fields declared in the
 * class body, such as position, visibleCards and the header and footer fields, sit outside the
 * constructor; fromNetworkData fills some of them after the object is built. The implemented
 * interfaces let list, span-layout and bookmark-toggle code read this object directly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.VisibleCardsHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState
import com.zomato.ui.lib.organisms.snippets.rescards.CardSnippet
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData

/**
 * verticalSubtitles, rightToggleButton, bottomLeftImage, bottomRightTag, ratingData, topLeftImages
 * and infoContainer have no defaults, so every caller must pass them, even as null.
 * subTitleLineCount, maxContainerHeight and height default to Int.MIN_VALUE, while titleLineCount
 * defaults to 0.
 */
data class ZV2ImageTextSnippetDataType16(
    val imageData: ZImageData? = null,
    val titleData: TextDataFactory? = null,
    val subtitleData: TextDataFactory? = null,
    val multiTagData: MultiTagData? = null,
    val bottomContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val topContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val stepper: StepperData? = null,
    val subtitle2: TextDataFactory? = null,
    val subtitle3: TextDataFactory? = null,
    val subtitle4: TextDataFactory? = null,
    val subtitle5: TextDataFactory? = null,
    val subtitle5ImageData: ZImageData? = null,
    val actionItemData: ActionItemData? = null,
    val subtitleImageData: ZImageData? = null,
    val cornerRadius: Int? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    override val rightToggleButton: ToggleButtonData?,
    val bottomLeftImage: ImageData2?,
    val bottomRightTag: TagData?,
    val ratingData: List<RatingSnippetItemData>?,
    val topLeftImages: List<ImageData2>?,
    val infoContainer: TopContainerData?,
    val subTitleLineCount: Int = Int.MIN_VALUE,
    override val ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_SIZE,
    val maxContainerHeight: Int = Int.MIN_VALUE,
    val titleLineCount: Int = 0,
    val topInfoContainer: TopContainerData? = null,
    val height: Int = Int.MIN_VALUE,
    val noOfItemsPerScreen: Float? = null,
    val restaurantPayload: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(),
    RecyclerItemData,
    SpanLayoutHolder,
    SpanCountProvider,
    VerticalSubtitlesProvider,
    CardBookmarkState,
    CardSnippet,
    VisibleCardsHolder {

    // Properties declared in the class body are not part of the data class's equals, hashCode,
    // toString or copy, so a copy() starts this value again at 0.
    override var position: Int = 0

    // Starts at 0 and can be reassigned freely; like position, it is left out of equality and
    // copying.
    override var currentAnimationState: Int = 0

    // fromNetworkData sets this from the network model after construction; copy() resets it to
    // null.
    override var visibleCards: Float? = null

    // Returns the same rightToggleButton value as getToggleButtonData below, so the two interface
    // methods always agree.
    override fun getToggleButton() = rightToggleButton

    // Filled only after construction in fromNetworkData's apply block, so it is lost on copy().
    var headerContainer: TopContainerData? = null

    var headerImage: ImageData2? = null

    override fun getToggleButtonData() = rightToggleButton

    var footerTag: TagData? = null

    // Explicitly delegates to the default implementation from the SpanCountProvider supertype.
    override fun getSpanCount(listSize: Int): Int = super<SpanCountProvider>.getSpanCount(listSize)

    companion object {
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType16): ZV2ImageTextSnippetDataType16 {
            // Text fields go through TextDataFactory.create with a numeric first argument.
            // subtitleData is coloured sushi_grey_700, while subtitle4 and subtitle5 are forced to
            // sushi_color_white. Both containers go through
            // ZV2ImageTextSnippetType16BottomContainerData.fromNetworkData, even though the field
            // is named topContainer.
            return ZV2ImageTextSnippetDataType16(
                imageData = networkData.imageData?.let {
                    // Runs only when the network image is non-null, otherwise imageData stays
                    // null. Only this image gets the sushi_white placeholder colour; the subtitle
                    // images below are created without one.
                    ZImageData.create(
                        it,
                        placeholderColor = R.color.sushi_white
                    )
                },
                titleData = TextDataFactory.create(24, networkData.titleData),
                subtitleData = TextDataFactory.create(22, networkData.subtitleData, textColor = R.color.sushi_grey_700),
                multiTagData = networkData.multiTagData,
                bottomContainer = ZV2ImageTextSnippetType16BottomContainerData.fromNetworkData(networkData.bottomContainer),
                topContainer = ZV2ImageTextSnippetType16BottomContainerData.fromNetworkData(networkData.topContainer),
                stepper = networkData.stepper,
                subtitle2 = TextDataFactory.create(43, networkData.subtitle2),
                subtitle3 = TextDataFactory.create(1, networkData.subtitle3),
                subtitle4 = TextDataFactory.create(45, networkData.subtitle4, textColor = R.color.sushi_color_white),
                subtitle5 = TextDataFactory.create(22, networkData.subtitle5, textColor = R.color.sushi_color_white),
                subtitle5ImageData = networkData.subtitle5?.imageData?.let {
                    // The image is read from inside subtitle5. It is null when either subtitle5 or
                    // its imageData is missing.
                    ZImageData.create(it)
                },
                actionItemData = networkData.actionItemData,
                subtitleImageData = networkData.subtitleData?.imageData?.let {
                    // Same pattern as subtitle5ImageData, using the imageData nested in the
                    // network subtitleData.
                    ZImageData.create(it)
                },
                cornerRadius = networkData.cornerRadius,
                subTitleLineCount = networkData.subTitleLineCount,
                verticalSubtitles = networkData.verticalSubtitles,
                rightToggleButton = networkData.rightToggleButton,
                bottomRightTag = networkData.bottomRightTag,
                ratingData = networkData.ratingData,
                bottomLeftImage = networkData.bottomLeftImage,
                topLeftImages = networkData.topLeftImages,
                infoContainer = networkData.infoContainer,
                maxContainerHeight = networkData.maxContainerHeight,
                titleLineCount = networkData.titleLineCount,
                topInfoContainer = networkData.topInfoContainer,
                height = networkData.height,
                noOfItemsPerScreen = networkData.noOfItemsPerScreen,
                restaurantPayload = networkData.restaurantPayload,
                spanLayoutConfig = networkData.spanLayoutConfig
            ).apply {
                // The apply block sets body properties that the constructor cannot accept, so they
                // must be assigned here, after the object exists.
                visibleCards = networkData.visibleCards
                headerContainer = networkData.headerContainer
                headerImage = networkData.headerImage
                footerTag = networkData.footerTag
                // Runs last, with this fully built object as receiver, passing it the whole
                // network object.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
