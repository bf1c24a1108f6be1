package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * The image gallery's list item (`CarouselGalleryView` binds it): its pages, where the gallery sits in its snippet,
 * the page dots and the auto-scroll settings (its border is the base snippet's). Dimension fields hold dimen resource ids; times are milliseconds.
 */
class ZCarouselGalleryRvData(
    val items: List<ZCarouselGalleryRvDataItem>? = null,
    var shouldAutoScroll: Boolean? = null,
    val requestCode: Int = 0,
    val snippetPosition: GalleryPosition = GalleryPosition.inside,
    val itemPositionInSnippet: Int = 0,
    val pagingConfig: PagingConfig? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val sectionDimension: Long? = null,
    val collapsedCount: Long? = null,
    val bgColor: ColorData? = null,
    val itemSpacingRes: Int = 0,
    val isGalleryEnabled: Boolean = false,
    val pageMargin: Int = 0,
    val sidePadding: Int = 0,
    val cornerRadius: Int? = null,
    val itemCornerRadius: Int? = null,
    val disableElevation: Boolean = false,
    val showBorder: Boolean = false,
    val animateCurrentImage: Boolean = false,
    val showBottomGradient: Boolean = false,
    val bottomRightTagData: TagData? = null,
    val bottomRightImageData: ImageData? = null,
    val closeIcon: IconData? = null,
    val startAutoScrollThroughEmbeddedVideo: Boolean = false,
    val changeOnPageScroll: Boolean = false,
    /** The video pages' mode (1 shows their bottom-left controls). */
    val nestedScrollType: Int? = null,
    val videoAutoplayType: Int? = null,
    val layoutConfig: LayoutConfigData? = null,
    val containerLayoutConfig: LayoutConfigData? = null,
    val showIndicator: Boolean = true,
    val indicatorPosition: IndicatorPosition? = IndicatorPosition.inside,
    val indicatorType: Int = 0,
    val indicatorBottomMargin: Int = 0,
    val autoScrollTime: Long? = null,
    val initialDelay: Long? = null,
    val initialAnimatedAutoScrollDelay: Long? = null,
    val scrollDuration: Int? = null,
    val initialPosition: Int? = null,
    val selectedItemId: String? = null,
    val smoothScroll: Boolean = true,
    val useFixedHeight: Boolean = false,
    val useItemBackground: Boolean? = null,
    /** Whether the animated dot-and-dash indicator, when the gallery shows one, plays its dots in. */
    val animateDotsIndicator: Boolean = false,
    /** Whether auto-scroll stops on the last page instead of wrapping to the first. */
    val stopAtLastItem: Boolean = false,
    /** How pages change when auto-scrolled (2: without animation). */
    val scrollType: Int? = null
) : BaseSnippetData(), RecyclerItemData, Serializable {
    /** The page the card that holds the gallery last showed (restaurant card v2 type 3 keeps it here across binds). */
    @Transient var currentPosition: Int? = null

    /** Set once the gallery's close icon was tapped. */
    @Transient var closeClicked: Boolean = false

    /** Whether the gallery's pages may still be swiped; a restaurant click on its card turns it off. */
    @Transient var scrollEnabled: Boolean? = null
}

/** One gallery page: its snippet type (`type_19`, `type_37`, ...) and that snippet's data. */
class ZCarouselGalleryRvDataItem(
    val type: String?,
    val data: Any?
) : Serializable

/** Where a gallery sits: inside its snippet's card or outside it. */
enum class GalleryPosition { inside, outside }

/** Where the page dots sit: over the pages, below them, or not shown. */
enum class IndicatorPosition { inside, outside, none }
