/*
 * Binds one ZV2ResCardData3 onto a restaurant card that can also show a shimmer placeholder.
 * bindViews runs first: it looks up every child view, styles the card container, installs the
 * click and animator listeners and creates the ResCardHelper. After that, setBaseData stores the
 * data in currentData and hands the shared card content to the helper. It then binds the header,
 * top container, labels, carousel tag, circular icon, top-right button and bottom subtitle itself.
 * The listeners read currentData and restaurantInteraction only when an event fires, so
 * setHelperInteraction and later rebinds change their behaviour without re-registering anything.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextDataBuilder
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setSeparatorData
import com.zomato.ui.atomiclib.utils.rv.ShimmerBaseView
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.snippets.CurvedTextViewType1
import com.zomato.ui.lib.snippets.CurvedTextViewType2
import com.zomato.ui.lib.utils.setGradientBackgroundRadiiLeftRight
import com.zomato.ui.lib.utils.sizeImageView

/**
 * Overrides the bindViews, getShimmerView and layoutId hooks of ShimmerBaseView. Every lateinit
 * view below is assigned only in bindViews, so any method that touches one before bindViews runs
 * throws UninitializedPropertyAccessException.
 */
open class ResCardV2Type3View(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerBaseView(ctx, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var headerTitle: ZTextView
    private lateinit var headerPrefix: ZRoundedImageView
    lateinit var highlightedLabel: StaticTextView
    private lateinit var subtitle3: StaticTextView
    private lateinit var bottomOverlayView: View
    private lateinit var topOverlayView: View
    lateinit var curvedTv: CurvedTextViewType1
    private lateinit var title: StaticTextView
    lateinit var container: ConstraintLayout
    lateinit var circularIconView: StaticIconView
        private set
    private lateinit var circularIconClickableView: View
    private lateinit var bottomSeparator: ZSeparator
    private lateinit var topContainer: FrameLayout
    private lateinit var topContainerTitle: StaticTextView
    lateinit var topLeftMediaContainer: View
    private lateinit var topTagContainer: LinearLayout
    private lateinit var topLeftContainerTitle: StaticTextView
    private lateinit var topLeftContainerRightTitle: StaticTextView
    private lateinit var topLeftContainerSubtitle: StaticTextView
    lateinit var topRightLottie: ZLottieAnimationView
    lateinit var ratingSnippetItem: RatingSnippetItem
    private lateinit var topRightButton: ZButton
    private lateinit var progressBar: ZProgressLoader
    private lateinit var bottomSubtitle1Container: LinearLayout
    private lateinit var bottomSubtitle1: StaticTextView
    private lateinit var bottomSubtitle1PrefixImage: ZRoundedImageView
    lateinit var curvedTv2: CurvedTextViewType2
    private lateinit var highlightItemsContainer: LinearLayout
    lateinit var helper: ResCardHelper

    var accessibilityManager: AccessibilityManager? = null
    /**
     * Holds the last value passed to setBaseData, including null. Listeners and updateTopTag read
     * it when they run instead of capturing it, so they always act on whichever card is currently
     * bound.
     */
    var currentData: ZV2ResCardData3? = null
    /**
     * Each use casts this to ResCardActionListener or RestaurantInteractionImpl. A listener that
     * implements neither turns those clicks into no-ops.
     */
    var restaurantInteraction: InteractionListener? = null

    override fun bindViews(view: View) {
        headerTitle = findViewById(R.id.header_title)
        headerPrefix = findViewById(R.id.header_prefix)
        highlightedLabel = findViewById(R.id.highlighted_labal)
        subtitle3 = findViewById(R.id.subtitle3)
        bottomOverlayView = findViewById(R.id.bottom_overlay_view)
        topOverlayView = findViewById(R.id.top_overlay_view)
        curvedTv = findViewById(R.id.curved_tv)
        title = findViewById(R.id.title)
        container = findViewById(R.id.container)
        circularIconView = findViewById(R.id.right_circle_icon)
        circularIconClickableView = findViewById(R.id.right_circle_icon_clickable_view)
        bottomSeparator = findViewById(R.id.bottom_separator)
        topContainer = findViewById(R.id.top_container)
        topContainerTitle = findViewById(R.id.top_container_title)
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        // These four lookups search only inside topLeftMediaContainer, so the tag views are
        // resolved from that subtree rather than from the whole card.
        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        topLeftContainerRightTitle =
            topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)
        topRightLottie = view.findViewById(R.id.top_right_lottie)
        ratingSnippetItem = view.findViewById(R.id.ratingSnippet)
        topRightButton = view.findViewById(R.id.top_right_button)
        progressBar = view.findViewById(R.id.v2_3_progress_bar)
        bottomSubtitle1Container = view.findViewById(R.id.bottom_subtitle_1_container)
        bottomSubtitle1 = view.findViewById(R.id.bottom_subtitle_1)
        bottomSubtitle1PrefixImage = view.findViewById(R.id.bottom_subtitle_1_prefix_image)
        curvedTv2 = view.findViewById(R.id.curved_tv_2)
        highlightItemsContainer = view.findViewById(R.id.highlight_items_container)

        // The card gets a small elevation and outline shadow colours here, once per view, rather
        // than on each bind.
        container.apply {
            this.elevation = container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                .toFloat()
            ViewUtils.setOutlineShadowColors(
                container,
                ContextCompat.getColor(container.context, R.color.color_transparent),
                ContextCompat.getColor(container.context, R.color.sushi_grey_600)
            )
        }

        topRightButton.setOnClickListener {
            // Does nothing when the bound card has no top-right button data. The click reaches the
            // listener only if it is a ResCardActionListener.
            val buttonData = currentData?.topRightButton ?: return@setOnClickListener
            (restaurantInteraction as? ResCardActionListener)?.onTopRightButtonClicked(buttonData)
        }

        // The debounced listener keeps rapid repeated taps on the lottie from firing several
        // toggles.
        topRightLottie.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val d = currentData
                val iconData = d?.rightToggleButton
                val clickAction = iconData
                // The toggle goes through ButtonStateHelper keyed by its uniqueId. The interaction
                // passed along is null when restaurantInteraction is not a
                // RestaurantInteractionImpl.
                if (clickAction != null) {
                    val restaurantInteraction = restaurantInteraction as? RestaurantInteractionImpl
                    ButtonStateHelper.onToggleClicked(clickAction, restaurantInteraction, clickAction.uniqueId)
                }
            }
        })

        // Writes the animation lifecycle into the bound data's currentPosition: 3 on start, 2 on
        // end and 0 on cancel. The value lives on the data object, not on the view, so it travels
        // with the card data.
        topRightLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                val d = currentData
                if (d != null) {
                    d.currentPosition = 3
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                val d = currentData
                if (d != null) {
                    d.currentPosition = 2
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                val d = currentData
                if (d != null) {
                    d.currentPosition = 0
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        circularIconClickableView.setOnClickListener {
            // Reports the card id, the visible icon view as an anchor and the icon data. Clicks
            // with no bound data are ignored.
            val data = currentData ?: return@setOnClickListener
            (restaurantInteraction as? ResCardActionListener)?.onTopRightCircularIconClicked(
                data.id,
                circularIconView,
                data.circularIconData
            )
        }
        // The helper is created only after all views are bound. setBaseData, setHelperInteraction
        // and animationPauserListener all depend on it existing.
        helper = ResCardHelper(this)
        // Loads a state-list animator from resources, which the framework runs when the view's
        // drawable state changes. clipChildren is false so children, such as a scaled card, may
        // draw outside this view's bounds.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
    }

    /**
     * Binds the top-left overlay tag for one carousel page, with the media item picked by that
     * page index. It returns early for pages further than one away from currentSelectedPage, and
     * it hides the tag containers when the carousel is null or empty.
     */
    fun updateTopTag(isInitialCall: Boolean, position: Int?) {
        val initialState = 0
        // A null position falls back to page 0.
        var currentPosition = position ?: initialState
        val tempCurrentData = currentData
        val selectedPage = tempCurrentData?.currentSelectedPage ?: initialState
        // Only the selected page and its direct neighbours are bound
        if (Math.abs(currentPosition - selectedPage) > 1) {
            // For example, position 4 with selected page 2 gives a distance of 2, so no view is
            // touched.
            return
        }

        val currentSelectedPosition = currentPosition
        val data = currentData?.mediaCarousel
        // The index wraps with modulo, so position 7 in a 3-item carousel selects item 1. takeIf
        // drops an empty list before the modulo, which avoids dividing by zero. The safe cast
        // yields null for items that are not MediaSnippetType1Data.
        val data2 =
            currentData?.let {
                data?.takeIf { list -> list.isNotEmpty() }
                    ?.let { ListUtils.getItemSafely(currentSelectedPosition % it.size, it) }
            } as? MediaSnippetType1Data?
        if (data2 != null) {
            topLeftMediaContainer.visibility = View.VISIBLE
            val data = data2.topContainerData
            if (data != null) {
                topTagContainer.visibility = View.VISIBLE
                val ctx = context
                val tempTitleData = data.titleData
                // All three texts fall back to one line when their data gives no maxLines. Only
                // the title is also ellipsized at the end.
                val titleData = TextDataBuilder.create(
                    11,
                    tempTitleData,
                    textColor = R.color.sushi_grey_050,
                    maxLines = data.titleData?.maxLines ?: 1,
                    ellipsize = TextUtils.TruncateAt.END
                )
                val middleContainerData =
                    TextDataBuilder.create(
                        11,
                        data.rightTitleData,
                        textColor = R.color.sushi_grey_050,
                        maxLines = data.rightTitleData?.maxLines ?: 1
                    )
                val bottomTextData =
                    TextDataBuilder.create(
                        1,
                        data.subtitleData,
                        textColor = R.color.sushi_grey_050,
                        maxLines = data.subtitleData?.maxLines ?: 1
                    )

                val cornerRadius = ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini, ctx).toFloat()
                // All eight radii are the same mini spacing, so every corner of the tag is rounded
                // equally.
                val cornerRadiiArray = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
                // Both the fill and the border follow a three-step fallback. First the data
                // colour, then a fixed ColorData (black at 0.3 alpha for the fill, white at 0.8
                // for the border), then a colour resource.
                ViewUtils.setRoundedBackground(
                    topTagContainer,
                    ViewUtils.resolveColor(ctx, data.bgColor) ?: ViewUtils.resolveColor(
                        ctx,
                        ColorData(
                            "black",
                            "500",
                            alpha = 0.3
                        )
                    ) ?: ContextCompat.getColor(ctx, R.color.color_transluecent_icon_background),
                    cornerRadiiArray,
                    ViewUtils.resolveColor(ctx, data.borderColor) ?: ViewUtils.resolveColor(
                        ctx,
                        ColorData(
                            "white",
                            "500",
                            alpha = 0.8
                        )
                    ) ?: ContextCompat.getColor(ctx, R.color.sushi_grey_500),
                    ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico, ctx)
                )

                // Uses dimen_5 for horizontal padding and size_3 for vertical padding on both
                // sides.
                topTagContainer.setPadding(
                    ViewUtils.getDimensionPixelSize(R.dimen.dimen_5, ctx),
                    ViewUtils.getDimensionPixelSize(R.dimen.size_3, ctx),
                    ViewUtils.getDimensionPixelSize(R.dimen.dimen_5, ctx),
                    ViewUtils.getDimensionPixelSize(R.dimen.size_3, ctx)
                )

                StaticIconBinder.bindTextData(topLeftContainerTitle, titleData)
                StaticIconBinder.bindTextData(topLeftContainerRightTitle, middleContainerData)
                StaticIconBinder.bindTextData(topLeftContainerSubtitle, bottomTextData)

            } else {
                // The media container stays visible here; only the tag is hidden when the item has
                // no topContainerData.
                topTagContainer.visibility = View.GONE
            }
        }
        val tempMediaCarousel = currentData?.mediaCarousel
        // This runs after the binding above, so an empty or missing carousel always ends with both
        // containers hidden.
        if (tempMediaCarousel == null || tempMediaCarousel.isEmpty()) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
        }
        // A layout pass is requested only when the caller marks the call as initial; setBaseData
        // passes false.
        if (isInitialCall) {
            topTagContainer.requestLayout()
        }
    }

    /**
     * Builds the placeholder that ShimmerBaseView shows instead of the card. It reuses the card's
     * shadow colours, mini elevation and side margins so the placeholder matches the card's
     * footprint.
     */
    override fun getShimmerView(): View {
        val view = View(context)
        // The height is 60% of screen width, so a 1080 px wide screen gives a 648 px tall
        // placeholder.
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            (ViewUtils.getScreenWidth() * 0.6).toInt()
        )
        view.id = R.id.ghost_view
        val ghostColor = ContextCompat.getColor(view.context, R.color.sushi_grey_100)
        view.background = ViewUtils.createIndicator(ghostColor, view.resources.getDimension(R.dimen.dimen_20), ghostColor, 0)
        ViewUtils.setOutlineShadowColors(
            view,
            ContextCompat.getColor(view.context, R.color.color_transparent),
            ContextCompat.getColor(view.context, R.color.sushi_grey_600)
        )
        view.setMarginsRes(
            start = R.dimen.sushi_spacing_base,
            end = R.dimen.sushi_spacing_base
        )
        view.elevation = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        return view
    }

    /**
     * Gives the helper default text styles and an image size for the card. The image size is
     * derived from screen width and the bound image's aspect ratio.
     */
    fun getResCardDefaultConfigData(): ResCardDefaultConfigData {
        val imageWidth = ViewUtils.getScreenWidth() -
            2 * ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, context)
        // The aspect ratio defaults to 1.65 when no image data is bound. For example, a 1080 px
        // screen with 48 px page sides gives width 984, height 984 / 1.65 ≈ 596.36 and a final
        // size of 984 × 596 after toInt.
        val imageHeight = imageWidth / (currentData?.getImageData()?.aspectRatio ?: 1.65f)
        return ResCardDefaultConfigData(
            titleData =
            TextDataBuilder.create(
                36,
                currentData?.title,
                maxLines = 1
            ),
            subTitleData =
            TextDataBuilder.create(
                23,
                currentData?.subtitle,
                textColor = R.color.sushi_grey_800,
                maxLines = 2
            ),
            subTitleData2 =
            TextDataBuilder.create(
                23,
                currentData?.subtitle2,
                textColor = R.color.sushi_grey_800
            ),
            imageCornerRadius = resources.getDimension(R.dimen.dimen_20),
            resCardImageSize = SimpleImageDimension(
                width = imageWidth.toInt(),
                height = imageHeight.toInt()
            )
        )
    }

    override val layoutId: Int get() = 0

    /**
     * Null until bindViews has created the helper.
     */
    open val animationPauserListener: AnimationPauserListener?
        get() = if (this::helper.isInitialized) {
            helper.viewSwitcher.value.animationPauserListener
        } else {
            null
        }

    /**
     * Shows the progress bar while loading and hides the circular icon, which reappears after
     * loading only if the bound data has circularIconData.
     */
    fun updateLoadingState(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        var isCircularIconVisible = !loading && currentData?.circularIconData != null
        circularIconView.visibility = if (isCircularIconVisible) View.VISIBLE else View.GONE
        // The clickable overlay keeps its visibility but stops taking clicks while loading.
        circularIconClickableView.isClickable = !loading
    }

    /**
     * Card-specific callbacks. The click listeners and showIconTooltip call them only when
     * restaurantInteraction implements this interface.
     */
    interface ResCardActionListener : BaseInteraction {
        fun onTopRightCircularIconClicked(parentId: String?, view: View?, iconData: IconData?)
        fun showToolTip(parentId: String?, view: View, tooltipData: ZTooltipDataContainer)
        fun onTopRightButtonClicked(clickAction: ButtonData?)
    }

    /**
     * Returns silently if any of these is missing: bound data, tooltip data, or a
     * ResCardActionListener. The tooltip is anchored on the circular icon view.
     */
    fun showIconTooltip() {
        val data = currentData ?: return
        val tooltipData = data.toolTipDataContainer ?: return
        val restaurantInteraction = restaurantInteraction as? ResCardActionListener ?: return
        restaurantInteraction.showToolTip(data.id, circularIconView, tooltipData)
    }

    /**
     * Main bind entry point; it requires bindViews to have run. currentData is assigned before
     * anything else because getResCardDefaultConfigData, updateTopTag and updateLoadingState all
     * read it.
     */
    fun setBaseData(data: ZV2ResCardData3?) {
        this.currentData = data
        // Null data clears currentData but leaves the views showing whatever was bound before.
        if (data == null) return
        // Overwrites the rating size on the data object before the helper binds it, so the helper
        // always sees the default size.
        data.ratingSize = RATING_DIMEN_TYPES.DEFAULT_SIZE
        // Only the first secondary click action is passed on; a null or empty list gives null.
        helper.bindData(
            data,
            secondaryClickAction = data.secondaryClickActions?.firstOrNull(),
            defaultConfigData = getResCardDefaultConfigData()
        )
        bottomSeparator.setSeparatorData(data.bottomSeparator)
        title.maxLines = 2
        setHeaderData(data)
        setRoundedCorners(context.resources.getDimension(R.dimen.dimen_20), 0, topOverlayView)
        // The top container shows only when both the container and its titleData are present.
        if (currentData?.topContainer != null && currentData?.topContainer?.titleData != null) {
            topContainer.visibility = View.VISIBLE
            setRoundedCorners(
                ViewUtils.getDimensionPixelSize(R.dimen.dimen_20, context).toFloat(),
                0,
                topContainer
            )
            // With no resolvable colour, the background is cleared so a colour from an earlier
            // bind does not remain.
            ViewUtils.resolveColor(context, currentData?.topContainer?.bgColor)?.also {
                topContainer.setBackgroundColor(it)
            } ?: kotlin.run {
                topContainer.background = null
            }
            // Transparency is converted to alpha, so 0.3 gives alpha 0.7 and a missing value gives
            // fully opaque.
            topContainer.alpha = 1f - (currentData?.topContainer?.transparency ?: 0f)
            StaticIconBinder.bindTextData(
                topContainerTitle,
                TextDataBuilder.create(
                    32,
                    currentData?.topContainer?.titleData,
                    textColor = R.color.sushi_white
                )
            )
            topContainerTitle.compoundDrawablePadding =
                ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini, context)
        } else {
            topContainer.visibility = View.GONE
        }
        StaticIconBinder.bindTextData(
            highlightedLabel,
            TextDataBuilder.create(
                21,
                data.highlightedLabel,
                textColor = R.color.sushi_green_600
            )
        )

        // The items are added into highlightItemsContainer with base and micro spacing; a null
        // list is passed through to ViewUtils.addTextItems as-is.
        val highlightItems = currentData?.highlightedLabelItems?.subtitles
        ViewUtils.addTextItems(
            context,
            highlightItems,
            highlightItemsContainer,
            21,
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        )

        StaticIconBinder.bindTextData(
            subtitle3,
            TextDataBuilder.create(
                2,
                data.subtitle3,
                textColor = R.color.sushi_white
            )
        )
        // The overlay copies whatever visibility binding left on subtitle3, so the two always
        // match.
        bottomOverlayView.visibility = subtitle3.visibility
        highlightedLabel.compoundDrawablePadding = ViewUtils.getDimensionPixelSize(R.dimen.dimen_4, context)
        // The title's top margin depends on whether a rating snippet is present: page-side spacing
        // without one, a negative micro margin with one.
        if (data.ratingSnippetItemData == null) {
            title.setMarginsRes(top = R.dimen.sushi_spacing_page_side)
        } else {
            title.setMarginsRes(top = R.dimen.sushi_spacing_micro_negative)
        }
        highlightedLabel.translationY = resources.getDimension(R.dimen.sushi_spacing_nano)
        // Passes the selected page itself, so the neighbour check in updateTopTag always passes on
        // this path.
        updateTopTag(false, currentData?.currentSelectedPage)

        // With icon data, the background is rounded and bordered. Without it, the icon is hidden.
        data.circularIconData?.let { iconData ->
            StaticIconBinder.setIconData(
                circularIconView,
                IconTextConfig.create(iconData, R.color.sushi_white)
            )
            val backgroundColor = ViewUtils.resolveColor(circularIconView.context, iconData.bgColor) ?: 0
            val border = iconData.border
            val cornerRadius =
                border?.radius?.let { ViewUtils.dpToPxFloat(it) } ?: (circularIconView.layoutParams.height / 2F)
            val borderColor =
                ViewUtils.resolveColor(circularIconView.context, border?.colors?.firstOrNull()) ?: 0
            val borderWidth =
                border?.width?.toInt()
                    ?: ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano, circularIconView.context)
            ViewUtils.setRoundedBackground(
                circularIconView,
                backgroundColor,
                cornerRadius,
                borderColor,
                borderWidth
            )
        } ?: run {
            circularIconView.visibility = View.GONE
        }
        // The clickable overlay copies the icon's visibility before updateLoadingState, which may
        // then hide the icon again.
        circularIconClickableView.visibility = circularIconView.visibility
        // Ads are bound in the loading state, so an ad card shows the progress bar and never shows
        // the circular icon.
        updateLoadingState(currentData?.isAd == true)

        // The lottie listener is rebound with currentData on every call, so it follows the card
        // that is currently bound.
        ButtonStateHelper.bindLottieListener(topRightLottie, currentData)
        val clickAction = currentData?.topRightButton
        clickAction?.let {
            // A missing button type is set to "solid" directly on the bound data object, so the
            // change persists on that data.
            it.type = it.type ?: "solid"
        }
        topRightButton.setButtonData(clickAction, R.dimen.sushi_spacing_mini)
        topRightButton.setPaddingRes(
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_mini
        )
        // Fetched again on every bind; it stays null if the service is unavailable or is not an
        // AccessibilityManager.
        accessibilityManager =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

        // The bottom row shows only when bottomSubtitle1 exists. The prefix image is sized with 16
        // dp dimensions before its image data is set.
        data.bottomSubtitle1?.let {
            val bottomTextSheetData = it
            bottomSubtitle1Container.visibility = View.VISIBLE
            sizeImageView(
                bottomSubtitle1PrefixImage,
                bottomTextSheetData.prefixImage,
                R.dimen.dimen_16,
                R.dimen.dimen_16
            )
            ViewUtils.setImageData(
                bottomSubtitle1PrefixImage,
                bottomTextSheetData.prefixImage,
                null
            )
            StaticIconBinder.bindTextData(
                bottomSubtitle1,
                TextDataBuilder.create(
                    11,
                    bottomTextSheetData,
                    textColor = R.color.sushi_grey_600
                )
            )
        } ?: run {
            // Hidden when there is no bottom subtitle, so a row from an earlier bind does not
            // remain visible.
            bottomSubtitle1Container.visibility = View.GONE
        }

    }

    /**
     * Binds the header label and its prefix image only when the header has titleData. It then
     * applies the header gradient, or clears the background when there is no header or gradient.
     */
    fun setHeaderData(data: ZV2ResCardData3) {
        val headerData = data.headerData
        if (headerData != null && headerData.titleData != null) {
            headerTitle.let {
                ViewUtils.updateViewSize(it, width = ViewUtils.getDimensionPixelSize(R.dimen.size_34, context))
                ViewUtils.setTextData(
                    it,
                    TextDataBuilder.create(
                        21,
                        headerData.titleData,
                        textColor = R.color.sushi_green_600
                    )
                )
            }
            ViewUtils.setImageData(
                headerPrefix,
                headerData.titleData?.prefixImage,
                null
            )
        } else {
            // Both header views are hidden when either the header or its title is missing.
            headerTitle.visibility = View.GONE
            headerPrefix.visibility = View.GONE
        }
        // The gradient radii use Android's eight-value order (top-left, top-right, bottom-right,
        // bottom-left, two values each), so only the top two corners get this radius.
        val radius = context.resources.getDimension(R.dimen.dimen_20)
        headerData?.apply {
            gradientColorData?.also {
                headerTitle.setGradientBackgroundRadiiLeftRight(
                    it,
                    floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        0f,
                        0f,
                        0f,
                        0f
                    ),
                )
            } ?: kotlin.run {
                headerTitle.background = null
            }
        } ?: kotlin.run {
            // A missing header clears the background just as a missing gradient does, so an
            // earlier gradient never carries over.
            headerTitle.background = null
        }
    }

    /**
     * Reads contentDescription from currentData, so it must be called after setBaseData to
     * describe the current card. It also stores the listener used by this view's click handlers
     * and forwards it to the helper.
     */
    fun setHelperInteraction(interactions: InteractionListener?) {
        val cardDescription: String? = currentData?.contentDescription?.accessibilityText
        this.contentDescription = cardDescription
        this.restaurantInteraction = interactions
        helper.setInteractionListener(interactions)
    }
}
