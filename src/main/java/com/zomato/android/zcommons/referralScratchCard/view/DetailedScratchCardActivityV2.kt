/*
 * Shows one scratch card full screen. The view model is loaded from the intent's InitModel, either
 * by fetching a reward through a Retrofit-backed repository or by binding card data directly, and
 * it feeds the page through LiveData observers built with this activity. While the card still has
 * an action, touches that reach the activity go to the scratch layer. Once the card is revealed,
 * onScratchRevealed fades that layer, may play a Lottie animation, tracks the scratch and runs the
 * card's action through handleActionItem. After that, or when there is no card to scratch, a
 * gesture detector turns a downward fling or a tap into a close, and a bottom sheet sized from the
 * screen height holds the page's snippets. hasActionItem and isTouchingReveal decide which path
 * each touch takes.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.application.services.partner.R
import com.application.services.uikit.decorator.DispatchRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.baseinterface.ViewModelHost
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.databinding.ActivityScratchCardDetailedV2Binding
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.BottomSheetListener
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepository
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepositoryImpl
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModelContract
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModelV2
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ApiOnTapHelper
import com.zomato.android.zcommons.utils.RefreshEventSource
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.utils.getSnippetViewRenderers
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.RendererSpacingProvider
import com.zomato.ui.lib.utils.setDefaultGradientBackground

import java.io.Serializable
import java.lang.ref.WeakReference

class DetailedScratchCardActivityV2 : BaseAppCompactActivity(), BottomSheetListener, ViewModelHost {

    companion object {
        /**
         * Fraction of the screen height used as the bottom sheet's peek height in onCreate.
         */
        val sheetHeightRatio = 0.32f
        /**
         * Title background used when the bound card's colour does not resolve.
         */
        val defaultBgColor = Color.parseColor("#3A2777")

        /**
         * A touch on the scratch area itself: it goes to the scratch layer as it is, and marks a
         * reveal touch until its ACTION_UP so the screen's gestures leave it alone.
         */
        @JvmStatic
        fun onScratchAreaTouched(activity: DetailedScratchCardActivityV2, event: MotionEvent?): Boolean {
            if (event == null) return false
            activity.isTouchingReveal = event.action != MotionEvent.ACTION_UP
            // Whatever the scratch layer returns is passed back, so the caller learns whether it
            // consumed the touch.
            return activity.binding.scratchRevealView.onTouchEvent(event)
        }

        /**
         * Clears hasActionItem so later touches reach the close gestures, and marks the card
         * scratched. The action passed in runs after the fade, the Lottie setup and the dispatch
         * have been started.
         */
        fun onScratchRevealed(v: DetailedScratchCardActivityV2, actionItem: ActionItemData?) {
            v.run {
                hasActionItem = false
                isScratched = true
                // The scratch layer fades to fully transparent over 300 ms, and FadeOutListener is
                // given this activity for the end of the fade.
                binding.scratchRevealView.animate().setDuration(300).alpha(0f).setListener(FadeOutListener(this))
                    .start()
                // The Lottie view changes only when the background image has animation data. A
                // non-empty URL is loaded, shown and played, while a null or empty URL hides the
                // view. The run block returns Unit, so the elvis branch is reached only when the
                // URL is missing.
                viewModel?.getBgImage()?.animationData?.let { animationData ->
                    animationData.url
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            binding.lottieView.setAnimationFromUrl(this)
                            binding.lottieView.visibility = View.VISIBLE
                            binding.lottieView.playAnimation()
                        } ?: kotlin.run {
                        binding.lottieView.visibility = View.GONE
                    }
                }

                viewModel?.getScratchCardData()?.apply {
                    // The "scratch" event is tracked only when the view model has scratch card
                    // data.
                    AtomicInitHolder.provider?.getTracker()?.trackEvent(this, "scratch")
                }

                // Posted on the main thread 300 ms later, the same length as the fade above.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(DispatchRunnable(this, 26), 300)

                handleActionItem(actionItem)
                // The listener is cleared last, so a second full scratch cannot run the card's
                // action again.
                binding.scratchRevealView.setRevealListener(null)
            }
        }

        /**
         * Applies the same change to each view in turn. Null entries are passed over by the safe
         * calls, and hidden views become INVISIBLE, so they keep their layout space.
         */
        fun setViewsVisibility(
            isVisible: Boolean,
            shouldAnimate: Boolean,
            vararg views: View?
        ) {
            views.forEach {
                val visibility = it?.visibility
                if (isVisible) {
                    it?.visibility = View.VISIBLE
                    // Only a view that was not already visible grows in, scaling from 50% to full
                    // size around its centre over 500 ms. A view that was already VISIBLE only has
                    // its alpha reset to 1.
                    if (shouldAnimate && (visibility == null || visibility != View.VISIBLE)) {
                        val scaleAnimation = ScaleAnimation(
                            0.5f, 1f, 0.5f, 1f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        scaleAnimation.duration = 500
                        it?.alpha = 1f
                        it?.animation = scaleAnimation
                    } else {
                        it?.alpha = 1f
                    }
                } else {
                    // Visibility is switched first, and then alpha is either faded to zero or set
                    // to zero at once.
                    it?.visibility = View.INVISIBLE
                    if (shouldAnimate) {
                        it?.animate()?.alpha(0f)
                    } else {
                        it?.alpha = 0f
                    }
                }
            }
        }
    }

    /**
     * Length of one shimmer sweep across the title, in milliseconds.
     */
    private val shimmerDuration = 1800L
    lateinit var binding: ActivityScratchCardDetailedV2Binding
    /**
     * Built in onCreate. It only sees touches while no card action is pending and no reveal touch
     * is in progress.
     */
    var gestureDetector: GestureDetectorCompat? = null
    /**
     * True while the bound card has an action still to reveal. While true, touches go to the
     * scratch layer, the bottom sheet stays hidden and back finishes the screen.
     */
    var hasActionItem: Boolean = false
    var shimmerAnimation: TranslateAnimation? = null
    /**
     * When set, onStop posts a refresh event carrying refreshData, which is passed on only if it
     * is an ApiCallActionData.
     */
    var refreshOnStop: Boolean = false
    var refreshData: Any? = null
    /**
     * Attached in onCreate. Until then it is null, and the sheet helpers leave the sheet alone.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Set while a touch that reached the scratch layer is in progress, and cleared on its
     * ACTION_UP. While it is set, the gesture detector is skipped, so a scratch is not read as a
     * fling or a tap.
     */
    var isTouchingReveal: Boolean = false

    /** Whether the card has been revealed (scratched off or opened with the close button's first tap). */
    var isScratched: Boolean = false

    /** The bound card's action, which revealing it runs. */
    var cardActionItem: ActionItemData? = null

    @JvmField
    var initModel: InitModel? = null
    /**
     * Resolved in onCreate from black at 15% alpha and used as the dim overlay's background.
     */
    var overlayColor: Int? = null
    var adapter: RendererAdapter<RecyclerItemData>? = null
    @JvmField
    var viewModel : DetailedScratchCardViewModelContract?= null
    /**
     * Created on first use, which is the view model factory in onCreate, so the service's network
     * tag comes from currentTag at that moment.
     */
    val repository : DetailedScratchCardRepository by lazy {
        DetailedScratchCardRepositoryImpl(
            RetrofitHelper.createService(
                RewardsAPIService::class.java,
                ClickActionHandlerRegistry.getNetworkTag(currentTag)
            )
        )
    }
    /**
     * Read by the single-tap handler. Only a V2ImageTextSnippetDataType40 with a click action
     * makes a tap on the snippet container run that action.
     */
    var snippetData: Any? = null

    /**
     * Undoes the shimmer set up by bindScratchCard. It hides the strip, cancels and detaches the
     * animation and its listener, and drops the reference so a new one can be built.
     */
    private fun stopShimmer() {
        binding.tvShimmer.removeCallbacks(null)
        binding.tvShimmer.visibility = View.GONE
        shimmerAnimation?.cancel()
        binding.tvShimmer.clearAnimation()
        shimmerAnimation?.setAnimationListener(null)
        shimmerAnimation = null
    }

    /**
     * Picks a route by the type of the action's data. An API call goes through ApiOnTapHelper,
     * with ApiTapCallback receiving the result. A GenericBottomSheetData hides the dim overlay and
     * shows a sheet. Anything else, including a null item, goes to the click handler registered
     * for currentTag.
     */
    private fun handleActionItem(actionItem: ActionItemData?) {
        val actionData = actionItem?.actionData
        when (actionData) {
            is ApiCallActionData -> {
                ApiOnTapHelper.executeApiOnTap(
                    currentTag.orEmpty(),
                    actionData,
                    result = ApiTapCallback(this, actionData),
                    eventContext = this
                )
            }
            is GenericBottomSheetData -> {
                binding.dimOverlay.visibility = View.GONE
                val sheet : BaseGenericBottomSheet = BaseGenericBottomSheet.newInstance(actionData, currentTag)
                sheet.show(supportFragmentManager, "GenericBottomSheetV2")
            }
            else -> {
                ClickActionHandlerRegistry.getHandler(currentTag)?.handleClickAction(
                    actionItem,
                    this,
                    flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                )
            }
        }
    }

    /**
     * Hideable is set before the state because the behaviour does not accept STATE_HIDDEN from a
     * sheet that is not hideable. The sheet's background is hidden along with it.
     */
    private fun hideBottomSheet() {
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.bottomSheetBackground.visibility = View.GONE
    }

    /**
     * Without an image there is no card to scratch, so the container is hidden, the bottom sheet
     * is shown and the overlay is set to type 0. With an image, the card's action decides the
     * sheet: with an action the sheet stays hidden until the reveal, and without one it shows at
     * once.
     */
    fun bindScratchCard(
        imageData: ImageData2?,
        topTitle: TextDataFactory?,
        bgColor: ColorData?,
        shouldCallShimmer: Boolean?,
        cardActionItem: ActionItemData?
    ) {
        if (imageData == null) {
            hasActionItem = false
            binding.cardImageContainer.visibility = View.GONE
            showBottomSheet()
            binding.scratchOverlayView.setOverlayType(0)
            return
        }

        hasActionItem = cardActionItem != null
        this.cardActionItem = cardActionItem

        if (!hasActionItem) {
            showBottomSheet()
        } else {
            hideBottomSheet()
        }

        binding.cardImageContainer.visibility = View.VISIBLE
        // ScratchActionListener is handed this activity and the card's action along with the
        // image.
        ViewUtils2.setImageData(
            binding.cardImage,
            imageData,
            ScratchActionListener(this, cardActionItem)
        )

        ViewUtils2.setTextData(binding.cardTitle, topTitle)
        // The placeholder carries the same text but is invisible, so it takes up the title's space
        // without drawing it.
        ViewUtils2.setTextData(binding.cardTitlePlaceholder, topTitle)
        binding.cardTitlePlaceholder.visibility = View.INVISIBLE

        val colorData = ViewUtils2.getColorFromData(this, bgColor)
        // When getColorFromData gives null, the title falls back to defaultBgColor.
        binding.cardTitle.setBackgroundColor(colorData ?: defaultBgColor)
        // The shimmer strip is a left-to-right gradient from transparent to white at forty alpha,
        // which draws a light band as it moves over the title.
        binding.tvShimmer.run {
            setDefaultGradientBackground(
                this,
                intArrayOf(
                    ContextCompat.getColor(
                        this@DetailedScratchCardActivityV2,
                        R.color.color_transparent
                    ),
                    ContextCompat.getColor(
                        this@DetailedScratchCardActivityV2,
                        R.color.color_white_with_alpha_forty
                    )
                ),
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        }

        // Any earlier shimmer is stopped first, so rebinding never leaves two animations or
        // listeners on the strip.
        if (shouldCallShimmer == true) {
            stopShimmer()
            binding.tvShimmer.visibility = View.VISIBLE
            // The strip moves horizontally from 20% of the parent's width before its left edge to
            // 120% across it. On a parent 1000 px wide it travels from -200 px to 1200 px, and
            // fillAfter holds it at the end.
            shimmerAnimation =
                TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    -0.2f, Animation.RELATIVE_TO_PARENT, 1.2f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
                ).apply {
                    fillAfter = true
                }
            shimmerAnimation?.duration = shimmerDuration
            // The animation is attached to the strip 700 ms after binding, and its listener is set
            // before then.
            binding.tvShimmer.postDelayed({ binding.tvShimmer.animation = shimmerAnimation }, 700)
            shimmerAnimation?.setAnimationListener(ShimmerAnimationListener(this@DetailedScratchCardActivityV2))
        } else {
            stopShimmer()
        }
    }

    /** Reveals the card without scratching, as a full scratch does. */
    fun revealCard() = onScratchRevealed(this, cardActionItem)

    /** A tap on a button of the page runs its action, as the card's own action runs. */
    fun onButtonClicked(clickAction: ActionItemData?) = handleActionItem(clickAction)

    /** A touch passed on from another view: handled as a touch on the screen. */
    fun onScratchCardTouch(event: MotionEvent?): Boolean = onTouchEvent(event)

    /**
     * Run once the scratch layer has faded: the revealed card pops, growing to 105% and back
     * around its centre over 300 ms.
     */
    fun startScratchCardAnimation() {
        val pop = ScaleAnimation(
            1f, 1.05f, 1f, 1.05f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        pop.duration = 150
        pop.repeatCount = 1
        pop.repeatMode = Animation.REVERSE
        binding.cardImageContainer.startAnimation(pop)
    }

    /**
     * Logs an impression when the view model has bottom sheet data. It then makes the sheet
     * non-hideable and shows its background, and it does not set the sheet's state itself.
     */
    fun showBottomSheet() {
        viewModel?.getBottomSheetData()?.let { data ->
            AtomicInitHolder.provider?.getTracker()?.trackEvent(data, "impression")
        }
        bottomSheetBehavior?.isHideable = false
        binding.bottomSheetBackground.visibility = View.VISIBLE
    }

    /**
     * Hands the view model to ViewModelHost as its TagReceiver. It is null before onCreate.
     */
    override fun getViewModel(): TagReceiver? = viewModel

    /**
     * Back finishes the screen only while the card still has an action. Otherwise it hides the
     * bottom sheet and the screen stays open.
     */
    override fun onBackPressed() {
        if (!hasActionItem) {
            hideBottomSheet()
        } else {
            ListUtils2.finishActivity(this@DetailedScratchCardActivityV2)
            overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window dim is removed and the enter transition is set before super.onCreate runs.
        window.attributes.dimAmount = 0f
        overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast)
        super.onCreate(savedInstanceState)
        binding = ActivityScratchCardDetailedV2Binding.inflate(layoutInflater)

        // Built with the lazy repository, so this is where the repository is first created.
        viewModel = ViewModelProvider(
            this,
            DetailedScratchCardViewModelV2.Factory(repository)
        ).get(DetailedScratchCardViewModelV2::class.java)

        setContentView(binding.root)

        // Card data in the extra is bound directly. Without card data, a reward id fetches the
        // reward, and with neither the extras are logged. A missing extra, or one that is not an
        // InitModel, skips all three.
        initModel = intent.getSerializableExtra("init_model") as? InitModel

        initModel?.apply {
            if (cardData == null && rewardId != null) {
                viewModel?.fetchLoyaltyReward(rewardId, rewardSource)
            } else if (cardData != null) {
                viewModel?.bindData(cardData)
            } else {
                AtomicInitHolder.logMessage("DetailedScratchCardActivityV2InitModel is null:" + intent?.extras.toString())
            }
        }

        // The observers are attached after the data request. LiveData hands any value already set
        // to an observer once it becomes active, so an early result is not lost.
        viewModel?.getBottomContainerLiveData()?.observe(this, BottomContainerObserver(this))

        viewModel?.getButtonLiveData()?.observe(this, ButtonObserver(this))

        viewModel?.getTopContainerLiveData()?.observe(this, TopContainerObserver(this))

        viewModel?.getActionLiveData()?.observe(this, ActionObserver(this))

        viewModel?.getRetryLiveData()?.observe(this, RetryObserver(this))

        viewModel?.getOverlayLiveData()?.observe(this, OverlayObserver(this))

        viewModel?.getSnippetsLiveData()?.observe(this, SnippetsObserver(this))

        viewModel?.getTitleLiveData()?.observe(this, TitleObserver(this))

        viewModel?.getImageLiveData()?.observe(this, ImageObserver(this))

        viewModel?.getLoaderLiveData()?.observe(this, LoaderObserver(this))

        viewModel?.getPageHeaderLiveData()?.observe(this, PageHeaderObserver(this))

        // The close button's listener gets code 1. The fling and tap gestures close the screen by
        // calling this click.
        binding.closeView.setOnClickListener(ClickActionListener(this, 1))

        binding.bottomSheet.run {
            val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            setPadding(padding, 0, padding, 0)
        }
        binding.recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            this,
            spanLayoutConfigProvider = SpanSizeProvider(this)
        )
        // currentTag must be non-null here, or the !! throws.
        adapter = RendererAdapter(getSnippetViewRenderers(ScratchCardItems(currentTag!!, this), emptyList()))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(RendererSpacingProvider(adapter, this))
        )

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        binding.bottomSheet.visibility = View.GONE
        bottomSheetBehavior?.run {
            // The peek height is 32% and the maximum height 45% of the screen height, so a 2000 px
            // screen gives 640 px and 900 px.
            setPeekHeight((ViewUtils2.getScreenHeight(this@DetailedScratchCardActivityV2) * sheetHeightRatio).toInt(), false)
            maxHeight = (ViewUtils2.getScreenHeight(this@DetailedScratchCardActivityV2) * 0.45).toInt()
            hideBottomSheet()
            addBottomSheetCallback(BottomSheetCallback(this@DetailedScratchCardActivityV2))
        }

        val overlayColorData = ColorData("black", "500", alpha = 0.15)

        overlayColor = ViewUtils2.getColorFromData(this, overlayColorData)
        overlayColor?.let { binding.dimOverlay.setBackgroundColor(it) }

        gestureDetector =
            GestureDetectorCompat(this@DetailedScratchCardActivityV2, object :
                GestureDetector.SimpleOnGestureListener() {
                // Returning true on ACTION_DOWN lets the detector go on to report flings and
                // single taps for the same gesture.
                override fun onDown(e: MotionEvent) = true

                override fun onFling(
                    e1: MotionEvent?, e2: MotionEvent,
                    velocityX: Float, velocityY: Float
                ): Boolean {

                    // Only a downward fling of more than 500 px closes the screen, and only with
                    // no action pending. A fling from y=200 to y=800 covers 600 px and closes,
                    // while an upward fling gives a negative distance and is ignored. A missing
                    // start event counts as y=0.
                    if (e2.y - (e1?.y ?: 0f) > 500f && !hasActionItem) {
                        binding.closeView.callOnClick()
                        return true
                    }

                    return false
                }

                // With no action pending, a tap inside the snippet container runs the snippet's
                // click action when it has one. Any other tap closes the screen.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (!hasActionItem) {
                        val outRect = Rect()
                        binding.snippetContainer.getGlobalVisibleRect(outRect)
                        if (outRect.contains(
                                (e.x).toInt(),
                                (e.y).toInt()
                            )
                        ) {
                            (snippetData as? V2ImageTextSnippetDataType40)?.clickAction?.let {
                                AtomicInitHolder.provider?.getTracker()?.trackClick(
                                    snippetData as? V2ImageTextSnippetDataType40
                                )
                                handleActionItem(it)
                                return true
                            }
                        }
                        binding.closeView.callOnClick()
                        return true
                    }
                    return false
                }
            })

        // page_success is tracked only when the card data came in the intent, not when it is
        // fetched by reward id.
        initModel?.cardData?.let {
            AtomicInitHolder.provider?.getTracker()?.trackEvent(it, "page_success")
        }
    }

    override fun onStop() {
        super.onStop()
        if (refreshOnStop) {
            EventBus.post(
                EventEnvelope(
                    RefreshEventSource,
                    RefreshPageData(
                        "refresh_event_card_scratched",
                        refreshData as? ApiCallActionData
                    )
                )
            )
        }
    }

    /**
     * ACTION_UP first clears the reveal flag. A touch goes to the gesture detector only when no
     * action is pending and no reveal touch is running. Otherwise a touch inside the scratch layer
     * is copied and moved into the layer's coordinates: with the layer at left 100 and top 400, a
     * touch at (150, 450) arrives at (50, 50).
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // A touch on the reveal view ends with the ACTION_UP event.
            isTouchingReveal = false
        }
        if (!hasActionItem && !isTouchingReveal && gestureDetector?.onTouchEvent(event) == true) {
            return true
        }
        val outRect = Rect()
        binding.scratchRevealView.getGlobalVisibleRect(outRect)
        return if (outRect.contains((event.x).toInt(), (event.y).toInt())) {
            // Forward the touch to the reveal view in its own coordinates
            val mappedEvent = MotionEvent.obtain(event)
            mappedEvent.setLocation(
                event.x - outRect.left, event
                    .y - outRect.top
            )
            // When the layer asks for a reset, the copy is sent as ACTION_DOWN, so the layer
            // receives it as the start of a touch.
            if (binding.scratchRevealView.shouldResetTouch) {
                mappedEvent.action = MotionEvent.ACTION_DOWN
            }
            isTouchingReveal = event.action != MotionEvent.ACTION_UP
            binding.scratchRevealView.onTouchEvent(mappedEvent)
            true
        } else {
            // Touches outside the scratch layer get the default Activity handling.
            super.onTouchEvent(event)
        }
    }

    /**
     * Both BottomSheetListener callbacks are empty: dismissing a sheet and tracking data change
     * nothing on this screen.
     */
    override fun onDismiss() { }

    override fun sendTrackingData(map: LinkedHashMap<*, *>) {  }

    /**
     * Serializable so it can travel as the init_model extra. rewardId and rewardSource are used
     * only when cardData is null.
     */
    class InitModel(
        val rewardId: Int?,
        val rewardSource: String?,
        val cardData: DetailedScratchCardData? = null
    ): Serializable
}
