/*
 * Serializable data model for one card snippet: nearly all of its display content comes from
 * nullable constructor properties, and most of these implement the many card provider interfaces
 * directly. A few values stay changeable after construction: bgColor, showProgressLoader,
 * spanLayoutConfig, ratingSize, baseAnimData, the page and scroll fields, and the three body
 * fields for position, expansion and animation state. Private fields reach callers only through
 * the explicit getters and setters, and several getters are aliases for the same field. For Java
 * serialization of a card to succeed, every value it references must itself be serializable.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetProvider
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.data.interfaces.ItemDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem
import com.zomato.ui.lib.organisms.snippets.rescards.CardAnimProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardBottomProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardColorProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardContentProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardExtraProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardLocationProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardMediaProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardMultiTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardPageProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardPagerProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardRatingProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardSpanProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardSwipeProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardActionProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardTopProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherProvider

import java.io.Serializable

/**
 * Every parameter has a default, so ZV2ResCardData3() builds an empty card, and the class is open
 * so it can be subclassed. Most values default to null, but currentSelectedPage and
 * nextSelectedPage start at 0 while pagerScrollState starts as null, shouldDisableBottomResAnim is
 * false and ratingSize is RATING_DIMEN_TYPES.DEFAULT_SIZE. verticalSubtitleSpacing and
 * defaultSubtitlePrefixImageSize hold dimension resource ids, not pixel sizes, so a reader must
 * resolve them through resources first.
 */
open class ZV2ResCardData3(
    override val isInActive: Boolean? = null,
    val headerData: HeaderData? = null,
    override val title: TextData2? = null,
    override val subtitle: TextData2? = null,
    override val infoTitle: TextData2? = null,
    override val subtitle2: TextData2? = null,
    val subtitle3: TextData2? = null,
    val mediaCarousel: List<MediaSnippetType1Data>? = null,
    val autoScrollConfig: CarouselScrollConfig? = null,
    override val horizontalSubtitles: List<TextData2>? = null,
    val highlightedLabel: TextData2? = null,
    val highlightedLabelItems: VerticalSubtitleListingData? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val imageTopTagText: TagData? = null,
    override val imageTopLeftTag: TagData? = null,
    val topContainer: TopContainer? = null,
    override val imageBottomRightTag: TagData? = null,
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val topTags: List<TagData>? = null,
    override val bottomTags: List<TagData>? = null,
    val mapData: MapData? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override val multiTagData: MultiTagData? = null,
    private var bgColor: ColorData? = null,
    private val borderColor: ColorData? = null,
    override val separatorColor: ColorData? = null,
    override val isAd: Boolean? = null,
    val rating: RatingData? = null,
    override val rightBottomFeatureImage: ImageData2? = null,
    override val rightToggleButton: ToggleButtonData? = null,
    override var ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_SIZE,
    override var baseAnimData: ViewSwitcherData? = null,
    override val textStripData: TextStripData? = null,
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    override val shouldDisableBottomResAnim: Boolean? = false,
    val circularIconData: IconData? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    override var currentSelectedPage: Int? = 0,
    var nextSelectedPage: Int? = 0,
    var pagerScrollState: Int? = null,
    override val carouselData: ZCarouselGalleryRvData? = null,
    var enableScrolling: Boolean? = null,
    val lastPageDependentDataPosition: Int? = null,
    override val verticalSubtitleSpacing: Int = R.dimen.sushi_spacing_mini,
    override val defaultSubtitlePrefixImageSize: Int = R.dimen.dimen_16,
    override val id: String? = null,
    val topRightButton: ButtonData? = null,
    private var showProgressLoader: Boolean? = null,
    val toolTipDataContainer: ZTooltipDataContainer? = null,
    val bottomSubtitle1: TextData2? = null,
    val restaurantPayload: String? = null,
    /** What a screen reader says for the whole card. */
    val contentDescription: AccessibilityVoiceOverData? = null,
) : BaseSnippetData(),
    RecyclerItemData,
    CardItem,
    CardContentProvider,
    ItemDataProvider,
    CardColorProvider,
    CardBottomProvider,
    CardTopProvider,
    CardMediaProvider,
    IconTagProvider,
    SpanCountProvider,
    CardSwipeProvider,
    CardToggleProvider,
    SnippetProvider,
    CardActionProvider,
    SecondaryClickActionsProvider,
    ProgressLoaderSettable,
    CardMultiTagProvider,
    RvDataMarker,
    ViewSwitcherProvider,
    CardPageProvider,
    CardPagerProvider,
    CardRatingProvider,
    CardSpanProvider,
    CardBookmarkState,
    CardLocationProvider,
    CardAnimProvider,
    CardExtraProvider,
    Serializable {

    // Declared in the body, not the constructor, so every new instance starts at position 0 and
    // only a later assignment changes it.
    override var currentPosition: Int = 0
    // Starts collapsed. Unlike the other body fields it overrides no interface member, so only
    // code that holds this concrete type can read or change it.
    var isExpanded: Boolean = false
    // Starts at 0 for every new instance; the meaning of other values is left to whoever writes
    // this field.
    override var currentAnimationState: Int = 0

    // Reads the same private field as getColorBorder, so the two getters always return the same
    // value.
    override fun getBorderColor(): ColorData? = borderColor

    // Aliases subtitle, so getSubtitle1() and the subtitle property always give the same object.
    override fun getSubtitle1(): TextData2? = subtitle

    // Returns the same rightToggleButton as getToggleButton, so both provider views of the card
    // see one button.
    override fun getRightButton(): ToggleButtonData? = rightToggleButton

    // Returns the current value of the private field, which may differ from the constructor
    // argument after setBgColor has been called.
    override fun getBgColor(): ColorData? {
        return bgColor
    }

    // Replaces the stored colour outright; passing null clears it, so getBgColor then returns
    // null.
    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    // Second accessor for borderColor, matching getBorderColor.
    override fun getColorBorder(): ColorData? {
        return borderColor
    }

    // Second accessor for rightToggleButton, matching getRightButton.
    override fun getToggleButton(): ToggleButtonData? {
        return rightToggleButton
    }


    // Always returns null, whatever mediaCarousel, carouselData or rightBottomFeatureImage hold,
    // so callers going through this accessor never get an image from this card.
    override fun getImageData(): ImageData2? {
        return null
    }

    // Overwrites the private flag first set by the constructor. Null is stored as it is and is not
    // turned into false.
    override fun setShowProgressLoader(value: Boolean?) {
        showProgressLoader = value
    }
}
