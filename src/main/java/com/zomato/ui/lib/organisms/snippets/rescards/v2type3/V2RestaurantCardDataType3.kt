/*
 * Holds the content of one restaurant card and hands it to card-rendering code through many small
 * provider interfaces, each exposing one or a few fields. Fields annotated with @Expose and
 * @SerializedName map to the named JSON keys. Fields without those annotations carry only values
 * passed in by code that builds the object. Nearly every member just returns its backing field.
 * Only spanLayoutConfig and baseAnimData can be replaced after construction, through their
 * setters, along with the body properties position and currentAnimationState. equals and hashCode
 * compare all 52 constructor fields, so two cards match only when their whole content matches.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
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
import com.zomato.ui.lib.organisms.snippets.rescards.CardBaseAnimGetter
import com.zomato.ui.lib.organisms.snippets.rescards.CardBaseAnimSetter
import com.zomato.ui.lib.organisms.snippets.rescards.CardColorProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardCarouselDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem
import com.zomato.ui.lib.organisms.snippets.rescards.CardMediaProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardMultiTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardPagerProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardPositionProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardRatingProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardSpanLayoutProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardSubtitleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardTagProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardTextStripProvider
import com.zomato.ui.lib.organisms.snippets.rescards.CardTopTagsProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherProvider

/**
 * Every field is nullable except ratingSize, verticalSubtitleSpacing and
 * defaultSubtitlePrefixImageSize, so a missing JSON key leaves null and readers must handle it.
 * verticalSubtitleSpacing and defaultSubtitlePrefixImageSize hold Android dimension resource ids
 * (R.dimen), not pixel sizes; they must be resolved against resources before use. The fields isAd,
 * rating, rightBottomFeatureImage, ratingSize, spanLayoutConfig, baseAnimData and the pager and
 * carousel values have no JSON key.
 */
class V2RestaurantCardDataType3(
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = null,
    @Expose @SerializedName("header") val headerData: HeaderData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("image") private val imageData: ImageData? = null,
    @Expose @SerializedName("vertical_subtitles") private val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("top_right_tag") private val imageTopTagText: TagData? = null,
    @Expose @SerializedName("top_left_tag") private val imageTopLeftTag: TagData? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("bottom_right_tag") private val imageBottomRightTag: TagData? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
    private var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("top_tags") private val topTags: List<TagData>? = null,
    @Expose @SerializedName("bottom_tags") private val bottomTags: List<TagData>? = null,
    @Expose @SerializedName("info_title") private val infoTitle: TextData? = null,
    @Expose @SerializedName("map_data") val mapData: MapData? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("multi_tag") private val multiTagData: MultiTagData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") private var borderColor: ColorData? = null,
    @Expose @SerializedName("separator_color") private val separatorColor: ColorData? = null,
    val isAd: Boolean? = null,
    val rating: RatingData? = null,
    private val rightBottomFeatureImage: ImageData? = null,
    @Expose @SerializedName("right_button") override val rightToggleButton: ToggleButtonData? = null,
    private val ratingSize: String = RATING_DIMEN_TYPES.DEFAULT_SIZE,
    private var baseAnimData: ViewSwitcherData? = null,
    @Expose @SerializedName("text_strip") private val textStripData: TextStripData? = null,
    @Expose @SerializedName("image_tag_bottom_container") val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("media_carousel") val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose @SerializedName("auto_scroll_config") val autoScrollConfig: CarouselScrollConfig? = null,
    @Expose @SerializedName("should_disable_bottom_items_animation") private val shouldDisableBottomResAnim: Boolean? = false,
    @Expose @SerializedName("bottom_horizontal_subtitles") private val horizontalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("highlight_label") val highlightedLabel: TextData? = null,
    @Expose @SerializedName("highlight_labels") val highlightedLabelItems: VerticalSubtitleListingData? = null,
    @Expose @SerializedName("right_circular_icon") private var circularIconData: IconData? = null,
    @Expose @SerializedName("bottom_separator") private var bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("top_right_button") val topRightButton: ButtonData? = null,
    @Expose @SerializedName("tooltip") val toolTipDataContainer: ZTooltipDataContainer? = null,
    private val verticalSubtitleSpacing: Int = R.dimen.size_6,
    private val defaultSubtitlePrefixImageSize : Int = R.dimen.dimen_16,
    private val currentSelectedPage: Int? = 0,
    val nextSelectedPage: Int? = 0,
    val pagerScrollState: Int? = null,
    private val carouselData: ZCarouselGalleryRvData? = null,
    val enableScrolling: Boolean? = null,
    val lastPageDependentDataPosition: Int? = null,
    @Expose @SerializedName("bottom_subtitle_1") val bottomSubtitle1: TextData? = null,
    @Expose @SerializedName("payload") private var restaurantPayload: String? = null
) : BaseSnippetData(), CardItem, CardTagProvider, CardSubtitleProvider,
    CardMultiTagProvider, CardBaseAnimGetter, CardBaseAnimSetter, CardTopTagsProvider,
    CardPositionProvider, IconTagProvider, SpanCountProvider, CardDataProvider,
    CardSpanLayoutProvider, SnippetDataProvider, SecondaryClickActionsProvider, RvDataMarker,
    ViewSwitcherProvider, CardMediaProvider, CardColorProvider, CardRatingProvider,
    CardPagerProvider, CardCarouselDataProvider, CardBookmarkState, CardTextStripProvider {
    // Set by the list that shows the card. It is declared in the class body, so equals, hashCode
    // and toString ignore it. Two cards at different positions can therefore still be equal.
    override var position: Int = 0
    // Like position, this is left out of equals, hashCode and toString, so changing the animation
    // state never changes equality.
    override var currentAnimationState: Int = 0
    // Returns the same private title field as getTitle; both paths always agree.
    override val titleData: TextData? get() = title
    // getSeparatorColor further down returns this same field. The two accessors serve different
    // interfaces but can never differ.
    override fun getSeparatorColorData(): ColorData? = separatorColor
    override fun getBorderColor() = borderColor
    override fun getBottomRightTag() = imageBottomRightTag
    override fun getSubtitle1() = subtitle
    // Returns the same object as the public rightToggleButton property.
    override fun getRightButton(): ToggleButtonData? = rightToggleButton
    override fun getMultiTagData() = multiTagData
    override fun getTextStripData() = textStripData

    // Returns a resource id, R.dimen.size_6 unless the constructor was given another, not a
    // measured spacing.
    override fun getVerticalSubtitleSpacing(): Int = verticalSubtitleSpacing
    override fun getInfoTitle() = infoTitle

    override fun getTopLeftTag() = imageTopLeftTag

    // The field is nullable with a default of false. A JSON null or an explicit null passes
    // through as null, so callers must decide how to treat it.
    override fun getShouldDisableBottomResAnim() = shouldDisableBottomResAnim
    override fun getRatingSize() = ratingSize

    // Null when the JSON has no is_inactive key; only true or false come from an explicit value.
    override fun getIsInActive() = isInActive

    // Defaults to 0, the first page. A caller that passes null gets null back, not 0.
    override fun getCurrentSelectedPage(): Int? = currentSelectedPage

    override fun getHorizontalSubtitles(): List<TextData>? = horizontalSubtitles
    // This image has no JSON key, so it is non-null only when the building code supplies it.
    override fun getRightBottomFeatureImage(): ImageData? = rightBottomFeatureImage

    // No JSON key backs isAd; it stays null unless passed to the constructor.
    override fun getIsAd(): Boolean? = isAd

    // Compares every constructor field in declaration order and returns false at the first
    // mismatch. It uses each field type's own equals, so lists compare element by element. It does
    // not call the superclass equals, so any state held in BaseSnippetData is not compared.
    override fun equals(other: Any?): Boolean {
        // Same reference is equal without checking any fields.
        if (this === other) return true
        // The is check also accepts subclasses of this type, not only this exact class.
        if (other !is V2RestaurantCardDataType3) return false
        if (isInActive != other.isInActive) return false
        if (headerData != other.headerData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (imageData != other.imageData) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (imageTopTagText != other.imageTopTagText) return false
        if (imageTopLeftTag != other.imageTopLeftTag) return false
        if (topContainer != other.topContainer) return false
        if (imageBottomRightTag != other.imageBottomRightTag) return false
        if (clickAction != other.clickAction) return false
        // spanLayoutConfig can be replaced through setSpanLayoutConfig. Equality between two cards
        // can therefore change after construction.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (topTags != other.topTags) return false
        if (bottomTags != other.bottomTags) return false
        if (infoTitle != other.infoTitle) return false
        if (mapData != other.mapData) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (multiTagData != other.multiTagData) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (separatorColor != other.separatorColor) return false
        if (isAd != other.isAd) return false
        if (rating != other.rating) return false
        if (rightBottomFeatureImage != other.rightBottomFeatureImage) return false
        if (rightToggleButton != other.rightToggleButton) return false
        // ratingSize is non-null, so this comparison never meets null.
        if (ratingSize != other.ratingSize) return false
        // baseAnimData is also settable, through setBaseAnimData. Replacing it changes both this
        // comparison and hashCode.
        if (baseAnimData != other.baseAnimData) return false
        if (textStripData != other.textStripData) return false
        if (imageTagBottomContainer != other.imageTagBottomContainer) return false
        if (mediaCarousel != other.mediaCarousel) return false
        if (autoScrollConfig != other.autoScrollConfig) return false
        if (shouldDisableBottomResAnim != other.shouldDisableBottomResAnim) return false
        if (horizontalSubtitles != other.horizontalSubtitles) return false
        if (highlightedLabel != other.highlightedLabel) return false
        if (highlightedLabelItems != other.highlightedLabelItems) return false
        if (circularIconData != other.circularIconData) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (id != other.id) return false
        if (topRightButton != other.topRightButton) return false
        if (toolTipDataContainer != other.toolTipDataContainer) return false
        // Compares resource ids, not resolved sizes, so two ids for the same size still count as
        // different.
        if (verticalSubtitleSpacing != other.verticalSubtitleSpacing) return false
        if (defaultSubtitlePrefixImageSize != other.defaultSubtitlePrefixImageSize) return false
        if (currentSelectedPage != other.currentSelectedPage) return false
        if (nextSelectedPage != other.nextSelectedPage) return false
        if (pagerScrollState != other.pagerScrollState) return false
        if (carouselData != other.carouselData) return false
        if (enableScrolling != other.enableScrolling) return false
        if (lastPageDependentDataPosition != other.lastPageDependentDataPosition) return false
        if (bottomSubtitle1 != other.bottomSubtitle1) return false
        // restaurantPayload is an opaque string compared as text; any difference in it makes two
        // otherwise identical cards unequal.
        if (restaurantPayload != other.restaurantPayload) return false
        return true
    }

    // Returns the raw action from the click_action key, or null when the card has none.
    override fun getClickAction() = clickAction
    override fun getImageData() = imageData
    override fun getSubtitle2() = subtitle2

    // Same value as titleData. Use either; they share one field.
    override fun getTitle() = title
    override fun getVerticalSubtitles() = verticalSubtitles
    override fun getSeparatorColor() = separatorColor
    override fun getTopRightTag() = imageTopTagText

    // Combines every field that equals compares, so equal cards always hash alike. Each step
    // multiplies the running value by 31 and adds the next field's hash, with 0 for null. For
    // example, with isInActive true and headerData null, the first steps give 1231 (the hash of
    // true) and then 31 × 1231 + 0 = 38161. Int overflow simply wraps. Because the setters change
    // compared fields, the hash changes after setSpanLayoutConfig or setBaseAnimData.
    override fun hashCode(): Int {
        var result = isInActive?.hashCode() ?: 0
        result = 31 * result + (headerData?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (imageTopTagText?.hashCode() ?: 0)
        result = 31 * result + (imageTopLeftTag?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (imageBottomRightTag?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (topTags?.hashCode() ?: 0)
        result = 31 * result + (bottomTags?.hashCode() ?: 0)
        result = 31 * result + (infoTitle?.hashCode() ?: 0)
        result = 31 * result + (mapData?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (multiTagData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (separatorColor?.hashCode() ?: 0)
        result = 31 * result + (isAd?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (rightBottomFeatureImage?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        // No null fallback is needed here because ratingSize is a non-null String.
        result = 31 * result + ratingSize.hashCode()
        result = 31 * result + (baseAnimData?.hashCode() ?: 0)
        result = 31 * result + (textStripData?.hashCode() ?: 0)
        result = 31 * result + (imageTagBottomContainer?.hashCode() ?: 0)
        result = 31 * result + (mediaCarousel?.hashCode() ?: 0)
        result = 31 * result + (autoScrollConfig?.hashCode() ?: 0)
        result = 31 * result + (shouldDisableBottomResAnim?.hashCode() ?: 0)
        result = 31 * result + (horizontalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (highlightedLabel?.hashCode() ?: 0)
        result = 31 * result + (highlightedLabelItems?.hashCode() ?: 0)
        result = 31 * result + (circularIconData?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (topRightButton?.hashCode() ?: 0)
        result = 31 * result + (toolTipDataContainer?.hashCode() ?: 0)
        // An Int's hash is its own value, so the resource id is added directly.
        result = 31 * result + verticalSubtitleSpacing
        result = 31 * result + defaultSubtitlePrefixImageSize
        result = 31 * result + (currentSelectedPage?.hashCode() ?: 0)
        result = 31 * result + (nextSelectedPage?.hashCode() ?: 0)
        result = 31 * result + (pagerScrollState?.hashCode() ?: 0)
        result = 31 * result + (carouselData?.hashCode() ?: 0)
        result = 31 * result + (enableScrolling?.hashCode() ?: 0)
        result = 31 * result + (lastPageDependentDataPosition?.hashCode() ?: 0)
        result = 31 * result + (bottomSubtitle1?.hashCode() ?: 0)
        result = 31 * result + (restaurantPayload?.hashCode() ?: 0)
        // position and currentAnimationState take no part in the hash, matching equals.
        return result
    }
    // Returns the list from the top_tags key unchanged, or null; an empty JSON array stays an
    // empty list.
    override fun getTopTags() = topTags


    // Replaces the stored layout config. A null argument clears it, and getSpanLayoutConfig then
    // returns null.
    override fun setSpanLayoutConfig(spanLayoutConfig: SpanLayoutConfig?) {
        this.spanLayoutConfig = spanLayoutConfig
    }

    // Returns whatever was last stored by the constructor or by setBaseAnimData, as the wider
    // ViewSwitcherData type.
    override fun getBaseAnimData(): ViewSwitcherData? {
        return baseAnimData
    }

    // Takes the narrower ViewSwitcherAnimData type but stores it in the ViewSwitcherData field.
    // Anything the getter returns after this call is the object passed here.
    override fun setBaseAnimData(baseAnimData: ViewSwitcherAnimData?) {
        this.baseAnimData = baseAnimData
    }

    // The qualified super call selects SpanCountProvider's own implementation, so the span size
    // comes from that interface's default rule for the given position.
    override fun getSpanSizeAt(position: Int): Int {
        return super<SpanCountProvider>.getSpanSizeAt(position)
    }

    // carouselData has no JSON key, so this returns null unless the building code passed a
    // carousel.
    override fun getCarouselData(): ZCarouselGalleryRvData? {
        return carouselData
    }


    // Prints the 52 constructor fields in the same order equals checks them. position and
    // currentAnimationState are not printed. The output includes the full restaurantPayload and
    // nested objects, so it can be long.
    override fun toString(): String {
        return "V2RestaurantCardDataType3(isInActive=$isInActive, headerData=$headerData, title=$title, subtitle=$subtitle, subtitle2=$subtitle2, subtitle3=$subtitle3, imageData=$imageData, verticalSubtitles=$verticalSubtitles, imageTopTagText=$imageTopTagText, imageTopLeftTag=$imageTopLeftTag, topContainer=$topContainer, imageBottomRightTag=$imageBottomRightTag, clickAction=$clickAction, spanLayoutConfig=$spanLayoutConfig, topTags=$topTags, bottomTags=$bottomTags, infoTitle=$infoTitle, mapData=$mapData, ratingSnippetItemData=$ratingSnippetItemData, multiTagData=$multiTagData, bgColor=$bgColor, borderColor=$borderColor, separatorColor=$separatorColor, isAd=$isAd, rating=$rating, rightBottomFeatureImage=$rightBottomFeatureImage, rightToggleButton=$rightToggleButton, ratingSize=$ratingSize, baseAnimData=$baseAnimData, textStripData=$textStripData, imageTagBottomContainer=$imageTagBottomContainer, mediaCarousel=$mediaCarousel, autoScrollConfig=$autoScrollConfig, shouldDisableBottomResAnim=$shouldDisableBottomResAnim, horizontalSubtitles=$horizontalSubtitles, highlightedLabel=$highlightedLabel, highlightedLabelItems=$highlightedLabelItems, circularIconData=$circularIconData, bottomSeparator=$bottomSeparator, id=$id, topRightButton=$topRightButton, toolTipDataContainer=$toolTipDataContainer, verticalSubtitleSpacing=$verticalSubtitleSpacing, defaultSubtitlePrefixImageSize=$defaultSubtitlePrefixImageSize, currentSelectedPage=$currentSelectedPage, nextSelectedPage=$nextSelectedPage, pagerScrollState=$pagerScrollState, carouselData=$carouselData, enableScrolling=$enableScrolling, lastPageDependentDataPosition=$lastPageDependentDataPosition, bottomSubtitle1=$bottomSubtitle1, restaurantPayload=$restaurantPayload)"
    }



    // Returns the config from the constructor or from the latest setSpanLayoutConfig call.
    override fun getSpanLayoutConfig(): SpanLayoutConfig? {
        return spanLayoutConfig
    }


    // Returns a resource id, R.dimen.dimen_16 by default, for the size of images placed before
    // subtitles.
    override fun getDefaultSubtitlePrefixImageSize(): Int = defaultSubtitlePrefixImageSize

    // Returns the list from the bottom_tags key, or null when the key is absent.
    override fun getBottomTags(): List<TagData>? = bottomTags
}
