/*
 * Shows a horizontally paged carousel of snippet items and drives its indicator, background,
 * videos and auto-scroll. setData styles the pager, picks and sizes one of three indicators
 * through updateLayoutForData, builds a new CarouselGalleryPagerAdapter, and then either jumps to
 * a page or starts auto-scroll. Each page change goes through onPageSelected, which restyles the
 * background from the selected item's data, sends a one-time impression, reports the item id,
 * updates video playback and tells child pages which one is current. Auto-scroll runs on a
 * java.util.Timer that is rebuilt on each bind, attach and resume. It is stopped on detach, on a
 * STARTED lifecycle state and while an autoplay video plays, and onVideoPlaybackCompleted turns it
 * back on.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListener
import com.zomato.ui.atomiclib.utils.rv.data.PayloadHandler
import com.zomato.ui.atomiclib.utils.rv.data.PositionData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ContainerConfigProvider
import com.zomato.ui.lib.data.BgGradientProvider
import com.zomato.ui.lib.data.GradientConfigHolder
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ItemStateHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1ContainerData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.GradientUtils
import java.lang.ref.WeakReference
import java.util.Timer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The listener is held through a WeakReference, so every callback goes through get() and is
 * skipped when the listener has been collected or was never set.
 */
class CarouselGalleryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: WeakReference<CarouselGalleryInteraction>? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<ZCarouselGalleryRvData>,
    MediaSnippetType1VideoVM.Interaction,
    CarouselAutoScrollHandler,
    PayloadHandler,
    LifecycleStateListener,
    CurrentItemProvider {

    /** The gallery's listener, as its close-icon click reads it. */
    val interactionRef: WeakReference<CarouselGalleryInteraction>?
        get() = interaction

    /**
     * Non-null while a timer exists. setData always creates a fresh one, even when it schedules
     * nothing, and stopAutoScroll nulls it. shouldLoadImmediately, shouldDeferLoading,
     * onAttachedToWindow and onLifecycleStateChanged all read this null check.
     */
    private var autoScrollTimer: Timer? = null
    /**
     * Replaced only by a setData call whose items are non-empty, so a null or empty binding keeps
     * the previous data.
     */
    var data: ZCarouselGalleryRvData? = null
        private set
    /**
     * Makes onPageScrolled select page 0 by hand at most once per binding; setData clears it.
     */
    private var hasScrolledToFirst = false
    /**
     * This class only ever resets it to false, in setData and on a STARTED lifecycle state. While
     * it is true, onVideoPlaybackCompleted does not switch auto-scroll back on.
     */
    var isScrollCancelledByTouch = false
    /**
     * The image last scaled by onPageSelected. Its animation is cleared before the next image is
     * scaled. While it is null, setData's auto-scroll branch posts a manual selection of page 0.
     */
    private var highlightedImage: ImageView? = null
    /**
     * Returned by getCurrentItem. It is set by matching selectedItemId in setData and by
     * setCurrentPageValue, and reset to 0 on detach; onPageSelected does not update it.
     */
    var currentPage = INITIAL_PAGE_INDEX
    /**
     * Posts scrollToNextItem onto the pager's thread. resumeAutoScroll re-posts it, and
     * stopAutoScroll drops it so a later resume does nothing until setUpAutoScroll runs again.
     */
    private var autoScrollRunnable: Runnable? = null

    /**
     * Used as every corner radius of the container gradient that onPageSelected draws.
     */
    private val pageSidePadding =
        ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, context).toFloat()

    /**
     * Main-looper handler that resumeAutoScroll posts to; stopAutoScroll removes every callback
     * queued on it.
     */
    val scrollHandler = Handler(Looper.getMainLooper())

    /**
     * ViewPager does not call onPageSelected for the page it starts on, so onPageScrolled stands
     * in for that first selection.
     */
    val onPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Fires on the first settled scroll callback (offset 0 in both forms) that comes
                // before any manual selection in this binding.
                if (!hasScrolledToFirst && positionOffset == 0f && positionOffsetPixels == 0) {
                    val initialPosition = data?.initialPosition
                    // A non-zero initialPosition leaves hasScrolledToFirst false, so the check
                    // repeats on every later settled callback. For example, initialPosition 3
                    // returns each time, while null or 0 selects page 0 once.
                    if (initialPosition != null && initialPosition != 0) {
                        return
                    }
                    // Calls the listener's own onPageSelected, which forwards to the view's method
                    // below.
                    onPageSelected(0)
                    hasScrolledToFirst = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // no op
            }

            override fun onPageSelected(position: Int) {
                this@CarouselGalleryView.onPageSelected(position)
            }
        }

    private val crossIcon: ZIconFontTextView
    private val dotsIndicatorTopBg: View
    private val dotsIndicatorBottomBg: View
    private val dotsIndicatorInside: OverflowPagerIndicatorV2
    private val dotsIndicatorOutside: OverflowPagerIndicatorV2
    private val animatedDotDashIndicator: AnimatedDotDashPagerIndicator

    /**
     * Whichever of the inside, outside or animated indicators updateLayoutForData last chose; it
     * starts as the inside one. Because it is typed as OverflowPagerIndicatorV2,
     * AnimatedDotDashPagerIndicator must be a subtype of it.
     */
    var dotsIndicator: OverflowPagerIndicatorV2
    private val bottomRightTag: ZTag
    private val bottomRightImage: ZRoundedImageView
    /**
     * Nullable, so every use below goes through a null check.
     */
    var viewPager: EnhancedViewPager?

    init {
        // The layout must be inflated before any findViewById below can find its views.
        View.inflate(context, R.layout.layout_carousel_gallery, this)
        crossIcon = findViewById(R.id.cross_icon)
        dotsIndicatorTopBg = findViewById(R.id.dotsIndicatorTopBg)
        dotsIndicatorBottomBg = findViewById(R.id.dotsIndicatorBottomBg)
        dotsIndicatorInside = findViewById(R.id.dotsIndicator)
        dotsIndicatorOutside = findViewById(R.id.dotsIndicatorOutsideViewPager)
        animatedDotDashIndicator = findViewById(R.id.animatedDotDashIndicator)
        dotsIndicator = dotsIndicatorInside
        bottomRightTag = findViewById(R.id.bottomRightTag)
        // The click is ignored unless the tag has an action and the current item's data is
        // BaseTrackingData.
        bottomRightTag.setOnClickListener {
            val carouselGalleryRvData = data ?: return@setOnClickListener
            val clickAction = carouselGalleryRvData.bottomRightTagData?.clickAction ?: return@setOnClickListener
            // The item is taken at the pager's current index, or 0 without a pager; an index out
            // of range yields null and the click is dropped.
            val trackingData = carouselGalleryRvData.items
                ?.let { ListUtils.getSafely(viewPager?.currentItem ?: 0, it) }
                ?.data as? BaseTrackingData ?: return@setOnClickListener
            interaction?.get()?.onCarouselBottomRightTagClicked(clickAction, carouselGalleryRvData, trackingData)
        }
        bottomRightImage = findViewById(R.id.bottomRightImage)
        viewPager = findViewById(R.id.viewPager)
        // With clipToPadding off, neighbouring pages are drawn inside the pager's padding instead
        // of being cut at it.
        viewPager?.clipToPadding = false
        setOnPageChangeListener(onPageChangeListener)

        // Returning false only reports the touch to the listener; the pager still gets the event
        // and handles the swipe.
        viewPager?.setOnTouchListener { _, _ ->
            interaction?.get()?.onCarouselTouch()
            false
        }
    }

    override fun onRenderedFirstFrame() {
        // Not used in this View, required for interface compliance
    }

    /**
     * Binds in a fixed order: pager shape, overlays, tag and image, layout and indicator choice,
     * adapter, timer reset, indicator setup, selected page, background, then either a page jump or
     * auto-scroll, and finally padding and scroll duration.
     */
    override fun setData(data: ZCarouselGalleryRvData?) {
        data ?: return

        val baseSnippetData = data.items
        // Null or empty items return before any view changes, so the view keeps showing the last
        // binding.
        if (baseSnippetData.isNullOrEmpty()) return
        this.data = data

        viewPager?.let { mViewPager ->
            mViewPager.pageMargin =
                mViewPager.context?.let {
                    ViewUtils.getDimensionPixelOffset(data.pageMargin, it)
                } ?: 0
        }

        val cornerRadius = data.cornerRadius
        var bottomGradientRadius = 0f
        // The resource is chosen in order: cornerRadius, then itemCornerRadius, then
        // sushi_spacing_macro. Without a pager context the radius is 0.
        val radius = viewPager?.context?.resources?.getDimension(
            cornerRadius ?: this.data?.itemCornerRadius ?: R.dimen.sushi_spacing_macro,
        ) ?: 0f

        // There are three cases. With neither disableElevation nor showBorder, the pager gets a
        // white card style. With showBorder, the border radius (in dp, else dimen_12) goes on both
        // this view and the pager. Otherwise, including disableElevation without a border, both
        // get cornerRadius or res_card_corner_radius.
        viewPager?.let { mViewPager ->
            if (!data.disableElevation && !data.showBorder) {
                ViewUtils.setCardStyle(
                    mViewPager,
                    ContextCompat.getColor(mViewPager.context, R.color.sushi_white),
                    radius,
                    0,
                    0,
                )
            } else if (data.showBorder) {
                ViewUtils.setCornerRadius(
                    data.border?.radius?.let { ViewUtils.dpToPx(it).toFloat() }
                        ?: mViewPager.context.resources.getDimension(R.dimen.dimen_12),
                    0,
                    this,
                )
                ViewUtils.setCornerRadius(
                    data.border?.radius?.let { ViewUtils.dpToPx(it).toFloat() }
                        ?: mViewPager.context.resources.getDimension(R.dimen.dimen_12),
                    0,
                    mViewPager,
                )
            } else {
                ViewUtils.setCornerRadius(
                    mViewPager.context.resources.getDimension(cornerRadius ?: R.dimen.res_card_corner_radius),
                    0,
                    this,
                )
                ViewUtils.setCornerRadius(
                    mViewPager.context.resources.getDimension(cornerRadius ?: R.dimen.res_card_corner_radius),
                    0,
                    mViewPager,
                )
            }
        }

        // The dotsIndicator here is the one picked by the previous updateLayoutForData call, which
        // runs further down in this method.
        if (this.data?.animateCurrentImage == true) {
            // For the animated-image style the margin is removed and the pager clips to its
            // outline. The scaled image then stays inside the pager's shape, and the indicator
            // moves to the left edge.
            viewPager?.pageMargin = 0
            val bottomRadius = viewPager?.context?.resources?.getDimension(R.dimen.dimen_0) ?: 0f
            viewPager?.clipToOutline = true
            (dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                horizontalBias = 0f
            }
            dotsIndicatorTopBg.visibility = View.VISIBLE
            // The radius array uses `radius` for its first four entries and dimen_0 for its last
            // four.
            GradientUtils.applyGradientWithCornerRadius(
                dotsIndicatorTopBg,
                GradientColorData(
                    arrayListOf(
                        ColorData("black", "050", "", "", 0.75),
                        ColorData("black", "050", "", "", 1.0),
                    ),
                ),
                floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius,
                ),
                GradientDrawable.Orientation.TOP_BOTTOM,
            )
        } else {
            (dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                horizontalBias = 1f
            }
            dotsIndicatorTopBg.visibility = View.GONE
        }

        // The bottom overlay uses the same two black shades as the top one, but runs bottom-to-top
        // with every entry of the radius array set to dimen_0.
        if (data.showBottomGradient) {
            dotsIndicatorBottomBg.visibility = View.VISIBLE
            viewPager?.context?.resources?.let {
                bottomGradientRadius = it.getDimension(R.dimen.dimen_0)
            }
            GradientUtils.applyGradientWithCornerRadius(
                dotsIndicatorBottomBg,
                GradientColorData(
                    arrayListOf(
                        ColorData("black", "050", "", "", 0.75),
                        ColorData("black", "050", "", "", 1.0),
                    ),
                ),
                FloatArray(8) { bottomGradientRadius },
                GradientDrawable.Orientation.BOTTOM_TOP,
            )
        } else {
            dotsIndicatorBottomBg.visibility = View.GONE
        }

        val tagData = ZTagData.create(data.bottomRightTagData)
        bottomRightTag.setZTagDataWithVisibility(tagData)

        // The tag background is tinted only when its color resolves. API 29 and later use
        // BlendModeColorFilter; older versions use the deprecated PorterDuff form with the same
        // SRC_ATOP mode.
        data.bottomRightTagData?.let { bottomRightTagData ->
            ViewUtils.getColorInt(context, bottomRightTagData.tagColorData)?.let { bgColor ->
                if (Build.VERSION.SDK_INT >= 29) {
                    bottomRightTag.background.colorFilter = BlendModeColorFilter(bgColor, BlendMode.SRC_ATOP)
                } else {
                    @Suppress("DEPRECATION")
                    bottomRightTag.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }

        ViewUtils.loadImage(bottomRightImage, data.bottomRightImageData, null)

        // Each side given in dp is converted to pixels, and a missing side falls back to
        // WRAP_CONTENT.
        data.bottomRightImageData?.let { image ->
            val width = image.width?.let { ViewUtils.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val height = image.height?.let { ViewUtils.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils.setViewSize(bottomRightImage, width, height)
        }

        // These flags are cleared so a reused view does not carry touch-cancel or first-scroll
        // state from its previous binding.
        isScrollCancelledByTouch = false
        hasScrolledToFirst = false

        // Runs before the indicator setup below, because it decides which indicator view
        // dotsIndicator points at.
        updateLayoutForData(data)
        ViewUtils.setIconData(crossIcon, data.closeIcon)

        val themeButtonActionData = data.closeIcon?.clickAction
        // The listener is removed when there is no action, so a reused view does not fire the
        // previous binding's close action.
        if (themeButtonActionData == null) {
            crossIcon.setOnClickListener(null)
        } else {
            crossIcon.setOnClickListener {
                interaction?.get()?.onCarouselCloseIconClicked(themeButtonActionData, data)
            }
        }

        // A new adapter is built on every bind. initialAutoScrollDelay is initialDelay times 0.6:
        // the default 2000 ms gives 1200 ms, and the animated default of 5000 ms gives 3000 ms.
        viewPager?.let {
            it.isStartAutoScrollThroughEmbeddedVideo = data.startAutoScrollThroughEmbeddedVideo
            val baseImageDataList = data.items
            val gestureListener = interaction?.get()
            val isLooping = data.animateCurrentImage
            val intraSpacing = data.itemCornerRadius ?: R.dimen.sushi_corner_radius_large
            val interSpacing = data.pageMargin
            val changeOnPageScroll = data.changeOnPageScroll
            val isNestedViewPager = data.nestedScrollType
            val autoScrollIntervalResetType = data.videoAutoplayType
            val initialAutoScrollDelay = initialDelay * MULTIPLIER_FOR_INITIAL_DELAY
            it.adapter = CarouselGalleryPagerAdapter(
                baseImageDataList,
                gestureListener,
                this,
                isLooping,
                data.startAutoScrollThroughEmbeddedVideo,
                intraSpacing,
                interSpacing,
                changeOnPageScroll,
                isNestedViewPager,
                autoScrollIntervalResetType,
                this,
                false,
                initialAutoScrollDelay.toLong(),
                data.layoutConfig,
            )
        }

        // The previous binding's scheduled task is cancelled first. A cancelled java.util.Timer
        // cannot take new tasks, so a new Timer replaces it.
        stopAutoScroll()
        autoScrollTimer = Timer()
        // The indicator shows only when showIndicator is set, there are at least two items, the
        // position is not none and a pager exists. Its timing defaults to 5000 ms when
        // autoScrollTime is null.
        if (data.showIndicator && baseSnippetData.size > 1 &&
            data.indicatorPosition != IndicatorPosition.none && viewPager != null
        ) {
            dotsIndicator.setIndicatorConfig(
                IndicatorConfig(
                    data.indicatorType,
                    data.autoScrollTime ?: DEFAULT_AUTO_SCROLL_DELAY,
                ),
            )
            dotsIndicator.setCount(baseSnippetData.size)
            dotsIndicator.visibility = View.VISIBLE
            dotsIndicator.attachToPager(viewPager!!)
            val pagingConfig = data.pagingConfig
            dotsIndicator.setSelectedIndicatorColor(
                ViewUtils.getColorInt(context, pagingConfig?.selectedColor),
            )
            dotsIndicator.setDefaultIndicatorColor(
                ViewUtils.getColorInt(context, pagingConfig?.unselectedColor),
            )
            dotsIndicator.setSelectedStateBorderColor(
                ViewUtils.getColorInt(context, pagingConfig?.selectedBorderColor),
            )
            (dotsIndicator.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.bottomMargin = ViewUtils.getDimensionPixelOffset(data.indicatorBottomMargin, context)
            }
        } else {
            dotsIndicator.visibility = View.GONE
        }

        // Only runs when selectedItemId is non-null and the first item is "type_37" (IdProvider
        // data) or "type_8_info_rail". The index is counted among the items that pass the type
        // filter, the last match wins, and currentPage stays as it was when nothing matches.
        data.selectedItemId.let { initialSnippetId ->
            data.takeIf { initialSnippetId != null }?.items
                ?.takeIf { ListUtils.getSafely(0, it)?.type == "type_37" }
                ?.map { it.data }
                ?.filterIsInstance<IdProvider>()
                ?.forEachIndexed { index, itemData ->
                    if (itemData.id == initialSnippetId) currentPage = index
                }

            data.takeIf { initialSnippetId != null }?.items
                ?.takeIf { ListUtils.getSafely(0, it)?.type == "type_8_info_rail" }
                ?.map { it.data }
                ?.filterIsInstance<InfoRailType8Data>()
                ?.forEachIndexed { index, infoRailType8Data ->
                    if (infoRailType8Data.id == initialSnippetId) currentPage = index
                }
        }

        // A resolved bgColor fills this view, and the pager gets the same color only when the
        // first item is "type_13" (transparent otherwise). Without a color, the view is reset to
        // white and the pager to transparent.
        ViewUtils.getColorInt(context, data.bgColor)?.let { color ->
            setBackgroundColor(color)

            val viewPagerColor = if (ListUtils.getSafely(0, baseSnippetData)?.type == "type_13") {
                color
            } else {
                ContextCompat.getColor(context, R.color.color_transparent)
            }
            viewPager?.setBackgroundColor(viewPagerColor)
        } ?: run {
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.sushi_white),
            ) // for handling case of view being reused to show data without background
            viewPager?.setBackgroundColor(
                ContextCompat.getColor(context, R.color.color_transparent),
            )
        }

        // Only an explicit false jumps to currentPage. Both null and true start the timer, but
        // scrollToNextItem moves pages only when shouldAutoScroll is true.
        if (data.shouldAutoScroll == false) {
            viewPager?.setCurrentItem(currentPage, data.smoothScroll)
        } else {
            setUpAutoScroll()
            // The selection of page 0 is posted to run after layout, so the pager's page views
            // exist; the indicator then gets its own posted selection.
            if (highlightedImage == null) {
                viewPager?.post {
                    onPageSelected(0)
                    dotsIndicator.post {
                        dotsIndicator.pageChangeListener?.onPageSelected(0)
                    }
                }
            }
        }

        ViewUtils.applyLayoutConfig(this, this.data?.containerLayoutConfig)
        setCustomScrollDuration(data.scrollDuration ?: SCROLL_DURATION_MS)
        // The explicit Unit makes the let yield non-null, so the femto-padding fallback runs only
        // when layoutConfig is null.
        this.data?.layoutConfig?.let { space ->
            viewPager?.let {
                ViewUtils.applyLayoutConfig(it, space)
                Unit
            }
        } ?: viewPager?.let {
            ViewUtils.setPaddingDimens(
                it,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
            )
        }
    }

    /**
     * Sizing depends only on the first item's type. It derives a height from the screen width and
     * an aspect ratio, chooses the indicator view and layout params, and reassigns params only
     * when their width or height changed.
     */
    fun updateLayoutForData(data: ZCarouselGalleryRvData) {
        val items = data.items
        if (items.isNullOrEmpty()) return
        val baseSnippetData = items.first()
        val itemData = baseSnippetData.data
        // The default 1.75 stays for unlisted types, for "crystal_header_banner_type_1", and where
        // a listed type's data has no ratio.
        var aspectRatio = 1.75f
        when (baseSnippetData.type) {
            "timer_type_1" -> {
                (ListUtils.getSafely(0, items)?.data as? ImageTimerSnippetType1ContainerData)
                    ?.imageData?.aspectRatio?.let { aspectRatio = it }
            }

            "media_video_1" -> {
                aspectRatio =
                    ((itemData as? MediaSnippetType1Data)?.mediaContent?.mediaData as? NetworkVideoData)
                        ?.aspectRatio ?: 1.85f
            }

            "type_12" -> {
                (ListUtils.getSafely(0, items)?.data as? ImageTextSnippetDataType12)
                    ?.image?.aspectRatio?.let { aspectRatio = it }
            }

            "type_13" -> {
                aspectRatio = 1.202f
            }

            "type_16" -> {
                aspectRatio = 3.5f
            }

            "type_19" -> {
                (ListUtils.getSafely(0, items)?.data as? ImageTextSnippetDataType19)
                    ?.imageData?.aspectRatio?.let { aspectRatio = it }
            }

            "type_8_info_rail" -> {
                aspectRatio = 1.3f
            }

            "crystal_header_banner_type_1" -> {}

            "media_image_1" -> {
                aspectRatio =
                    ((itemData as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData)
                        ?.aspectRatio ?: 1.85f
            }

            "crystal_type_9" -> {
                aspectRatio = 3f
            }

            "crystal_video_type_1" -> {
                aspectRatio = 1.85f
            }

            "v3_type_53" -> {
                aspectRatio = (ListUtils.getSafely(0, items)?.data as? ZV3ImageTextSnippetDataType53)
                    ?.bgImage?.aspectRatio ?: 2.925f
            }
        }

        // Width is the screen minus sidePadding on both sides. For example, 1080 − 16×2 = 1048 px,
        // and 1048 / 1.75 gives a height of 598.
        var widthPixels = ViewUtils.getScreenWidth(context) -
            ViewUtils.getDimensionPixelOffset(data.sidePadding, context) * 2
        var heightPixels = (widthPixels / aspectRatio).toInt()

        // A non-zero page margin is also taken off both sides: 1080 − (16 + 8)×2 = 1032 px, and
        // 1032 / 1.75 gives a height of 589.
        if (ViewUtils.getDimensionPixelOffset(data.pageMargin, context) != 0) {
            val pageMarginPixels = ViewUtils.getDimensionPixelOffset(data.pageMargin, context)
            widthPixels = ViewUtils.getScreenWidth(context) -
                (ViewUtils.getDimensionPixelOffset(data.sidePadding, context) + pageMarginPixels) * 2
            heightPixels = (widthPixels / aspectRatio).toInt()
        }

        // For "media_image_1" the computed size is written into the first item's ImageData, which
        // changes the bound data itself.
        if (baseSnippetData.type == "media_image_1") {
            ((itemData as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData)
                ?.imageDimension = SimpleImageDimension(widthPixels, heightPixels)
        } else if (baseSnippetData.type == "v3_type_60") {
            (ListUtils.getSafely(0, items)?.data as? V3ImageTextSnippetDataType60)?.let {
                // For "v3_type_60" the height is replaced by the snippet's own height plus the top
                // and bottom margins. The margins are read from this.data rather than from the
                // parameter.
                heightPixels = it.snippetHeight +
                    ViewUtils.getDimensionPixelOffset(
                        this.data?.layoutConfig?.marginTop ?: R.dimen.sushi_spacing_femto,
                        context,
                    ) +
                    ViewUtils.getDimensionPixelOffset(
                        this.data?.layoutConfig?.marginBottom ?: R.dimen.sushi_spacing_femto,
                        context,
                    )
            }
        } else if (baseSnippetData.type == "type_12") {
            val topSpacing = ViewUtils.getDimensionPixelOffset(
                this.data?.layoutConfig?.marginTop ?: R.dimen.sushi_spacing_femto,
                context,
            )
            // For "type_12" the layoutConfig's top and bottom margins are added on top of the
            // ratio-based height.
            heightPixels += ViewUtils.getDimensionPixelOffset(
                this.data?.layoutConfig?.marginBottom ?: R.dimen.sushi_spacing_femto,
                context,
            ) + topSpacing
        }

        // Defaults are full width with wrapped height for this view, and a 0 (match-constraints)
        // width with wrapped height for the pager.
        var appliedLayoutParams: ViewGroup.LayoutParams =
            ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        var updatedLayoutParamsForViewPager: ViewGroup.MarginLayoutParams =
            ConstraintLayout.LayoutParams(0, WRAP_CONTENT)

        val firstType = items.first().type
        // The outside indicator is used. The pager gets the computed height only with
        // useFixedHeight, otherwise it wraps its content.
        if (data.indicatorPosition == IndicatorPosition.outside) {
            dotsIndicator = dotsIndicatorOutside
            dotsIndicatorInside.visibility = View.GONE
            appliedLayoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            updatedLayoutParamsForViewPager = if (data.useFixedHeight) {
                ConstraintLayout.LayoutParams(MATCH_PARENT, heightPixels)
            } else {
                ConstraintLayout.LayoutParams(0, WRAP_CONTENT)
            }
        } else if (firstType != "crystal_video_type_1" &&
            firstType != "crystal_header_banner_type_1" &&
            firstType != "crystal_type_9" &&
            firstType != "crystal_type_1" &&
            firstType != "type_37" &&
            firstType != "type_31" &&
            firstType != "type_32" &&
            firstType != "type_48" &&
            firstType != "type_8_info_rail" &&
            firstType != "type_12"
        ) {
            // Position none, or outside, never reaches this branch. Inside with any indicatorType
            // other than 4 uses the inside dots, placed at the left when pagingConfig.position is
            // "top" and at the right otherwise.
            if (data.indicatorPosition == IndicatorPosition.inside && data.indicatorType != 4) {
                dotsIndicator = dotsIndicatorInside
                (dotsIndicatorInside.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    horizontalBias = if (data.pagingConfig?.position == "top") 0f else 1f
                }
                dotsIndicatorOutside.visibility = View.GONE
                animatedDotDashIndicator.visibility = View.GONE
                if (data.useFixedHeight) {
                    // With a fixed height, this view's existing params object is changed in place,
                    // or new params are made when there are none, and the pager fills it.
                    appliedLayoutParams = layoutParams?.apply { height = heightPixels }
                        ?: ConstraintLayout.LayoutParams(MATCH_PARENT, heightPixels)
                    updatedLayoutParamsForViewPager = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                } else {
                    appliedLayoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    updatedLayoutParamsForViewPager = ConstraintLayout.LayoutParams(0, WRAP_CONTENT)
                }
            } else if (data.indicatorType == 4 && data.indicatorPosition == IndicatorPosition.inside) {
                dotsIndicator = animatedDotDashIndicator
                dotsIndicatorInside.visibility = View.GONE
                dotsIndicatorOutside.visibility = View.GONE
                dotsIndicatorBottomBg.visibility = View.GONE
                dotsIndicatorTopBg.visibility = View.GONE
                animatedDotDashIndicator.visibility = View.VISIBLE
            }
        } else {
            // These listed types keep every page alive (limit = item count − 1) and use the
            // outside indicator with no overlays.
            viewPager?.offscreenPageLimit = items.size - 1
            dotsIndicator = dotsIndicatorOutside
            dotsIndicatorInside.visibility = View.GONE
            dotsIndicatorBottomBg.visibility = View.GONE
            dotsIndicatorTopBg.visibility = View.GONE
            animatedDotDashIndicator.visibility = View.GONE
            appliedLayoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            // "crystal_type_9" goes back to the inside dots, while "crystal_video_type_1" pins
            // this view's width to the computed widthPixels.
            if (firstType == "crystal_type_9") {
                dotsIndicator = dotsIndicatorInside
                (dotsIndicatorInside.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    horizontalBias = if (data.pagingConfig?.position == "top") 0f else 1f
                }
                dotsIndicatorOutside.visibility = View.GONE
            } else if (firstType == "crystal_video_type_1") {
                appliedLayoutParams = ConstraintLayout.LayoutParams(widthPixels, WRAP_CONTENT)
            }

            // The outside indicator gets size_4 top padding for the header banner type and size_8
            // for the rest.
            if (firstType == "crystal_header_banner_type_1") {
                dotsIndicatorOutside.setPadding(
                    0,
                    ViewUtils.getDimensionPixelOffset(R.dimen.size_4, context),
                    0,
                    0,
                )
            } else {
                dotsIndicatorOutside.setPadding(
                    0,
                    ViewUtils.getDimensionPixelOffset(R.dimen.size_8, context),
                    0,
                    0,
                )
            }
        }

        // Params are reassigned only when a dimension differs, because assigning layoutParams
        // requests a new layout pass.
        if (layoutParams?.width != appliedLayoutParams.width ||
            layoutParams?.height != appliedLayoutParams.height
        ) {
            layoutParams = appliedLayoutParams
        }

        if (viewPager?.layoutParams?.width != updatedLayoutParamsForViewPager.width ||
            viewPager?.layoutParams?.height != updatedLayoutParamsForViewPager.height
        ) {
            viewPager?.layoutParams = updatedLayoutParamsForViewPager
        }
    }

    /**
     * Callbacks the gallery sends to its host; every call is made through the weak interaction
     * reference.
     */
    interface CarouselGalleryInteraction : SnippetInteraction {
        fun onCarouselGalleryItemActionButtonClicked(
            actionItemData: ActionItemData?,
            adapterPosition: PositionData?,
        )

        fun onCarouselTouch()
        fun onCarouselItemButtonClicked(themeButtonActionData: ActionItemData?)
        fun incrementMediaRequestCount()
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
        fun onCarouselType9ItemRatingClicked(
            rating: Int,
            actionItemData: ActionItemData,
        )

        fun onCarouselBottomRightTagClicked(
            actionItemData: ActionItemData,
            carouselGalleryRvData: ZCarouselGalleryRvData,
            uiTracking: BaseTrackingData,
        )

        fun onCarouselCloseIconClicked(
            clickActionData: ActionItemData?,
            carouselGalleryRvData: ZCarouselGalleryRvData?,
        )

        fun toggleCarouselAutoScroll(
            actionItemData: ActionItemData,
        )

        fun updateCarousalGalleryCurrentItemId(
            id: String?,
            autoStartAutoScroll: Boolean?,
        )

        fun onCarouselGalleryViewed(carouselGalleryRvData: ZCarouselGalleryRvData?)
        fun onVideoCarouselPositionChange(videoUrl: String, showOverlay: Boolean, videoProgress: Long)
        fun onVideoSoundToggled(isMuted: Boolean)
        fun onVideoPlaybackEnded(videoUrl: String)
        fun pushTrackingEvent(eventId: String, segmentKeys: List<String>)
    }

    /**
     * Runs for every page selection, and also from onPageScrolled and from setData's posted page-0
     * call, so it can repeat for the same position.
     */
    fun onPageSelected(position: Int) {
        val datai: Any? = this.data?.items?.let { ListUtils.getSafely(position, it) }?.data
        // Item data that provides a contentConfig takes priority. Its gradient defaults to two
        // white 500 stops, the stroke uses the first border color (else white) and the border
        // width in dp (else dimen_0), and every corner is pageSidePadding.
        val iContainerData = (datai as? ContainerConfigProvider)?.contentConfig
        if (iContainerData != null) {
            val gradient = iContainerData.bgGradient
                ?: GradientColorData(
                    listOf(
                        ColorData("white", "500"),
                        ColorData("white", "500"),
                    ),
                )
            val strokeColor = ViewUtils.getColorInt(
                context,
                iContainerData.border?.colors?.let { ListUtils.getSafely(0, it) },
            ) ?: ContextCompat.getColor(context, R.color.sushi_white)
            val strokeWidth = iContainerData.border?.width?.let { ViewUtils.dpToPx(it) }
                ?: ViewUtils.getDimensionPixelOffset(R.dimen.dimen_0, context)
            GradientUtils.applyGradientWithCornerRadiusWithStroke(
                this,
                gradient,
                FloatArray(8) { pageSidePadding },
                GradientDrawable.Orientation.LEFT_RIGHT,
                strokeColor,
                strokeWidth,
            )
        } else {
            val viewGroupTemplateData =
                (datai as? BgGradientProvider)?.takeIf { this.data?.useItemBackground == true }
            if (viewGroupTemplateData?.bgGradient != null) {
                val gradientViewGroup = viewGroupTemplateData.bgGradient
                    ?: (datai as? GradientConfigHolder)?.gradientColorData
                    ?: GradientColorData(
                        listOf(
                            ColorData("white", "500"),
                        ),
                    )
                ViewUtils.setGradientBackground(
                    this,
                    gradientViewGroup,
                    resources.getDimension(R.dimen.sushi_spacing_base),
                    GradientDrawable.Orientation.LEFT_RIGHT,
                )
            } else {
                background = null
            }
        }

        val trackableData = datai as? BaseTrackingData
        val isTracked = trackableData?.isTracked
        // An impression is sent only when isTracked is false, not null. It is marked true before
        // the launch, so a repeat selection of the same item sends nothing more.
        if (isTracked != null && isTracked != true) {
            trackableData.isTracked = true
            AtomicInitHolder.provider?.getTracker()?.let { tracker ->
                trackableData.trackingDataList?.let { trackingDataList ->
                    GlobalScope.launch(Dispatchers.Default) {
                        // The event is sent from a coroutine on Dispatchers.Default, off the main
                        // thread.
                        tracker.trackEvents(trackingDataList, "impression", null)
                    }
                }
            }
        }

        (datai as? IdProvider)?.takeIf { it.id != null }?.let { idData ->
            interaction?.get()?.updateCarousalGalleryCurrentItemId(idData.id, this.data?.shouldAutoScroll)
        }

        // Passing false means video view models are rebound but not rebuilt.
        updateVideoPlayback(datai, false)

        // Page views are found by the tag "carousal" plus the position. The current page gets
        // onAttachToWindow and every other WindowAttachListener page gets onDetachFromWindow.
        val currentPageView = viewPager?.findViewWithTag<View>("carousal$position")
        for (index in 0..(viewPager?.childCount ?: 0)) {
            val child = viewPager?.getChildAt(index)
            if (child is WindowAttachListener) {
                if (child !== currentPageView) {
                    child.onDetachFromWindow()
                } else {
                    child.onAttachToWindow()
                }
            }
        }

        for (index in 0..(viewPager?.childCount ?: 0)) {
            val child = viewPager?.getChildAt(index)
            // Each ItemStateHolder page is told whether it is the current page.
            if (child is ItemStateHolder) {
                child.setCurrentlyItemState(child === currentPageView)
            }
        }

        viewPager?.findViewWithTag<View>("carousal$position")?.let { itemView ->
            if (this.data?.animateCurrentImage == true) {
                val padding = resources.getDimensionPixelSize(R.dimen.dimen_0)
                itemView.setPadding(padding, padding, padding, padding)
                highlightedImage?.clearAnimation()
                itemView.findViewById<ImageView>(R.id.image)?.let { image ->
                    highlightedImage = image
                    image.startAnimation(
                        ScaleAnimation(
                            SCALE_X_START,
                            SCALE_X_END,
                            SCALE_X_START,
                            SCALE_X_END,
                            Animation.RELATIVE_TO_SELF,
                            PIVOT_Y,
                            Animation.RELATIVE_TO_SELF,
                            PIVOT_Y,
                        ).apply {
                            duration = DEFAULT_AUTO_SCROLL_DELAY
                            fillAfter = true
                        },
                    )
                }
            }
        }
    }

    /**
     * Creates a timer when none exists and schedules AutoScrollTimerTask after initialDelay and
     * then every autoScrollDelay. For example, the defaults give 2000 ms and then every 5000 ms;
     * the animated style starts after 5000 ms. Callers check for a null timer first, except
     * setData, which has just made a fresh one.
     */
    fun setUpAutoScroll() {
        if (autoScrollTimer == null) {
            autoScrollTimer = Timer()
        }
        autoScrollRunnable = Runnable {
            // The runnable posts to the pager so the scroll happens on the main thread, not the
            // timer's thread.
            viewPager?.post {
                scrollToNextItem()
            }
        }
        autoScrollTimer?.schedule(
            AutoScrollTimerTask(WeakReference(this)),
            initialDelay,
            autoScrollDelay,
        )
    }

    /**
     * Cancels and purges the timer's tasks and nulls it, which lets attach and resume build a new
     * one. It also clears everything queued on scrollHandler.
     */
    fun stopAutoScroll() {
        autoScrollRunnable = null
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        scrollHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Only turns true into false; a null shouldAutoScroll stays null.
     */
    override fun disableAutoScroll() {
        val data = data

        if (data?.shouldAutoScroll == true) {
            data.shouldAutoScroll = false
        }
    }

    /**
     * Returns the stored currentPage, not the pager's own current item.
     */
    override fun getCurrentItem() = currentPage

    /** While no auto-scroll runs, the user moves the pages: each loads its media at once. */
    override fun shouldLoadImmediately() = autoScrollTimer == null

    /**
     * The exact inverse of shouldLoadImmediately.
     */
    override fun shouldDeferLoading() = autoScrollTimer != null

    fun setCurrentPageValue(h: Int) {
        currentPage = h
    }

    fun getIsScrollCancelledByTouch(): Boolean = isScrollCancelledByTouch

    override fun isAutoScrollEnabled(): Boolean {
        return data?.shouldAutoScroll ?: false
    }

    /**
     * The current index is the first item whose data reports isCurrentItem; with none,
     * indexOfFirst gives −1 and the next page is 0. The index wraps at the end, for example from 3
     * to 0 with four items. The move is smooth unless indicatorType is 2.
     */
    override fun scrollToNextItem(): Boolean {
        if (data?.shouldAutoScroll != true) return false
        val currentIndex = data?.items?.indexOfFirst {
            (it.data as? CurrentItemAware)?.isCurrentItem() == true
        } ?: 0
        var nextPageIndex = currentIndex + 1
        if (nextPageIndex >= (data?.items?.size ?: 0)) nextPageIndex = 0
        viewPager?.setCurrentItem(nextPageIndex, data?.indicatorType != 2)
        return true
    }

    override fun onVideoPlaybackCompleted() {
        val data = data
        // After a video ends, with videoAutoplayType not 1, auto-scroll explicitly false and no
        // touch cancel, the timer stops. auto-scroll is then turned back on after
        // initialAnimatedAutoScrollDelay or autoScrollDelay, and the timer is scheduled only if
        // the view is still attached.
        if (data?.videoAutoplayType != 1 && data?.shouldAutoScroll == false && !isScrollCancelledByTouch) {
            stopAutoScroll()
            postDelayed(
                {
                    this.data?.shouldAutoScroll = true
                    if (isAttachedToWindow) setUpAutoScroll()
                },
                if (data.animateCurrentImage) initialAnimatedAutoScrollDelay else autoScrollDelay,
            )
            return
        }
        // In every other case the current page's video playback is re-evaluated instead.
        updateVideoPlayback(
            this.data?.items?.let { ListUtils.getSafely(viewPager?.currentItem ?: 0, it) }?.data,
            false,
        )
    }

    /**
     * Posts the stored runnable once; it does nothing after stopAutoScroll has cleared it.
     */
    override fun resumeAutoScroll() {
        if (data?.shouldAutoScroll == true) {
            autoScrollRunnable?.let(scrollHandler::post)
        }
    }

    override fun isAutoScrollCancelledByTouch(): Boolean {
        return isScrollCancelledByTouch
    }

    /**
     * Forwards to the pager page showing the current item, if that page handles payloads.
     */
    override fun handlePayload(payload: SnippetPayload) {
        val pager = viewPager ?: return
        val currentIndex = pager.currentItem
        (pager.findViewWithTag<View>("carousal$currentIndex") as? PayloadHandler)?.handlePayload(payload)
    }

    /**
     * Restarts auto-scroll if no timer exists, rebuilds the current video's view model (true), and
     * reports the gallery as viewed on every attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (data?.shouldAutoScroll == true && autoScrollTimer == null) {
            setUpAutoScroll()
        }

        updateVideoPlayback(
            data?.items?.let { ListUtils.getSafely(viewPager?.currentItem ?: 0, it) }?.data,
            true,
        )

        interaction?.get()?.onCarouselGalleryViewed(data)
    }

    /**
     * Sets currentPage back to 0, stops auto-scroll, pauses and releases every video page, and
     * detaches every WindowAttachListener page.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentPage = 0

        stopAutoScroll()

        for (index in 0..(viewPager?.childCount ?: 0)) {
            (viewPager?.getChildAt(index) as? MediaSnippetType1VideoView)?.let { videoView ->
                videoView.videoVM?.pause()
                videoView.videoVM?.release()
            }
        }

        for (index in 0..(viewPager?.childCount ?: 0)) {
            (viewPager?.getChildAt(index) as? WindowAttachListener)?.onDetachFromWindow()
        }
    }

    override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {
        // At RESUMED the current video resumes, and auto-scroll and the indicator animation
        // restart when enabled. At STARTED, videos pause, and when auto-scroll is enabled the
        // touch flag is cleared and both stop. Below STARTED the state is only forwarded to the
        // pages.
        if (lifeCycleState >= Lifecycle.State.RESUMED) {
            updateVideoPlayback(
                data?.items?.let { ListUtils.getSafely(viewPager?.currentItem ?: 0, it) }?.data,
                false,
            )

            if (data?.shouldAutoScroll == true) {
                if (autoScrollTimer == null) setUpAutoScroll()
                dotsIndicator.animationController.resume()
            }
        } else if (lifeCycleState >= Lifecycle.State.STARTED) {
            for (index in 0..(viewPager?.childCount ?: 0)) {
                (viewPager?.getChildAt(index) as? MediaSnippetType1VideoView)?.videoVM?.pause()
            }

            if (data?.shouldAutoScroll == true) {
                isScrollCancelledByTouch = false
                dotsIndicator.animationController.pause()
                stopAutoScroll()
            }
        }

        // Children that are not on the current page get this state instead of the received one
        val otherPagesState = if (lifeCycleState == Lifecycle.State.RESUMED) {
            Lifecycle.State.STARTED
        } else {
            lifeCycleState
        }

        // The current page is found by tag from the pager's current item and gets the state as
        // received.
        val currentPageView = viewPager?.findViewWithTag<View>("carousal${viewPager?.currentItem}")
        for (index in 0..(viewPager?.childCount ?: 0)) {
            val child = viewPager?.getChildAt(index)
            (child as? LifecycleStateListener)?.onLifecycleStateChanged(
                if (child === currentPageView) lifeCycleState else otherPagesState,
            )
        }
    }

    /**
     * Finds the page whose video URL matches the given item's. It can rebuild that page's view
     * model, rebinds it, and plays it when the item's config autoplay is 1 or the gallery's
     * videoAutoplayType is 1.
     */
    fun updateVideoPlayback(
        data: Any?,
        updateAdapterSnippetItemData: Boolean,
    ) {
        val networkVideoData =
            (data as? MediaSnippetType1Data)?.mediaContent?.mediaData as? NetworkVideoData
        val videoUrl = networkVideoData?.url
        val isAutoplayVideo = networkVideoData?.config?.autoplay == 1 ||
            this@CarouselGalleryView.data?.videoAutoplayType == 1

        for (index in 0..(viewPager?.childCount ?: 0)) {
            val child = viewPager?.getChildAt(index)
            if (child is MediaSnippetType1VideoView) {
                val mediaSnippetType1VideoData =
                    child.videoVM?.videoData as? MediaSnippetType1VideoData ?: continue
                if (videoUrl == child.videoVM?.videoData?.url) {
                    if (updateAdapterSnippetItemData) {
                        child.setupVideoVMInteraction(
                            MediaSnippetType1VideoVM(child, mediaSnippetType1VideoData, this).apply {
                                onVideoPlaybackEnded = { endedVideoUrl ->
                                    this@CarouselGalleryView.interaction?.get()?.onVideoPlaybackEnded(endedVideoUrl)
                                }
                            },
                        )
                    }

                    child.setData(mediaSnippetType1VideoData)

                    if (isAutoplayVideo) {
                        // An autoplaying video turns auto-scroll off; onVideoPlaybackCompleted is
                        // what turns it back on.
                        this@CarouselGalleryView.data?.shouldAutoScroll = false
                        child.videoVM?.play()
                    }
                    // Returning here stops the loop, so only non-matching video pages before the
                    // match are paused.
                    return
                }
                if (child.videoVM?.playerHelper?.isPlaying() == true) child.videoVM?.pause()
            }
        }
    }

    /**
     * Removing the listener before adding it keeps it registered once even if this is called
     * again; a null listener is ignored.
     */
    fun setOnPageChangeListener(i_: ViewPager.OnPageChangeListener?) {
        i_ ?: return
        viewPager?.removeOnPageChangeListener(i_)
        viewPager?.addOnPageChangeListener(i_)
    }

    /**
     * The value is forwarded unchanged; setData passes scrollDuration or SCROLL_DURATION_MS.
     */
    fun setCustomScrollDuration(seconds: Int) {
        viewPager?.setCustomScrollDuration(seconds)
    }

    /**
     * Also shows or hides the top gradient that sits behind the indicator.
     */
    fun setDotsIndicatorVisibility(visibility: Int) {
        dotsIndicator.visibility = visibility
        dotsIndicatorTopBg.visibility = visibility
    }

    fun setGradientVisibility(visibility: Int) {
        dotsIndicatorTopBg.visibility = visibility
    }

    /**
     * Carousel Gallery Init Constants
     */
    companion object {
        private const val INITIAL_PAGE_INDEX = 0

        /**
         * Initial timer delay when the animated style is off and the data gives no initialDelay.
         */
        private const val DEFAULT_DELAY = 2000L
        /**
         * Initial delay for the animated style, and the wait before auto-scroll restarts after a
         * video, when the data gives none.
         */
        private const val DEFAULT_AUTO_START_DELAY = 5000L
        /**
         * Timer period when autoScrollTime is null; also the indicator config's default and the
         * scale animation's duration.
         */
        private const val DEFAULT_AUTO_SCROLL_DELAY = 5000L

        private const val SCROLL_DURATION_MS = 300
        private const val PIVOT_Y = .5f
        private const val SCALE_X_END = 1.2f
        private const val SCALE_X_START = 1f
        /**
         * Scales initialDelay into the start delay handed to the pager adapter.
         */
        private const val MULTIPLIER_FOR_INITIAL_DELAY = .6

        private const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * These getters read the current data on each access, so they always follow the latest
     * binding.
     */
    private val initialAnimatedAutoScrollDelay: Long
        get() = data?.initialAnimatedAutoScrollDelay ?: DEFAULT_AUTO_START_DELAY

    /**
     * The animated style uses initialAnimatedAutoScrollDelay (data value or 5000 ms); otherwise it
     * uses data.initialDelay, or 2000 ms when that is missing.
     */
    private val initialDelay: Long
        get() = data?.takeIf { it.animateCurrentImage }?.let {
            initialAnimatedAutoScrollDelay
        } ?: data?.initialDelay ?: DEFAULT_DELAY

    private val autoScrollDelay: Long
        get() = data?.autoScrollTime ?: DEFAULT_AUTO_SCROLL_DELAY
}
