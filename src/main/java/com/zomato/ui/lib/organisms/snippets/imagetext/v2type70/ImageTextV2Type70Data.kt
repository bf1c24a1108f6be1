/*
 * Holds the display model for one type-70 image-text snippet and builds it from a
 * V2ImageTextSnippetType70Data network object. The companion create method is the entry point. On
 * API 24 and below it first computes a pixel card width and height from screen size, page-side
 * spacing and the visible card count. It then maps each network field onto a constructor
 * parameter, styling text fields through TextDataFactory. Finally it copies grid placement and
 * corner radii onto inherited mutable properties and stores tracking data. The interface overrides
 * only return stored fields or delegate to SpacingProvider defaults.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.os.Build
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainerItemsProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonHolder
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData
import kotlin.math.ceil

/**
 * cardWidth and cardHeight have no defaults, so every construction must pass them explicitly;
 * create passes null for both on API 25 and above. bgColor and dimensions are var and may change
 * after creation, unlike the other constructor fields.
 */
class ImageTextV2Type70Data(
    override val id: String? = null,
    val titleData: TextDataFactory? = null,
    val backgroundGradient: GradientColorData? = null,
    val subtitleData: TextDataFactory? = null,
    val tagData: TextDataFactory? = null,
    val greyTextData: TextDataFactory? = null,
    val footerTextData: TextDataFactory? = null,
    val badgeTextData: TextDataFactory? = null,
    val captionData: TextDataFactory? = null,
    val topContainer: TopContainerData? = null,
    val buttonData: ButtonData? = null,
    val rightIcon: IconData? = null,
    val primaryImage: ImageData2? = null,
    val secondaryImage: ImageData2? = null,
    val tertiaryImage: ImageData2? = null,
    val footerItem: TagData? = null,
    val bottomContainers: List<ResBottomContainer>? = null,
    val leftBottomContainer: ImageTagBottomContainer? = null,
    val rightBottomContainer: ImageTagBottomContainer? = null,
    override var bgColor: ColorData? = null,
    val ratingItem: RatingSnippetItemData? = null,
    val secondaryRatingItem: RatingSnippetItemData? = null,
    val count: Int? = null,
    val stepperData: StepperData? = null,
    val rvData: SpacingConfig2? = null,
    val extra: Any? = null,
    val items: List<TagData>? = null,
    val toggleButton: ToggleButtonData? = null,
    val showToggle: Boolean? = null,
    override val clickAction: ActionItemData? = null,
    val singleTapAction: ActionItemData? = null,
    val doubleTapAction: ActionItemData? = null,
    val secondaryGradient: GradientColorData? = null,
    val maxItems: Int? = null,
    val extraImage: ImageData2? = null,
    private val itemPosition: Int = 0,
    val isShowcase: Boolean = false,
    var dimensions: IntArray? = null,
    val cardWidth: Int?,
    val cardHeight: Int?
) : GridPlacedSnippetData(),
    BgColorProvider,
    ClickActionProvider,
    IconTagProvider,
    RecyclerItemData,
    SpanLayoutHolder,
    SpacingProvider,
    BottomContainerItemsProvider,
    ImageDataProvider,
    ToggleButtonHolder {

    // Copied from the network model with its grid placement.
    var visibleCards: Float? = null

    // Returns the list create has already stripped of null entries; it stays null when the network
    // model had none.
    override fun getBottomContainerItems(): List<ResBottomContainer>? {
        return bottomContainers
    }

    // Exposes rvData through the SpacingProvider property, so spacing comes from the network
    // spacingConfiguration.
    override val spacingConfiguration: SpacingConfig2?
        get() = rvData

    override fun getToggleButtonData(): ToggleButtonData? {
        return toggleButton
    }

    // itemPosition is private and only read here; create fills it from the network quantity, and
    // direct construction defaults it to 0.
    fun getItemPosition(): Int {
        return itemPosition
    }

    companion object {
        /**
         * On API 24 and below this reads screen size and dimension resources through
         * AtomicInitHolder.context, so that context must be set up before the first call.
         */
        fun create(networkData: V2ImageTextSnippetType70Data): ImageTextV2Type70Data {
            // Kept as Float so the height keeps its fraction during the fit loop; it is truncated
            // with toInt only when passed to the constructor.
            var cardHeight: Float? = null
            var cardWidth: Int? = null
            // On older platforms the card size is computed up front and shrunk until it fits below the status bar
            if (Build.VERSION.SDK_INT <= 24) {
                // Width-to-height ratio, with 1.57 used when the image carries no aspect ratio.
                val imageRatio = networkData.imageData?.aspectRatio ?: 1.57f
                // A server-sent visibleCards wins; otherwise the count comes from a dimension
                // resource, and either may be fractional.
                val itemsPerScreen = networkData.visibleCards ?: ViewUtils2.getDimensionFloat(
                    R.dimen.items_per_screen_image_text_v2_type_70,
                    AtomicInitHolder.context
                )
                // Rounds the fractional count up to get how many cards touch the screen, for
                // example 1.5 gives 2, which yields one gap between them.
                val clippedItems = ceil(itemsPerScreen).toInt()
                // The page-side spacing is subtracted once from the screen width and also used as
                // the width of each gap between cards.
                val standardItemWidth = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, AtomicInitHolder.context)
                val totalWidth = ViewUtils2.getScreenWidth(AtomicInitHolder.context) - standardItemWidth
                val totalItemSpaceSpacing = clippedItems - 1
                // Example: screen 1080 px, spacing 48 px, 1.5 cards gives totalWidth 1032, one 48
                // px gap, width (1032 - 48) / 1.5 = 656 and height 656 / 1.57, about 417.8.
                var width = ((totalWidth - totalItemSpaceSpacing * standardItemWidth) / itemsPerScreen).toInt()
                var height = width / imageRatio

                // Each pass shrinks the width by width / 9 in integer division, so 656 becomes
                // 584, and recomputes the height at the same ratio. It stops once the height fits
                // the screen height minus the status bar. A card that already fits skips the loop.
                while (height > ViewUtils2.getScreenHeight(AtomicInitHolder.context) - ViewUtils2.getDimensionPixelSize(R.dimen.status_bar_height, AtomicInitHolder.context)) {
                    width -= width / 9
                    height = width / imageRatio
                }
                cardWidth = width
                cardHeight = height
            }

            val id = networkData.id
            // Title, footer, badge and caption share the same first argument and white text; only
            // tagData sets maxLines, to 4, and greyTextData uses grey 500.
            val titleData = TextDataFactory.create(57, networkData.titleData, textColorResId = R.color.sushi_white)
            val backgroundGradient = networkData.titleBgGradientColorData

            val subtitleData = TextDataFactory.create(22, networkData.subtitleData, textColorResId = R.color.sushi_white)
            val tagData = TextDataFactory.create(34, networkData.subtitle2Data, textColorResId = R.color.sushi_white, maxLines = 4)
            val greyTextData = TextDataFactory.create(25, networkData.subtitle3Data, textColorResId = R.color.sushi_grey_500)
            val footerTextData = TextDataFactory.create(57, networkData.subtitle4Data, textColorResId = R.color.sushi_white)
            val badgeTextData = TextDataFactory.create(57, networkData.subtitle5Data, textColorResId = R.color.sushi_white)
            val captionData = TextDataFactory.create(57, networkData.subtitle6Data, textColorResId = R.color.sushi_white)
            val topContainer = networkData.topContainerData
            val buttonData = networkData.rightButton
            val rightIcon = networkData.rightIcon
            val primaryImage = networkData.imageData
            val secondaryImage = networkData.topLeftImageData
            val tertiaryImage = networkData.topLeftImage2Data
            val footerItem = networkData.topTagData
            // filterNotNull drops null entries but leaves a null list null and an empty list
            // empty.
            val bottomContainers = networkData.bottomImageSubtitle?.filterNotNull()
            val leftBottomContainer = networkData.imageTagTopContainer
            val rightBottomContainer = networkData.imageTagBottomContainer
            val backgroundColor = networkData.bgColor
            val ratingItem = networkData.ratingData
            val secondaryRatingItem = networkData.rightRatingData
            val count = networkData.ratingCount
            val stepperData = networkData.stepperData
            val rvData = networkData.spacingConfiguration
            val extra = networkData.metadata
            // Same null handling as bottomContainers.
            val items = networkData.tags?.filterNotNull()
            val toggleButton = networkData.topRightToggleButton
            // Several parameters take differently named network fields: showToggle from
            // shouldAutoApplyGradient, maxItems from cornerRadius, itemPosition from quantity and
            // dimensions from gradientColorArray. Keep these pairings when editing either model,
            // since nothing else ties them together.
            val showToggle = networkData.shouldAutoApplyGradient
            val clickAction = networkData.clickAction
            val singleTapAction = networkData.singleTapAction
            val doubleTapAction = networkData.doubleTapAction
            val secondaryGradient = networkData.customGradient
            val maxItems = networkData.cornerRadius
            val extraImage = networkData.topRightImage
            val itemPosition = networkData.quantity
            val isShowcase = networkData.isShowcase
            val dimensions = networkData.gradientColorArray

            // Only cardHeight is converted, truncated to Int; every other value is passed through
            // as mapped above.
            val resultItem = ImageTextV2Type70Data(
                id = id,
                titleData = titleData,
                backgroundGradient = backgroundGradient,
                subtitleData = subtitleData,
                tagData = tagData,
                greyTextData = greyTextData,
                footerTextData = footerTextData,
                badgeTextData = badgeTextData,
                captionData = captionData,
                topContainer = topContainer,
                buttonData = buttonData,
                rightIcon = rightIcon,
                primaryImage = primaryImage,
                secondaryImage = secondaryImage,
                tertiaryImage = tertiaryImage,
                footerItem = footerItem,
                bottomContainers = bottomContainers,
                leftBottomContainer = leftBottomContainer,
                rightBottomContainer = rightBottomContainer,
                bgColor = backgroundColor,
                ratingItem = ratingItem,
                secondaryRatingItem = secondaryRatingItem,
                count = count,
                stepperData = stepperData,
                rvData = rvData,
                extra = extra,
                items = items,
                toggleButton = toggleButton,
                showToggle = showToggle,
                clickAction = clickAction,
                singleTapAction = singleTapAction,
                doubleTapAction = doubleTapAction,
                secondaryGradient = secondaryGradient,
                maxItems = maxItems,
                extraImage = extraImage,
                itemPosition = itemPosition,
                isShowcase = isShowcase,
                dimensions = dimensions,
                cardWidth = cardWidth,
                cardHeight = cardHeight?.toInt()
            )

            // These properties are not constructor parameters, so they are assigned on the built
            // object; visibleCards is copied even when null, and the size calculation above has
            // already used it.
            resultItem.isFirstRowItem = networkData.isFirstRowItem
            resultItem.isLastRowItem = networkData.isLastRowItem
            resultItem.isGridItem = networkData.isGridItem
            resultItem.totalGridItems = networkData.totalGridItems
            resultItem.visibleCards = networkData.visibleCards
            resultItem.sectionCount = networkData.sectionCount
            resultItem.topRadius = networkData.topRadius
            resultItem.bottomRadius = networkData.bottomRadius
            // Runs after every field is set and receives the same network object the values above
            // were read from.
            resultItem.extractAndSaveBaseTrackingData(networkData)

            return resultItem
        }
    }

    // The qualified super call picks SpacingProvider's default implementation over any version
    // inherited from GridPlacedSnippetData. The bottom, left and right getters follow the same
    // pattern.
    override fun getTopSpacing(): Int {
        return super<SpacingProvider>.getTopSpacing()
    }

    override fun getBottomSpacing(): Int {
        return super<SpacingProvider>.getBottomSpacing()
    }

    override fun getLeftSpacing(): Int {
        return super<SpacingProvider>.getLeftSpacing()
    }

    override fun getRightSpacing(): Int {
        return super<SpacingProvider>.getRightSpacing()
    }
}
