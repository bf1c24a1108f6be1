/*
 * Renders one order-history card: a top section with titles, a tag, images and a right button, a
 * list of item rows, and a bottom section with rating controls, a feedback button, subtitles and
 * action buttons. setData is the entry point: it stores the data, then binds each region in a
 * fixed order, and the late steps depend on earlier visibility choices, since
 * updateRatingContainerSpacing reads the feedback button's visibility. Clicks go out through the
 * optional OrderHistorySnippetType2Interaction and carry the data stored at click time.
 * bindFeedbackAction either binds a single feedback button or runs two chained swap animations
 * held in buttonAnimator and retryAnimator, which setData cancels on every rebind. An impression
 * is sent at most once per data object, guarded by its isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.action.ButtonActionData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * JvmOverloads lets the view be built from code or layout inflation; interaction defaults to null,
 * in which case every click and feedback callback is silently dropped through the safe calls.
 */
class OrderHistorySnippetType2View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, attributeSetId: Int = 0, val interaction: OrderHistorySnippetType2Interaction? = null)
        : FrameLayout(context, attrs, attributeSetId), DataBindable<OrderHistorySnippetType2Data> {

    /**
     * Written only by setData; the click listeners read this field when the click happens, so they
     * report the latest bound data rather than the data present when they were registered.
     */
    var data: OrderHistorySnippetType2Data? = null
        private set

    /** The data bound last (read by the star bar's listener). */
    val currentData: OrderHistorySnippetType2Data? get() = data
    /**
     * Used as the corner radius of the dynamically created bottom buttons.
     */
    private val betweenSpacing: Int
    /**
     * Used as the start margin given to bottom buttons after the first.
     */
    private val baseSpacing: Int
    private val bottomButtonContainer: LinearLayout
    private val bottomContainer: ConstraintLayout

    private val bottomLeftImage: ZRoundedImageView
    private val image: ZRoundedImageView
    private val leftTitle: ZTextView
    private val secondaryImage: ZRoundedImageView
    private val imageContainer: LinearLayout
    private val itemContainer: LinearLayout
    private val itemContainerDivider: ZSeparator
    private val orderAnimation: ZLottieAnimationView
    private val orderTag: ZTag
    private val tvRightTitle: ZTextView
    private val ratingContainer: LinearLayout
    private val ratingSnippetItem: RatingSnippetItem
    private val ratingStarBar: FeedbackRatingBar
    private val maxRatingLottie: ZLottieAnimationView
    private val ratingSubtitlesContainer: ConstraintLayout
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val subtitle6: ZTextView
    private val subtitle7: ZTextView
    private val subtitle7BottomDivider: ZSeparator
    private val subtitle8: ZTextView
    private val title: ZTextView
    private val topContainer: ConstraintLayout
    val topContainerRightButton: ZButton
    private val clBottomContainer: ConstraintLayout
    private val subtitle9: ZTextView
    private val subtitle9Icon: ZIconFontTextView
    private val topLeftImage: ZRoundedImageView
    private val subtitle4TopDivider: ZSeparator
    private val topContainerDivider: ZSeparator
    private val subtitle10: ZTextView
    private val subtitle2Icon: ZIconFontTextView
    val feedbackButton: ZButton

    /**
     * Both animators are shared between bindFeedbackAction and setData; each is cancelled before
     * being replaced or before a new binding, so a reused view never runs animations for stale
     * data.
     */
    var buttonAnimator: AnimatorSet? = null

    var retryAnimator: AnimatorSet? = null

    init {
        // Inflating with this as the root attaches the layout's children to this FrameLayout,
        // which must happen before any findViewById below can succeed.
        View.inflate(context, R.layout.order_history_snippet_type_2, this)
        // The card spans the parent's width and its height wraps its content.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        betweenSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_between)
        baseSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        bottomButtonContainer = findViewById(R.id.bottom_button_container)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomLeftImage = findViewById(R.id.bottom_left_image)
        image = findViewById(R.id.image)
        leftTitle = findViewById(R.id.tv_left_title)
        secondaryImage = findViewById(R.id.image_secondary)
        imageContainer = findViewById(R.id.image_container)
        itemContainer = findViewById(R.id.item_container)
        itemContainerDivider = findViewById(R.id.item_container_divider)
        orderAnimation = findViewById(R.id.order_anim)
        orderTag = findViewById(R.id.order_tag)
        tvRightTitle = findViewById(R.id.tv_right_title)
        ratingContainer = findViewById(R.id.rating_container)
        ratingSnippetItem = findViewById(R.id.rating_snippet_item)
        ratingStarBar = findViewById(R.id.rating_star_bar)
        maxRatingLottie = findViewById(R.id.max_rating_lottie)
        ratingSubtitlesContainer = findViewById(R.id.rating_subtitles_container)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle6 = findViewById(R.id.subtitle6)
        subtitle7 = findViewById(R.id.subtitle7)
        subtitle7BottomDivider = findViewById(R.id.subtitle7_bottom_divider)
        subtitle8 = findViewById(R.id.subtitle8)
        title = findViewById(R.id.title)
        topContainer = findViewById(R.id.top_container)
        topContainerRightButton = findViewById(R.id.top_container_right_button)
        clBottomContainer = findViewById(R.id.cl_bottom_container)
        subtitle9 = findViewById(R.id.subtitle9)
        subtitle9Icon = findViewById(R.id.subtitle9_icon)
        topLeftImage = findViewById(R.id.top_left_image)
        subtitle4TopDivider = findViewById(R.id.subtitle4_top_divider)
        topContainerDivider = findViewById(R.id.top_container_divider)
        subtitle10 = findViewById(R.id.subtitle10)
        subtitle2Icon = findViewById(R.id.subtitle2_icon)
        feedbackButton = findViewById(R.id.feedback_button)

        // Add Rounded Corners Top Container
        topContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius comes from a dimension resource and is read each time the outline is
                // computed.
                val roundness = resources.getDimension(R.dimen.sushi_spacing_macro)
                // The outline extends below the view so that only the top corners are rounded
                outline.setRoundRect(0, 0, view.width, (view.height + roundness).toInt(), roundness)
            }
        }
        // Without clipping to the outline, the rounded outline would only affect shadows and the
        // background and children would still draw square corners.
        topContainer.clipToOutline = true
        // Gives the whole card start and end margins of the base spacing, leaving top and bottom
        // untouched.
        this.setDimenMargins(R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base, null)

        // Each listener reads data at click time; with no interaction set, taps do nothing.
        setOnClickListener {
            interaction?.onOrderHistoryType2SnippetClicked(data)
        }

        topContainer.setOnClickListener {
            interaction?.onOrderHistoryType2SnippetTopContainerClicked(data)
        }

        topContainerRightButton.setOnClickListener {
            // Passes both the whole data and the right button's own click action, taken from the
            // data bound at click time.
            interaction?.onOrderHistoryType2TopRightButtonClicked(data, data?.topContainer?.rightButton?.clickAction)
        }

        // The star bar starts with zeroed fields and the page-side spacing dimension; setData
        // later sets the actual rating and listener.
        ratingStarBar.data = FeedbackRatingBarData(0, 0, R.dimen.sushi_spacing_page_side, 0)
    }

    /**
     * Binds the given button data to feedbackButton and then recomputes the rating container
     * padding, which depends on whether the feedback button ended up visible, so the order of
     * these two calls matters.
     */
    private fun setupFeedbackButtonVisibilityAndSpacing(data: ButtonData?) {
        ZButton.setButtonData(feedbackButton, data)
        updateRatingContainerSpacing()

        // The top margin (second argument) is larger when the star bar is showing and smaller when
        // the rating snippet replaces it.
        if (ratingStarBar.visibility == View.VISIBLE) {
            feedbackButton.setDimenMargins(null, R.dimen.sushi_spacing_macro,
                    null, null)
        } else {
            feedbackButton.setDimenMargins(null, R.dimen.sushi_spacing_nano,
                    null, null)
        }
    }

    /**
     * Takes the first action item of the container; if the list, that item, its action data or the
     * cast to ButtonActionData yields null, the whole chain falls through to the run block, which
     * hides the feedback button and marks the container's bottom button as not visible.
     */
    fun bindFeedbackAction(container: OrderHistoryType2RatingContainer?, rating: Int?) {
        container?.getActionItems()?.let { ListUtils.safeGet(0, it) }?.actionData?.let { it as? ButtonActionData }?.let { feedbackButtonAction ->
            val currentRating = data?.bottomContainer?.ratingContainerV2?.rating
            // A single button is bound only when buttonData exists and the stored rating is set
            // and nonzero; for example, a stored rating of 4 with buttonData present takes this
            // path, while a rating of 0 or null takes the animated swap path.
            if (feedbackButtonAction.buttonData != null && (currentRating != null && currentRating != 0)) {
                setupFeedbackButtonVisibilityAndSpacing(feedbackButtonAction.buttonData)
                feedbackButton.setOnClickListener {
                    interaction?.onFeedbackButtonClicked(feedbackButtonAction.buttonData?.clickAction, rating)
                }
            } else {
                // Any swap already running from a previous call is cancelled before new animators
                // replace the references.
                buttonAnimator?.cancel()
                retryAnimator?.cancel()
                container?.isBottomButtonVisible = true
                // The retry swap puts the first button of the pair on the view; it has no second
                // callback of its own.
                retryAnimator = AnimatorUtil.buildDataSwapAnimator(
                    feedbackButton,
                    {
                        setupFeedbackButtonVisibilityAndSpacing(feedbackButtonAction.buttonPair?.firstButton)
                    },
                    null
                ).apply {
                    // Delays the retry swap by 1000 milliseconds after it is started.
                    startDelay = 1000
                }
                // The main swap shows the second button of the pair, and its second callback
                // starts retryAnimator, so the view shows the second button first and the first
                // button about a second later.
                buttonAnimator = AnimatorUtil.buildDataSwapAnimator(
                    feedbackButton,
                    {
                        setupFeedbackButtonVisibilityAndSpacing(feedbackButtonAction.buttonPair?.secondButton)
                    },
                    {
                        retryAnimator?.start()
                    }
                )

                // When the button is already visible the main swap animates away its current
                // content; when hidden, the second button is bound at once and only the delayed
                // retry swap runs.
                if (feedbackButton.visibility == View.VISIBLE) {
                    buttonAnimator?.start()
                } else {
                    setupFeedbackButtonVisibilityAndSpacing(feedbackButtonAction.buttonPair?.secondButton)
                    // Start retryAnimator Directly to skip the useless exiting animation
                    retryAnimator?.start()
                }

                // Taps on this path report the first button's click action, whichever button is
                // currently displayed.
                feedbackButton.setOnClickListener {
                    interaction?.onFeedbackButtonClicked(feedbackButtonAction.buttonPair?.firstButton?.clickAction, rating)
                }
            }
            // Stores the action's buttonData back into the bound data; setData reads this
            // bottomButton afterwards to rebind the button and its listener, and a null buttonData
            // stored here leads setData to hide the button.
            data?.bottomContainer?.ratingContainerV2?.bottomButton = feedbackButtonAction.buttonData
            container?.isBottomButtonVisible = true
        } ?: kotlin.run {
            container?.isBottomButtonVisible = false
            feedbackButton.visibility = View.GONE
        }
    }

    companion object {
        internal const val DEFAULT_FLAG = 0
    }

    fun updateRatingContainerSpacing() {
        // When both the rating container title and the V2 title are null or empty, all padding is
        // the smallest spacing and the method stops there, even if buttons exist.
        if (data?.bottomContainer?.ratingContainer?.titleData?.text.isNullOrEmpty()) {
            if (data?.bottomContainer?.ratingContainerV2?.titleData?.text.isNullOrEmpty()) {
                ViewUtils.setPaddingDimens(
                    ratingContainer,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                return
            }
        }
        // A null buttons list counts as size 0; elvis binds tighter than the comparison, so this
        // reads as (size ?: 0) > 0.
        if (data?.bottomContainer?.buttons?.size ?: 0 > 0) {
            // The only case that differs from all-femto padding: buttons exist and the feedback
            // button is not visible, which puts micro spacing in the second padding position; for
            // example, a titled rating container, two buttons and a GONE feedback button give
            // micro there.
            ViewUtils.setPaddingDimens(
                ratingContainer,
                R.dimen.sushi_spacing_femto,
                if (feedbackButton.visibility == View.VISIBLE)
                    R.dimen.sushi_spacing_femto
                else
                    R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        } else {
            ViewUtils.setPaddingDimens(
                ratingContainer,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }
    }


    /**
     * Shows either the compact rating snippet list or the star bar, never both, and binds the
     * container title to subtitle6 in grey with end ellipsizing; a null container hides the
     * snippets, shows the star bar and passes a null title.
     */
    fun bindRatingSection(container: OrderHistoryType2RatingContainer?) {
        val snippets = container?.ratingSnippet
        if (snippets != null) {
            ratingSnippetItem.visibility = VISIBLE
            ratingStarBar.visibility = GONE
            ratingSnippetItem.setRatingSnippets(RATING_DIMEN_TYPES.SMALL, snippets)
        } else {
            ratingSnippetItem.visibility = GONE
            ratingStarBar.visibility = VISIBLE
        }

        ViewUtils.bindTextData(
            subtitle6,
            ZTextData.create(
                23,
                container?.titleData,
                colorResId = R.color.sushi_grey_600,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
    }

    /**
     * Callbacks fired by this view: the whole card, the top container, the top right button, each
     * bottom button and the feedback button each route to their own method here.
     */
    interface OrderHistorySnippetType2Interaction {
        fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, action: ActionItemData?, rating: Int)
        fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, action: ActionItemData?)
        fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, buttonAction: ActionItemData?)
        fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
        fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)
        /**
         * The feedback callback receives the button's click action and a rating that may be null
         * when none is stored.
         */
        fun onFeedbackButtonClicked(action: ActionItemData?, rating: Int?)
    }

    /**
     * Called for every binding, including reuse of a view for different data, so each region must
     * be set or hidden explicitly to avoid leftovers from the previous binding.
     */
    override fun setData(data: OrderHistorySnippetType2Data?) {
        // Stored first because the click listeners, the rating listener and bindFeedbackAction all
        // read this field.
        this.data = data
        // Cancelling stops a swap still running from the previous binding from overwriting the new
        // button, and alpha is reset to 1 wherever the cancelled animation stopped.
        buttonAnimator?.cancel()
        retryAnimator?.cancel()
        feedbackButton.alpha = 1f
        topContainer.run {
            // A missing or unparsable colour falls back to the light grey resource.
            data?.topContainer?.bgColor.let {
                val color = ViewUtils.getColorFromData(context, it)?.toInt()
                if (color != null) {
                    setBackgroundColor(color)
                } else {
                    setBackgroundColor(resources.getColor(R.color.sushi_grey_050))
                }
            }
        }
        // The code passes 4 to the divider when the separator type string is exactly "dashed" and
        // 0 for anything else, including null.
        val typeValue = if (data?.topContainer?.topContainerSeparator?.type?.type == "dashed")
            4
        else
            0
        // Start and end margins are applied only for the dashed case; otherwise the divider keeps
        // whatever margins it already had.
        if (typeValue > 0) {
            topContainerDivider.setDimenMargins(R.dimen.dimen_12,
                null,
                R.dimen.dimen_12,
                null
            )
        }
        topContainerDivider.setSeparatorType(typeValue)

        ViewUtils.bindTextData(
            title,
            ZTextData.create(
                24,
                data?.topContainer?.titleData,
                colorResId = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        ViewUtils.bindTextData(
            subtitle1,
            ZTextData.create(
                21,
                data?.topContainer?.subtitleData,
                colorResId = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        ViewUtils.bindTextData(
            subtitle2,
            ZTextData.create(
                21,
                data?.topContainer?.subtitle2Data,
                colorResId = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        // A present tag shows orderTag with transparent colours and a blue resource; the Lottie
        // animation plays only when the tag image carries an animation URL, and both views are
        // hidden when there is no tag.
        data?.topContainer?.tag?.let { tag ->
            orderTag.visibility = VISIBLE
            orderTag.setTagData(
                tag,
                R.color.color_transparent,
                null,
                R.color.sushi_blue_500,
                R.color.color_transparent,
                2
            )
            tag.image?.animationData?.url?.let {
                orderAnimation.setAnimationFromUrl(it)
                orderAnimation.playAnimation()
                orderAnimation.visibility = View.VISIBLE
            } ?: kotlin.run { orderAnimation.visibility = View.GONE }
        } ?: kotlin.run {
            orderTag.visibility = GONE
            orderAnimation.visibility = View.GONE
        }

        ViewUtils.setTextData(
            tvRightTitle, ZTextData.create(
                12,
                data?.topContainer?.rightTitleData
            )
        )

        // The image column shows if any one of the main image URL, the left title or the secondary
        // image URL is present; for example, only a left title with no images still makes it
        // visible.
        imageContainer.visibility =
                if (!data?.topContainer?.imageData?.url.isNullOrEmpty()
                    || data?.topContainer?.leftTitleData != null
                        || !data?.topContainer?.secondaryImageData?.url.isNullOrEmpty())
                            VISIBLE else GONE

        ViewUtils.setImageData(image, data?.topContainer?.imageData, 1f)

        ViewUtils.setTextData(
            leftTitle, ZTextData.create(
                24,
                data?.topContainer?.leftTitleData
            )
        )

        ViewUtils.setImageData(secondaryImage, data?.topContainer?.secondaryImageData, 1f)

        ZButton.setButtonData(topContainerRightButton, data?.topContainer?.rightButton)

        // The image and its aspect ratio are bound only when the URL is non-empty; otherwise the
        // view is set to GONE.
        if (data?.topContainer?.imageTag?.url.isNullOrEmpty().not()) {
            ViewUtils.setImageAspectRatio(
                bottomLeftImage,
                data?.topContainer?.imageTag,
                2.5f,
                R.dimen.dimen_13
            )
            ViewUtils.setZImageData(
                bottomLeftImage,
                ZImageData.create(data?.topContainer?.imageTag),
                2.5f
            )
        } else {
            bottomLeftImage.setVisibility(GONE)
        }

        if (data?.topContainer?.imageTag2?.url.isNullOrEmpty().not()) {
            ViewUtils.setImageAspectRatio(
                topLeftImage,
                data?.topContainer?.imageTag2,
                2.5f,
                R.dimen.dimen_13
            )
            ViewUtils.setZImageData(
                topLeftImage,
                ZImageData.create(data?.topContainer?.imageTag2),
                2.5f
            )
        } else {
            topLeftImage.setVisibility(GONE)
        }

        // Same rule as the top divider: 4 only for a "dashed" separator type, else 0.
        val divisionValue = if (data?.bottomContainer?.separator?.type?.type == "dashed") 4 else 0

        itemContainerDivider.setSeparatorType(divisionValue)

        // Item rows are rebuilt on every binding, so old rows from a reused view are removed
        // first.
        itemContainer.removeAllViews()
        // Computed across the whole list so every row receives the same flag; with items A (image
        // URL) and B (no URL), both rows get true.
        val isAnyItemHasImage =
            data?.items?.any { !it.imageData?.url.isNullOrEmpty() } ?: false
        // A non-null but empty list still shows the subtitle4 top divider, adds no rows and leaves
        // the container margins as they were; only a null list hides the divider and resets all
        // margins to the smallest spacing.
        data?.items?.let { list ->
            subtitle4TopDivider.visibility = VISIBLE
            for (item: OrderHistorySnippetType2Item in list) {
                itemContainer.setDimenMargins(R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )

                val itemView = OrderHistorySnippetType2ItemView(
                    itemContainer.context,
                    null,
                    0,
                    isAnyItemHasImage
                )

                itemView.setDimenMargins(R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                )

                itemView.setItemDetails(item)

                itemContainer.addView(itemView)
            }
        } ?: kotlin.run {
            itemContainer.setDimenMargins(R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )

            subtitle4TopDivider.visibility = GONE
        }

        val bottomContainer = data?.bottomContainer

        // The divider shows when any of ratingContainer, ratingContainerV2, a non-null buttons
        // list (even empty) or non-null subtitle2 text exists, checked in that order; it hides
        // only when all are absent.
        bottomContainer?.ratingContainer?.let {
            itemContainerDivider.visibility = VISIBLE
        } ?: kotlin.run {
            bottomContainer?.ratingContainerV2?.let {
                itemContainerDivider.visibility = VISIBLE
            } ?: kotlin.run {
                bottomContainer?.buttons?.let {
                    itemContainerDivider.visibility = VISIBLE
                } ?: kotlin.run {
                    bottomContainer?.subtitle2Data?.text?.let {
                        itemContainerDivider.visibility = VISIBLE
                    } ?: kotlin.run {
                        itemContainerDivider.visibility = GONE
                    }
                }
            }
        }

        // Shown only when subtitle3 text is non-null; an empty string still counts as present.
        subtitle7BottomDivider.visibility =
                if (bottomContainer?.subtitle3Data?.text != null) VISIBLE else GONE

        ViewUtils.bindTextData(
            subtitle4,
            ZTextData.create(
                21,
                bottomContainer?.titleData,
                colorResId = R.color.sushi_grey_600,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        ViewUtils.bindTextData(
            subtitle5,
            ZTextData.create(
                32, bottomContainer?.subtitleData,
                colorResId = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        subtitle7.compoundDrawablePadding =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        ViewUtils.bindTextData(
            subtitle7,
            ZTextData.create(
                22,
                bottomContainer?.subtitle2Data,
                colorResId = R.color.sushi_green_600,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        ViewUtils.bindTextData(
            subtitle8,
            ZTextData.create(
                22,
                bottomContainer?.subtitle3Data,
                colorResId = R.color.sushi_grey_600, ellipsize = TextUtils.TruncateAt.END
            )
        )

        ViewUtils.bindTextData(
            subtitle10,
            ZTextData.create(
                11,
                bottomContainer?.subtitle5Data,
                colorResId = R.color.sushi_grey_600
            )
        )

        // The icon binder is called even with null data.
        bottomContainer?.subtitle2PrefixIconData.let {
            ViewUtils.setIconData(subtitle2Icon, it)
        }

        // From here the local bottomContainer (the data) shadows the layout field, so
        // this.bottomContainer is needed to reach the view. The subtitles block hides only with no
        // rating containers, no subtitle2 and no subtitle5 text, and a null or empty buttons list.
        if (bottomContainer?.ratingContainerV2 == null &&
            bottomContainer?.ratingContainer == null &&
            (bottomContainer?.subtitle2Data?.text.isNullOrEmpty() && bottomContainer?.subtitle5Data?.text.isNullOrEmpty()) &&
            bottomContainer?.buttons.let { it == null || it.size <= 0 }
        ) {
            ratingSubtitlesContainer.visibility = GONE

            ViewUtils.setPaddingDimens(
                this.bottomContainer,
                null,
                null,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base
            )
        } else {
            ratingSubtitlesContainer.visibility = VISIBLE

            ViewUtils.setPaddingDimens(
                this.bottomContainer,
                null,
                null,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }

        if (bottomContainer?.ratingContainer != null ||
            bottomContainer?.ratingContainerV2 != null) {
            ratingContainer.visibility = VISIBLE

            // On screens denser than 1 the subtitle6 size is set from a pixel dimension converted
            // back to dp; for example 39 px at density 3.0 gives 13 dp. At density 1 or below the
            // size is left unchanged.
            if (resources.displayMetrics.density > 1F) {
                subtitle6.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    resources.getDimensionPixelSize(R.dimen.dimen_13) / resources.displayMetrics.density
                )
            }

            // When both rating containers exist, the V2 container wins and the older one is
            // ignored.
            if (bottomContainer?.ratingContainerV2 != null) {
                bindRatingSection(bottomContainer.ratingContainerV2)
                // Bind Feedback Button
                val ratingContainerV2 = data?.bottomContainer?.ratingContainerV2
                // The feedback action is bound only when the V2 container exists and
                // isBottomButtonVisible is exactly true; null or false hides the button.
                if (ratingContainerV2 != null && ratingContainerV2.isBottomButtonVisible == true) {
                    bindFeedbackAction(ratingContainerV2, ratingContainerV2.rating)
                } else {
                    feedbackButton.visibility = View.GONE
                }
            } else {
                bottomContainer?.ratingContainer?.let {
                    bindRatingSection(it)
                }
                feedbackButton.visibility = View.GONE
            }

            // bindFeedbackAction may have just stored bottomButton, so this block rebinds that
            // button and replaces its listener with one reporting the rating stored at click time;
            // a null bottomButton hides the feedback button.
            data?.bottomContainer?.ratingContainerV2?.bottomButton?.let { button ->
                setupFeedbackButtonVisibilityAndSpacing(button)
                feedbackButton.setOnClickListener {
                    interaction?.onFeedbackButtonClicked(button.clickAction, this.data?.bottomContainer?.ratingContainerV2?.rating)
                }
            } ?: kotlin.run {
                feedbackButton.visibility = View.GONE
            }

            (data?.bottomContainer?.ratingContainerV2?.rating ?: 0).let { rating ->
                ratingStarBar.setCurrentRating(rating)
                ratingStarBar.setOnRatingChangeListener(
                    OrderHistorySnippetType2RatingListener(this)
                )
            }
        } else {
            ratingContainer.visibility = View.GONE
            feedbackButton.visibility = View.GONE
        }

        // A gradient colour sets the rounded gradient background, otherwise the block is hidden;
        // the subTitle4Data check below then decides the final visibility, so subTitle4Data
        // without a gradient shows the block without a new background.
        clBottomContainer.run {
            bottomContainer?.gradientColorData?.let {
                background = it.getGradientDrawable(context)?.apply {
                    cornerRadius = ViewUtils.getDimen(R.dimen.size_6, context).toFloat()
                }
            } ?: kotlin.run { visibility = GONE }
        }

        bottomContainer?.subTitle4Data?.let {
            clBottomContainer.visibility = VISIBLE
            ViewUtils.bindTextData(
                subtitle9,
                ZTextData.create(
                    34, it, colorResId = R.color.sushi_blue_500
                )
            )
        } ?: kotlin.run {
            clBottomContainer.visibility = GONE
            subtitle9.visibility = GONE
            subtitle9Icon.visibility = GONE
        }

        ViewUtils.setIconData(subtitle9Icon, bottomContainer?.subtitle4IconData)

        // Run after the feedback button's visibility is final, because the padding depends on it.
        updateRatingContainerSpacing()

        // Bottom container for buttons
        bottomButtonContainer.removeAllViews()
        // A null or empty list hides the button row; otherwise each button is added in list order.
        bottomContainer?.buttons?.takeIf { it.isNotEmpty() }?.let { buttons ->
            bottomButtonContainer.visibility = VISIBLE
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            for ((index, value) in buttons.withIndex()) {
                // Adding button
                val button = ZButton(bottomButtonContainer.context)
                // The start margin is chosen by index, 0 for the first and baseSpacing for the
                // rest, and is set on the single layoutParams instance created before the loop.
                if (index == 0)
                    layoutParams.setMarginStart(0)
                else
                    layoutParams.setMarginStart(baseSpacing)
                button.layoutParams = layoutParams
                button.setButtonData(value)
                button.setCornerRadius(betweenSpacing)
                button.setOnClickListener {
                    // Reads this.data at click time, so the reported data is whatever is bound
                    // then.
                    interaction?.onOrderHistoryType2ButtonClicked(this.data, value.clickAction)
                }
                bottomButtonContainer.addView(button)
            }
        } ?: kotlin.run { bottomButtonContainer.visibility = GONE }

        // The impression event is sent only for data not yet tracked, only when a provider exists
        // and a tracking list is present; it runs on the Default dispatcher.
        if (data != null && !data.isTracked) {
            AtomicInitHolder.provider?.let { provider ->
                provider.getTracker()
                data.trackingDataList?.let { trackingDataList ->
                    GlobalScope.launch(Dispatchers.Default) {
                        AtomicTracker.trackEvents(trackingDataList, "impression", null)
                    }
                }
            }
        }

        // Marked tracked even when no event was sent, for example when the provider is null, so a
        // later rebind of the same data does not try again.
        data?.isTracked = true
    }

}
