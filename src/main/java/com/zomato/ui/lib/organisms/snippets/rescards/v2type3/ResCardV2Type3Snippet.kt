/*
 * Shows a restaurant card whose media area is either a paged gallery or a single static image, and
 * reports what the user sees and swipes. setData hands the common card fields to setBaseData, then
 * setMediaCarouselData picks gallery or image and positions the pager. The page-change listener
 * writes paging state (scroll state, selected and predicted page) back into the bound data object,
 * and uses it to drive the top tag, a fade of the top-left media container and once-per-item
 * impression tracking. Window attach and detach hooks switch auto scroll and the listener on and
 * off, and log the swipe count. bindViews fills the lateinit views, so it must run before setData
 * or any listener callback.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.chatsdk.chatuikit.snippets.SnippetActionRunnable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.ProgressLoaderPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.DepthPageTransformer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.PositionData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.mapRange

import java.lang.ref.WeakReference

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

/**
 * Binds ZV2ResCardCarouselData3 through DataBindable, and implements WindowAwareRenderer, whose
 * attach and detach hooks below start and stop the gallery's auto scroll.
 */
class ResCardV2Type3Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ResCardV2Type3View(
        ctx, attrs,
        defStyle
    ),
    DataBindable<ZV2ResCardCarouselData3>,
    WindowAwareRenderer {
    /**
     * Bound card data, shared with the page listener and SnippetInteraction; the listener stores
     * paging state on this object, so that state stays with the data rather than the view.
     */
    var currentCarouselData: ZV2ResCardCarouselData3? = null

    /** The bound card's gallery data. */
    val carouselData: ZCarouselGalleryRvData? get() = currentCarouselData?.carouselData
    /**
     * Main-thread handler for the delayed swipe tracking in onPageSelected; onDetachedFromWindow
     * drops its pending posts.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    override val layoutId get() = R.layout.layout_v2_res_cart_type_3
    /**
     * Swipes tracked on a collapsed card since the last bind or the last detach log; any non-zero
     * count triggers one swipe log on detach.
     */
    private var swipeCount = 0
    /**
     * Set once a backward drag has moved the predicted page back one, and cleared when a page is
     * selected; it changes which index onPageScrolled measures the backward drag from.
     */
    private var isSwipingBack = false
    /**
     * Strong reference to the gallery's interaction; the gallery holds it only through a
     * WeakReference, so without this field it could be garbage collected.
     */
    private var mediaInteraction: SnippetInteraction? = null
    lateinit var image: ZRoundedImageView
    private lateinit var mediaContainerViewStub: ViewStub
    private lateinit var mediaContainerView: FrameLayout
    private lateinit var mediaContainer: FrameLayout
    lateinit var media: CarouselGalleryView
    private lateinit var viewPager: EnhancedViewPager
    private lateinit var leftSwipeButton: StaticIconView
    private lateinit var rightSwipeButton: StaticIconView
    lateinit var bottomRightTag: ZImageTagView

    override val animationPauserListener: AnimationPauserListener?
        get() = super.animationPauserListener

    /**
     * Order matters: an auto-scrolling gallery reports "auto" even if a touch cancelled the
     * scroll. Once a touch has turned auto scroll off, a touch-cancelled scroll reports "swipe".
     * Otherwise there is no swipe type.
     */
    private fun getSwipeType(): String? = when {
        currentCarouselData?.carouselData?.shouldAutoScroll == true -> "auto"
        media.getIsScrollCancelledByTouch() -> "swipe"
        else -> null
    }

    /**
     * Maps the stored page onto the media list. For example, selected page 7 with 3 media items
     * gives 1. A missing page gives 0, and a missing list counts as size 1.
     */
    private fun getNormalisedCurrentIndex(): Int {
        val size = currentCarouselData?.mediaCarousel?.size ?: 1
        val currentIndex = currentCarouselData?.currentSelectedPage ?: return ZERO
        return currentIndex % size
    }

    /**
     * The media stub is inflated here, and inflating replaces the stub in the layout, so this runs
     * once per view. The gallery views exist only when the inflated root is a FrameLayout.
     */
    override fun bindViews(view: View) {
        super.bindViews(view)
        image = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        mediaContainer = findViewById(R.id.media_container)
        bottomRightTag = findViewById(R.id.bottom_right_tag)

        val inflatedView = mediaContainerViewStub.inflate()
        if (inflatedView is FrameLayout) {
            mediaContainerView = inflatedView
            media = mediaContainerView.findViewById(R.id.media)
            val cornerRadius = context.resources.getDimension(R.dimen.dimen_20)
            setRoundedCorners(cornerRadius, 0, mediaContainerView)
            leftSwipeButton = mediaContainerView.findViewById(R.id.left_swipe_button)
            rightSwipeButton = mediaContainerView.findViewById(R.id.right_swipe_button)
            viewPager = media.findViewById(R.id.viewPager)
            val cornerRadius1 = ViewUtils2.getDimension(R.dimen.dimen_20, context)
            setRoundedCorners(cornerRadius1, 0, mediaContainerViewStub)
        }
        val cornerRadius = ViewUtils2.getDimension(R.dimen.dimen_20, context)
        setRoundedCorners(cornerRadius, 0, image)
        val cornerRadius2 = ViewUtils2.getDimension(R.dimen.dimen_20, context)
        setRoundedCorners(cornerRadius2, 0, media)
        // Keeps the gallery's dots hidden; setMediaCarouselData hides them again on every bind.
        media.setDotsIndicatorVisibility(View.GONE)
        // Attaches the scale animator resource as the card's state-list animator, so it plays on
        // view state changes such as pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Uses !!, so it throws if the helper's view switcher has no window-aware implementation.
     */
    fun getWindowAwareVHImpl(): WindowAwareRenderer {
        return helper.viewSwitcher.value.windowAwareVHImpl!!
    }

    /**
     * Stores the loader flag on the card data, updates the loading state and pauses auto scroll
     * while the loader shows. It resumes auto scroll when the loader hides.
     */
    fun applyPayload(payload: ProgressLoaderPayload) {
        val showProgressLoader = payload.showLoader
        currentData?.setShowProgressLoader(showProgressLoader)
        updateLoadingState(showProgressLoader)
        setAutoScrollEnabled(!showProgressLoader)
    }

    /**
     * Does nothing unless scrolling is enabled on the card, for example when accessibility turned
     * it off in setMediaCarouselData. It also does nothing when the flag already matches.
     * Otherwise the gallery is stopped and set up again, so it rereads the new flag.
     */
    fun setAutoScrollEnabled(enabled: Boolean) {
        if (currentCarouselData?.enableScrolling == true) {
            if (currentCarouselData?.carouselData?.shouldAutoScroll == enabled) {
                return
            }
            currentCarouselData?.carouselData?.shouldAutoScroll = enabled
            media.stopAutoScroll()
            media.setUpAutoScroll()
        }
    }

    /**
     * The initialization check covers a call before bindViews has created the gallery.
     */
    override fun onAttachToWindow() {
        if (::media.isInitialized) {
            setAutoScrollEnabled(true)
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Turns auto scroll off and detaches the listener, so an off-screen card neither pages nor
     * tracks. Swipes counted while visible are logged once, and the counter restarts.
     */
    override fun onDetachFromWindow() {
        super.onDetachedFromWindow()
        if (::media.isInitialized) {
            setAutoScrollEnabled(false)
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
            val shouldSendAd = swipeCount != 0
            if (shouldSendAd) {
                AtomicInitHolder.provider?.logSwipeEvent("DELIVERY")
                swipeCount = 0
            }
        }
    }

    /**
     * Drops pending delayed swipe tracking, so no swipe is counted for a card that has already
     * left the window.
     */
    override fun onDetachedFromWindow() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * A page of a collapsed card settled in view: the swipe is counted (the count is logged once on detach) and
     * the card's tracking hears it with the page's position.
     */
    private fun fireUiTrackingEvent(position: Int) {
        swipeCount++
        AtomicInitHolder.provider?.getTracker()?.trackEvent(currentCarouselData, "swipe", mapOf("position" to position))
    }

    /**
     * Fades the top-left container out while the page offset moves from 0.2 to 0.45, and back in
     * from 0.6 to 0.85. At a boundary such as 0.2 or 0.85, the first matching branch wins. Between
     * 0.45 and 0.6 no branch matches, so the alpha keeps its last value.
     */
    private fun applyScrollFade(positionOffset: Float) {
        val firstHalfTransition = mapRange(
            positionOffset,
            0.2f,
            0.45f,
            0f,
            1f
        )
        val secondHalfTransition = mapRange(
            positionOffset,
            0.6f,
            0.85f,
            0f,
            1f
        )

        when {
            positionOffset in 0.2f..0.45f -> topLeftMediaContainer.alpha = 1 - firstHalfTransition
            positionOffset in 0.6f..0.85f -> topLeftMediaContainer.alpha = secondHalfTransition
            positionOffset in 0.0f..0.2f -> topLeftMediaContainer.alpha = 1f
            positionOffset in 0.85f..1f -> topLeftMediaContainer.alpha = 1f
        }
    }

    /**
     * Only the listener keeps the bound data's pagerScrollState, currentSelectedPage and
     * nextSelectedPage up to date. The tag and fade logic depend on them.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            currentCarouselData?.pagerScrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // While the pager settles after a release, the drag-time prediction is skipped; the
            // block after this one restores the settled view.
            if (currentCarouselData?.pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                applyScrollFade(positionOffset)

                val prevSelectedIndex = currentCarouselData?.currentSelectedPage ?: 0
                // A forward drag reports the current page as position. Say page 2 is current: an
                // offset of 0.7 predicts page 3, and an offset falling back to 0.3 predicts 2
                // again. The tag updates only when the prediction changes.
                if (position == prevSelectedIndex) {
                    when {
                        positionOffset > 0.5 -> {
                            if (currentCarouselData?.nextSelectedPage == null || position + 1 != currentCarouselData?.nextSelectedPage) {
                                currentCarouselData?.nextSelectedPage = position + 1
                                updateTopTag(false, currentCarouselData?.nextSelectedPage)
                            }
                        }
                        else -> {
                            if (currentCarouselData?.nextSelectedPage == null || position != currentCarouselData?.nextSelectedPage) {
                                currentCarouselData?.nextSelectedPage = position
                                updateTopTag(false, currentCarouselData?.nextSelectedPage)
                            }
                        }
                    }
                } else {
                    // A backward drag reports the page before the current one. Until the drag
                    // crosses the halfway point, the index is measured from the predicted page;
                    // after that, from the reported position.
                    val currentSwipeIndex = if (isSwipingBack) position else currentCarouselData?.nextSelectedPage ?: 0

                    if (positionOffset < 0.5) {
                        if (currentCarouselData?.nextSelectedPage == null || currentSwipeIndex - 1 != currentCarouselData?.nextSelectedPage) {
                            currentCarouselData?.nextSelectedPage = (currentSwipeIndex - 1)
                            updateTopTag(false, currentCarouselData?.nextSelectedPage)
                            isSwipingBack = true
                        }
                    } else {
                        // Past the halfway point with no change in prediction, the tag shows the
                        // still-selected page.
                        if (currentCarouselData?.nextSelectedPage != null && currentSwipeIndex == currentCarouselData?.nextSelectedPage) {
                            updateTopTag(false, currentCarouselData?.currentSelectedPage)
                        } else {
                            currentCarouselData?.nextSelectedPage = currentSwipeIndex
                            updateTopTag(false, currentCarouselData?.nextSelectedPage)
                        }
                    }
                }
            }

            // This runs on every scroll callback, including those skipped above. Once settling or
            // idle, the fade is undone and the tag returns to the selected page.
            if (listOf(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE).contains(currentCarouselData?.pagerScrollState)) {
                topLeftMediaContainer.alpha = 1f
                updateTopTag(false, currentCarouselData?.currentSelectedPage)
            }
        }

        // The predicted page is reset to the selected one, so the next drag starts its prediction
        // from here.
        override fun onPageSelected(position: Int) {
            currentCarouselData?.currentSelectedPage = position
            currentCarouselData?.nextSelectedPage = position
            isSwipingBack = false
            // A missing expanded flag counts as expanded. Only collapsed cards schedule swipe
            // tracking, 700 ms later, and a detach before then cancels it.
            val isExpanded = currentCarouselData?.isExpanded ?: true
            if (!isExpanded) {
                mainHandler.postDelayed(
                    {
                        fireUiTrackingEvent(
                            position,
                        )
                    },
                    700,
                )
            }
            applyScrollFade(0f)
            updateTopTag(true, position)

            // Both swipe buttons are hidden on every page change, as setData does on bind.
            leftSwipeButton.visibility = View.GONE
            rightSwipeButton.visibility = View.GONE

            //track impression
            val swipeType = getSwipeType()
            // The list size comes from currentData, with 1 when it has no media list. For example,
            // page 5 of 3 items maps to item 2.
            val mediaItemSize = if (currentData != null && currentData?.mediaCarousel != null) currentData?.mediaCarousel?.size ?: 1 else 1
            val actualPosition = position % mediaItemSize

            // Each media item is tracked at most once. Its isTracked flag lives on the data item,
            // so rebinding the same data does not report it again.
            currentCarouselData?.mediaCarousel?.let { ListUtils2.getItemSafely(actualPosition, it) }?.takeIf { !it.isTracked }?.apply {
                this.trackingDataList?.let { trackingDataList ->
                    try {
                        // Only the log entry for that table with a non-empty payload is rewritten:
                        // the swipe type is added to the payload's metadata object. A payload that
                        // doesn't parse, or has no metadata object, throws here. The exception is
                        // logged, and the impression is still sent.
                        trackingDataList.find { it.tableName == "zsearch_events_log" }?.takeIf { it.payload?.isNotEmpty() == true }?.apply {
                            val json = JSONObject(this.payload!!)
                            val metadata = json.getJSONObject("metadata")
                            swipeType?.let { metadata.put("swipe", it) }
                            this.payload = json.toString()
                        }
                    } catch (e: Exception) {
                        AtomicInitHolder.provider?.logException(e)
                    }
                }
                AtomicInitHolder.provider?.let { provider ->
                    provider.onTrackImpression()
                    trackingDataList?.let {
                        // Runs AtomicTrackingEvent for the item's tracking list with "impression"
                        // as a coroutine on the Default dispatcher, off the main thread.
                        GlobalScope.launch(
                            Dispatchers.Default, block = AtomicTrackingEvent(it, "impression", null, null),
                        )
                    }
                }
                // The item is marked as tracked even when no provider is set, so it is not
                // retried.
                isTracked = true
            }
        }
    }

    private fun setMediaCarouselData(data: ZV2ResCardCarouselData3?) {
        // A new bind restarts the swipe count without logging the old one.
        swipeCount = 0
        // The gallery is used only when at least one item is a video or an image with a non-empty
        // URL. Otherwise the card falls back to its single image.
        val mediaCarouselData = data?.mediaCarousel.takeIf { mediaCarouselData ->
            mediaCarouselData?.any {
                it.mediaContent?.mediaType == "video" || (it.mediaContent?.mediaData as? ImageData2)?.url?.isNotEmpty() == true
            } == true
        }
        if (mediaCarouselData != null) {
            image.visibility = View.GONE
            // After inflation, a ViewStub passes visibility changes to the inflated view, so this
            // shows or hides the gallery container.
            mediaContainerViewStub.visibility = View.VISIBLE
            media.visibility = View.VISIBLE

            media.interaction = WeakReference(
                SnippetInteraction(this).also { mediaInteraction = it }
            )

            media.setDotsIndicatorVisibility(View.GONE)

            media.contentDescription =
                currentCarouselData?.contentDescription?.accessibilityText

            // The gallery keeps the stored page as it is, while the visible page is set to the
            // normalised index.
            currentCarouselData?.carouselData?.currentPosition = currentCarouselData?.currentSelectedPage
            media.setCurrentPageValue(getNormalisedCurrentIndex())
            val accessibilityManager =
                accessibilityManager
            // With accessibility on, auto scroll and scrolling are turned off and the pager gets
            // the card's description. This happens before media.setData, so the gallery starts
            // without auto scroll.
            if (accessibilityManager != null && accessibilityManager.isEnabled) {
                currentCarouselData?.carouselData?.shouldAutoScroll = false
                currentCarouselData?.enableScrolling = false
                viewPager.contentDescription =
                    currentCarouselData?.contentDescription?.accessibilityText
            } else {
                media.setOnPageChangeListener(pageChangeListener)
            }
            // The gallery is given its data last, after its interaction, page and scroll flags are
            // set.
            media.setData(currentCarouselData?.carouselData)
        } else {
            mediaContainerViewStub.visibility = View.GONE
            currentCarouselData?.getImageData()?.let {
                // The image is prepared with the number of visible cards as its width factor (1
                // when unset), at aspect ratio 1.65.
                val widthFactor = currentCarouselData?.visibleCards?.toFloat() ?: 1f
                ImageLoadUtils.prepareImageData(it, widthFactor, null)
                ViewUtils2.setImageData(image, it, 1.65f)
            }
        }
    }

    override fun setData(data: ZV2ResCardCarouselData3?) {
        currentCarouselData = data
        // A null bind still clears the stored data, so later listener and interaction calls see no
        // card and do nothing.
        if (data == null) return
        setBaseData(data)
        // Scrolling defaults to enabled. setMediaCarouselData may turn it off for accessibility
        // right after.
        if (currentCarouselData?.enableScrolling == null) {
            currentCarouselData?.enableScrolling = true
        }

        setMediaCarouselData(data)
        // Jumps to the normalised page without a smooth scroll, so a rebind doesn't animate.
        viewPager.setCurrentItem(getNormalisedCurrentIndex(), false)

        leftSwipeButton.visibility = View.GONE
        rightSwipeButton.visibility = View.GONE

        image.setAspectRatio(currentCarouselData?.getImageData()?.aspectRatio ?: 1.65f)

        // Inactive cards use a transformer built with 0f; active cards use 1f.
        if (currentCarouselData?.isInActive == true) {
            media.viewPager?.setPageTransformer(
                false,
                DepthPageTransformer(0f)
            )
        } else {
            media.viewPager?.setPageTransformer(
                false,
                DepthPageTransformer(1f)
            )
        }

        // With a header title, the media container gets the loose negative top margin; otherwise
        // its top margin is zero.
        if (data.headerData?.titleData != null) {
            mediaContainer.setMarginsRes(top = R.dimen.sushi_spacing_loose_negative)
        } else {
            mediaContainer.setMarginsRes(top = R.dimen.dimen_0)
        }

        // The animation runnable is posted to the dots indicator, so it runs after the indicator's
        // pending layout. This happens only for the animated dot-dash indicator.
        if (currentCarouselData?.carouselData?.animateDotsIndicator == true) {
            val dotsIndicator = media.dotsIndicator
            if (dotsIndicator is AnimatedDotDashPagerIndicator) {
                dotsIndicator.let {
                    it.post(SnippetActionRunnable(this, 15))
                }
            }
        }
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * What the card's media gallery reports back: a tap on a page is a tap on the card (the page's own click action
     * when it has one, else the card's), a touch stops the gallery scrolling by itself. The gallery's other calls
     * concern galleries this card doesn't show (rated, closable, tagged pages) and do nothing here.
     */
    private class SnippetInteraction(private val snippet: ResCardV2Type3Snippet) : CarouselGalleryView.CarouselGalleryInteraction {
        override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
            // Clicks before any bind, or after a null bind, are ignored. The card's first
            // secondary action, if there is one, goes along with the click. Nothing happens when
            // the restaurant interaction is not a RestaurantInteraction.
            val card = snippet.currentCarouselData ?: return
            (snippet.restaurantInteraction as? RestaurantInteraction)?.onRestaurantClick(
                card,
                (item.data as? MediaSnippetType1Data)?.clickAction ?: card.clickAction,
                card.secondaryClickActions?.firstOrNull()
            )
        }

        /**
         * With auto scroll now off, later touch-cancelled page changes report the swipe type
         * "swipe" instead of "auto".
         */
        override fun onCarouselTouch() {
            snippet.setAutoScrollEnabled(false)
        }

        override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, adapterPosition: PositionData?) {}
        override fun onCarouselItemButtonClicked(themeButtonActionData: ActionItemData?) {}
        override fun incrementMediaRequestCount() {}
        override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData) {}
        override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData, carouselGalleryRvData: ZCarouselGalleryRvData, uiTracking: BaseTrackingData) {}
        override fun onCarouselCloseIconClicked(clickActionData: ActionItemData?, carouselGalleryRvData: ZCarouselGalleryRvData?) {}
        override fun toggleCarouselAutoScroll(actionItemData: ActionItemData) {}
        override fun updateCarousalGalleryCurrentItemId(id: String?, autoStartAutoScroll: Boolean?) {}
        override fun onCarouselGalleryViewed(carouselGalleryRvData: ZCarouselGalleryRvData?) {}
        override fun onVideoCarouselPositionChange(videoUrl: String, showOverlay: Boolean, videoProgress: Long) {}
        override fun onVideoSoundToggled(isMuted: Boolean) {}
        override fun onVideoPlaybackEnded(videoUrl: String) {}
        override fun pushTrackingEvent(eventId: String, segmentKeys: List<String>) {}
    }

}
