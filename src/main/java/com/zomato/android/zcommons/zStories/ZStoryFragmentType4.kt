/*
 * Shows one full-screen story built from fragment arguments: a background image or video
 * thumbnail, percentage-placed stickers, a bottom info container, share/more/bookmark icons, a
 * tinted progress bar and an optional sweeping label. onViewCreated reads the first story from the
 * serialized ZStoryFragmentData and binds every view. onResume then chooses between the image and
 * video paths, builds a fresh StoryVideoViewModel2 for a playable video, fires the on-view API
 * action and a one-time impression. The progress animator runs from 0 to 1,000,000 and, on ending,
 * either moves the host to the next story or restarts. Long press pauses and release resumes;
 * onPause pauses; onDestroy cancels coroutines and drops references.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.databinding.FragmentStoryType4Binding
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.utils.ApiOnTapHelper
import com.zomato.android.zcommons.zStories.data.ZStoryFragmentData
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleTextAnimationData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts one ZStoryType4Data story. Navigation, click actions and swipe-up containers go through
 * the StoryListener found in onAttach, and the StoryFragmentListener hooks onStoryAction,
 * onStoryVisibility and onDismiss are left empty.
 */
class ZStoryFragmentType4 :
    BaseCommonsKitFragment(),
    StoryFragmentListener {

    /**
     * Backing field for binding. It is set in onCreateView, and reading binding before that throws
     * because of the !! on the getter.
     */
    private var _binding: FragmentStoryType4Binding? = null
    val binding get() = _binding!!
    /**
     * Resolved in onAttach and nulled in onDestroy; while it is null, moves, index lookups and
     * click actions do nothing.
     */
    var storyListener: StoryListener? = null

    /**
     * Set in onViewCreated from the first entry of fragmentData.storiesList, only when that
     * entry's data is a ZStoryType4Data; nulled in onDestroy.
     */
    var storyData: ZStoryType4Data? = null
        private set
    /**
     * Label sweep length in ms, 500 until onViewCreated converts the animation config. Inside
     * progressAnimator?.apply the name resolves to the animator's own duration instead, because
     * the receiver's member wins there.
     */
    var duration: Long = 500
        private set
    /**
     * Passed as the alpha argument to getColorWithAlpha for the circular backgrounds of the share,
     * more and bookmark icons.
     */
    private val imageRatio: Float = 0.32f
    /**
     * Read only in onResume: when true and the story is an image, the progress bar is restarted
     * there from durationInSeconds.
     */
    var wasPaused = false

    /** Whether this story's video plays muted; the story's fade-out leaves it unmuted. */
    var isMuted = false

    /** How far the animated label's pill travels: the label's width and its gap, in pixels. */
    var animationOffset: Float = 0f

    /** The colour resource behind the animated label (the page's own black when the story names none). */
    var backgroundColor: Int = android.R.color.black

    /**
     * Deserialized from the "z_story_type_4_data" argument; a missing argument or a wrong type
     * leaves it null and stops onViewCreated early.
     */
    var fragmentData: ZStoryFragmentData? = null

    /**
     * Starts true. It turns false when the media is ImageData (in onViewCreated and in onResume),
     * and it picks the loop branch in onAnimationEnd: images only restart the bar, videos seek to
     * 0 and replay as well.
     */
    var isVideo = true
        private set

    /**
     * Reset to false each time onResume takes the video branch.
     */
    var hasPlayed: Boolean = false
    /**
     * Recreated on every resume that has a playable URL; the previous handler is removed as a
     * lifecycle observer and released first.
     */
    var videoHandler: StoryVideoViewModel2? = null

    /** Whether a long press holds the story (video and progress paused). */
    var isLoaded = false

    /** Playback errors in a row of this story's video, retried up to three. */
    var storyIndex = 0

    /** When the video showed its first frame (ms). */
    var elapsedTime: Long = 0

    /**
     * Regenerated on every resume as a random UUID followed by the current epoch seconds, and sent
     * as var6 with the impression and tap3 events.
     */
    var sessionId: String? = null
    /**
     * Stamped in onResume just before a video handler may be built.
     */
    var startTime: Long = 0

    /**
     * The listener is detached from this collector in onDestroy, and only when both are set.
     */
    var analyticsCollector: AnalyticsCollector? = null
    var analyticsListener: AnalyticsListener? = null

    /**
     * One instance is handed to every bindPlayer call, so all handlers this fragment creates share
     * it.
     */
    private val playbackInfo: PlaybackInfo = PlaybackInfo()

    /**
     * Supervisor job so a failed child does not cancel its siblings; cancelling it in onDestroy
     * stops any pending volume-icon hide.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Sets isLoaded so the matching touch release knows to resume, then pauses video and progress.
     * Returning true consumes the long click.
     */
    private var longClickListener: View.OnLongClickListener? = View.OnLongClickListener {
        isLoaded = true
        videoHandler?.pauseVideo()
        progressAnimator?.pause()
        true
    }
    /**
     * Records startX on press. On release or cancel it resumes video and progress only after a
     * long press set isLoaded. Returning false lets the view keep detecting the long click from
     * the same events.
     */
    private var touchListener: View.OnTouchListener? = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startX = event.x
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isLoaded) {
                    isLoaded = false
                    videoHandler?.playVideo()
                    progressAnimator?.resume()
                }
            }
        }
        false
    }

    /**
     * The views below are cached from binding.bottomContainer by bindViews and nulled in
     * onDestroy; each use goes through ?. so work after onDestroy does nothing.
     */
    private var clickContainer: View? = null
    private var containerImage: ZRoundedImageView? = null

    /**
     * Written on ACTION_DOWN by touchListener.
     */
    private var startX = 0f
    /** Where a touch went down: raw (screen) y for drag-to-dismiss, view y to tell a tap from a drag. */
    var startY = 0f
    var touchDownY = 0f
    private var swipeThreshold = -400f
    /**
     * Becomes true when the swipe-up container is shown, so the nudge fires at most once per
     * fragment instance.
     */
    private var swipeAnimated = false

    private var subtitleView: ZTextView? = null
    private var actionTextView: ZTextView? = null
    private var bottomLeftText: ZTextView? = null
    private var bottomRightText: ZTextView? = null
    private var dividerView: View? = null
    private var titleView: ZTextView? = null
    private var ratingSnippet: RatingSnippetItem? = null
    private var closeIcon: ZIconFontTextView? = null

    companion object {
        /**
         * Used as index 0, as the default for counts and indexes, and as the progress reset value.
         */
        private const val ZERO = 0

        /** Whether the story shows a swipe-up nudge (its video then plays without autoplay). */
        fun shouldShowSwipeUp(fragment: ZStoryFragmentType4): Boolean =
            fragment.storyData?.swipeUpAnimationData != null
    }

    /**
     * Prefers the parent fragment over the host context as the listener. If the chosen object does
     * not implement StoryListener, the safe cast leaves storyListener null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        var parent: Any = context
        if (parentFragment != null) {
            parent = parentFragment as Any
        }
        this.storyListener = parent as? StoryListener
    }

    /**
     * Binds the inflated layout, then returns binding.root, which is that same inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_story_type_4, container, false).also {
            _binding = FragmentStoryType4Binding.bind(it)
        }.let { binding.root }
    }

    override fun onStoryAction() {
    }

    /**
     * Drops references in order: coroutine job, cached views and listeners, the analytics
     * listener, then the video handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()

        storyData = null

        progressAnimator = null
        longClickListener = null
        touchListener = null

        clickContainer = null
        containerImage = null
        actionTextView = null
        subtitleView = null
        bottomLeftText = null
        bottomRightText = null
        dividerView = null
        storyListener = null
        titleView = null
        ratingSnippet = null
        closeIcon = null

        job.cancel()

        analyticsListener?.let { analyticsCollector?.removeListener(it) }
        analyticsListener = null

        // Unregistered before release so later lifecycle events no longer reach the released
        // handler.
        videoHandler?.let { lifecycle.removeObserver(it) }
        videoHandler?.release()
        videoHandler = null
    }

    /**
     * True once the label animation has text to show, false on every other path through
     * onViewCreated.
     */
    private var isTextAnimating = false
    /**
     * Only when true does onPause send tap3 with the playback position, video duration and session
     * id.
     */
    var shouldTrackPause = false

    override fun onPause() {
        super.onPause()

        // Position and duration fall back to 0 when there is no handler or playback info; nothing
        // is sent without a sessionId.
        if (shouldTrackPause) {
            sessionId?.let { sid ->
                trackEvent(
                    "tap3",
                    hashMapOf(
                        "var3" to (videoHandler?.viewHelper?.getLatestPlaybackInfo()?.position ?: 0L),
                        "var4" to (videoHandler?.getVideoDuration() ?: 0L),
                        "var6" to sid,
                    ),
                )
            }
        }

        // Reset progress bar
        binding.vibesProgressBar.progress = 0

        // The hide is deferred until the fragment is resumed again, so the icon is gone when the
        // story comes back.
        lifecycleScope.launchWhenResumed {
            binding.volumeIcon.visibility = View.GONE
        }

        touchListener = null
        longClickListener = null
        // Pausing both lets a later resume or touch release continue where playback stopped.
        videoHandler?.pauseVideo()
        progressAnimator?.pause()
    }

    override fun onStoryVisibility(isVisible: Boolean) {
    }

    override fun onDismiss() {
    }

    /**
     * Runs on every resume: new session, media type check, then either the image progress path or
     * the video path, then the on-view action and the impression.
     */
    override fun onResume() {
        super.onResume()

        sessionId = "${UUID.randomUUID()}${System.currentTimeMillis() / 1000}"

        val mediaData =
            storyData?.media?.mediaData

        // Any other media type leaves isVideo as it was.
        if (mediaData is ImageData) {
            isVideo = false
        } else if (mediaData is NetworkVideoData) {
            isVideo = true
        }

        binding.vibesProgressBar.progress = 0
        // The image path is taken only after wasPaused is set. An image story without it falls to
        // the else branch, finds no NetworkVideoData, hides playerView and shows progressBar.
        if (!isVideo && wasPaused) {
            // For example, 5 seconds gives 5000 ms; a null durationInSeconds passes null, which
            // the animator treats as a zero-length run.
            val secondsToMillis = storyData?.durationInSeconds?.times(1000L)
            startProgressAnimation(secondsToMillis)
        } else {
            if (storyData != null) {
                startTime = System.currentTimeMillis()
                val networkVideoData = storyData?.media?.mediaData as? NetworkVideoData
                // Video data without a URL counts as not playable and goes to the hide-and-release
                // step below.
                val playableVideoData = networkVideoData?.takeIf { it.url != null }
                var isPlayerSetUp = false
                if (playableVideoData != null) {
                    // Mutable holders shared with the view model, so it can read and update the
                    // load start time and the first-frame flag that this method creates.
                    val loadStartTime = Ref.LongRef()
                    loadStartTime.element = System.currentTimeMillis()
                    val isFirstFrameRendered = Ref.BooleanRef()
                    // The old handler is detached and released before the new one is built, so two
                    // players never stay bound at once.
                    videoHandler?.let { lifecycle.removeObserver(it) }
                    videoHandler?.release()
                    val videoVM = StoryVideoViewModel2(this, isFirstFrameRendered, loadStartTime, playableVideoData)
                    videoHandler = videoVM
                    lifecycle.addObserver(videoVM)
                    // Copies the stored mute preference into the shared mute state before the
                    // player is bound.
                    if (VideoPreferences.isMuted) {
                        VideoPreferences.MuteState.setMuted(true)
                    } else {
                        VideoPreferences.MuteState.setMuted(false)
                    }
                    videoHandler?.let { handler ->
                        handler.bindPlayer(
                            binding.playerView,
                            VideoAllControlsType1Data().apply {
                                // Fills the controls data with the network video's fields so the
                                // player gets the same source.
                                BaseVideoData.VideoDataCopier.copyFromNetwork(this, networkVideoData)
                            },
                            playbackInfo,
                        )
                        isPlayerSetUp = true
                    }
                }
                // Without a bound player the view is hidden and any existing handler is released;
                // videoHandler itself keeps its reference.
                if (!isPlayerSetUp) {
                    binding.playerView.visibility = View.GONE
                    videoHandler?.release()
                }
            }
            binding.progressBar.visibility = View.VISIBLE
            hasPlayed = false
        }

        // The story's API action fires on every resume, not only the first.
        val actionData = storyData?.onViewAction?.actionData
        if (actionData is ApiCallActionData) {
            ApiOnTapHelper.executeApiOnTap(commonsTag, actionData, null, false)
        }

        // isTracked lives on the story data object, so the impression fires once per data object;
        // var3 carries the host's current index, or 0 without a listener.
        if (storyData?.isTracked != true) {
            sessionId?.let {
                trackEvent(
                    "impression",
                    hashMapOf(
                        "var3" to (storyListener?.getCurrentIndex() ?: ZERO),
                        "var6" to it,
                    ),
                )
                storyData?.isTracked = true
            }
        }
    }

    /**
     * Replaced on every startProgressAnimation call; paused and resumed by the long press, by
     * touch release and by onPause.
     */
    var progressAnimator: ObjectAnimator? = null

    /**
     * Animates the bar's progress from 0 to 1,000,000 linearly over the given ms, so 5000 ms
     * raises it by 200 per ms. A negative value returns after the new animator is stored but
     * before it is configured or started.
     */
    fun startProgressAnimation(milliseconds: Long?) {
        progressAnimator = ObjectAnimator.ofInt(binding.vibesProgressBar, "progress", 0, 1000000)
        if (milliseconds != null && milliseconds < 0) return

        progressAnimator?.apply {
            // A null duration becomes 0 ms, so the animator jumps to the end and onAnimationEnd
            // runs at once.
            val desiredDuration = milliseconds ?: 0L

            duration = desiredDuration
            repeatCount = 0
            interpolator = LinearInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // When the activity is gone, nothing happens and the bar stays where it ended.
                override fun onAnimationEnd(animation: Animator) {
                    if (activity == null) return

                    val isActivityAlive = activity?.isFinishing != true
                    val isFragmentResumed = (lifecycle.currentState >= Lifecycle.State.RESUMED)
                    val autoScroll = (storyData?.autoScrollToNext == true)

                    // Auto-scroll needs a live activity, a resumed fragment and autoScrollToNext;
                    // it sends tap7 with the current index, then asks the host for index + 1.
                    // Without a listener it returns without moving.
                    if (isActivityAlive && isFragmentResumed && autoScroll) {
                        trackEvent(
                            "tap7",
                            hashMapOf("var3" to (storyListener?.getCurrentIndex() ?: ZERO)),
                        )
                        val index = storyListener?.getCurrentIndex()?.plus(1) ?: run {
                            return
                        }
                        storyListener?.moveToStory(index)
                    } else {
                        // Without auto-scroll the story loops with the same duration, and a video
                        // is first sought to 0 and replayed. When the fragment is not resumed,
                        // neither branch runs.
                        if (isActivityAlive and isFragmentResumed and !autoScroll) {
                            if (!isVideo) {
                                startProgressAnimation(milliseconds)
                            } else {
                                videoHandler?.seekTo(ZERO.toLong()) // restart
                                videoHandler?.playVideo()
                                startProgressAnimation(milliseconds)
                            }
                        }
                    }
                }

                // A cancel (not a pause) puts the bar back to 0.
                override fun onAnimationCancel(animation: Animator) {
                    binding.vibesProgressBar.progress = ZERO
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Posted to the bar's message queue so the animation starts only after the current work on
        // the main thread finishes.
        binding.vibesProgressBar.post { progressAnimator?.start() }
    }

    /**
     * bindViews must come first because the binding below writes through the cached views. Both
     * nulls cause an early return with no touch listeners and no label setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()

        fragmentData = arguments?.getSerializable("z_story_type_4_data") as? ZStoryFragmentData
        // Only the first story is used; an empty storiesList makes get(ZERO) throw.
        storyData = fragmentData?.storiesList?.get(ZERO)?.data as? ZStoryType4Data

        if (fragmentData == null) return
        if (storyData == null) return

        // Long press and touch on centerView drive the pause/resume pair defined above.
        binding.centerView.setOnLongClickListener(longClickListener)
        binding.centerView.setOnTouchListener(touchListener)
        closeIcon?.isVisible = false

        storyData?.let { storyData ->
            if (activity == null || activity?.isFinishing == false) {
                val now = System.currentTimeMillis()
                binding.bgImage.clearAnimation()
                binding.stickerContainer.removeAllViews()

                // Falls back to black when there is no context.
                val bgColorInt: Int =
                    binding.root.context
                        ?.let {
                            getColorFromData(
                                it,
                                storyData.bgColor,
                            )
                        }
                        ?: ResourceUtils.getColor(android.R.color.black)
                binding.root.setBackgroundColor(bgColorInt)

                // An image story shows its own image and a video story shows its thumbnail URL;
                // any other media leaves no background image.
                val imageData: ImageData? =
                    when (val media = storyData.media?.mediaData) {
                        is ImageData -> {
                            isVideo = false
                            media
                        }

                        is NetworkVideoData -> {
                            isVideo = true
                            media.thumb?.url?.let { ImageData(it) }
                        }

                        else -> {
                            null
                        }
                    }

                // Starts transparent and fades to opaque while the image loads through
                // ZStoryType4ImageLoadListener.
                imageData?.let { data ->
                    binding.bgImage.alpha = 0f

                    binding.bgImage.loadImage(data, listener = ZStoryType4ImageLoadListener(this))

                    binding.bgImage.animate()?.alpha(1f)?.start()
                }

                // Each sticker's size and margins are percentages. Width and start margin are
                // taken from the screen width, and height and top margin from a 16:9 height
                // derived from it: a 1080 px screen gives a 1920 px base. Missing values become 0.
                val headerList = storyData.stickers
                headerList?.let { headers ->
                    headers.filterNotNull().forEach { data ->
                        context?.let {
                            val device_width = getScreenWidth(it)
                            val layoutData = data.layoutData
                            val box_width = layoutData.width
                            val x: Int = ListUtils.getPercentValue(device_width, box_width?.toInt() ?: ZERO)

                            val device_height = (device_width * (16.0f / 9.0f)).toInt()
                            val box_height = layoutData.height
                            val y: Int = ListUtils.getPercentValue(device_height, box_height?.toInt() ?: ZERO)

                            val params =
                                FrameLayout
                                    .LayoutParams(
                                        x,
                                        y,
                                    )

                            // Only ImageData stickers become views, stretched by FIT_XY to the
                            // computed box; other kinds are skipped.
                            val headerImage =
                                when (val image = data.image) {
                                    is ImageData -> {
                                        val imageView = binding.stickerContainer.context?.let { ctx ->
                                            ZRoundedImageView(ctx)
                                        }
                                        imageView.setImageData(image, null)
                                        // A missing rotation means none.
                                        imageView?.rotation = layoutData.rotation ?: 0f
                                        imageView?.scaleType = ImageView.ScaleType.FIT_XY
                                        imageView
                                    }

                                    else -> {
                                        null
                                    }
                                }

                            headerImage?.let {
                                // Margins place the sticker from the container's top-start corner;
                                // end and bottom stay 0.
                                val marginStart = ListUtils.getPercentValue(device_width, layoutData.marginStart?.toInt() ?: ZERO)
                                val marginTop = ListUtils.getPercentValue(device_height, layoutData.marginTop?.toInt() ?: ZERO)
                                params.setMargins(marginStart, marginTop, 0, 0)
                                binding.stickerContainer.addView(headerImage, params)
                            }
                        }
                    }
                }

                val containerData = storyData.topContainer

                // A present container shows the bottom block and fills image, title, subtitle,
                // action text, corner texts, rating and gradient; each missing piece is hidden one
                // by one.
                containerData?.let { container ->
                    binding.bottomContainer.root.isVisible = true

                    containerImage?.setImageData(container.getImageData(), null)
                    containerImage?.setCornerRadius(
                        ResourceUtils.getDimension(R.dimen.size_40))
                    titleView?.setTextData(
                        ZTextData.Companion.create(
                            44,
                            container.getTitleData(),
                            colorResId = R.color.sushi_white,
                        ),
                    )

                    subtitleView?.setTextData(
                        ZTextData.Companion.create(
                            14,
                            container.getSubtitleData(),
                            colorResId = R.color.sushi_white,
                        ),
                    )

                    // Ends the title at the rating snippet's start, so a long title stops before
                    // the rating instead of running under it.
                    binding.bottomContainer.root.let { layout ->
                        ConstraintSet()
                            .apply {
                                clone(layout)
                                connect(
                                    R.id.container_title,
                                    ConstraintSet.END,
                                    R.id.rating_snippet_item,
                                    ConstraintSet.START,
                                )
                                applyTo(layout)
                            }
                    } ?: run {
                        titleView?.visibility = View.GONE
                    }

                    // The click action is read when the tap happens and handed to the host.
                    clickContainer?.setOnClickListener {
                        container.clickAction?.let { action ->
                            storyListener?.handleClickAction(action)
                        }
                    }

                    // With subtitle2 present, the action text gets micro drawable padding and a 16
                    // dimen right padding, and the divider is shown with size_4 margins; without
                    // it, only the divider is hidden.
                    containerData.subtitle2Data?.let { actionText ->
                        actionTextView?.compoundDrawablePadding =
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                        actionTextView?.setTextData(
                            ZTextData.Companion.create(
                                14,
                                actionText,
                                colorResId = R.color.sushi_white,
                            ),
                        )

                        actionTextView?.setPaddingDimens(right = R.dimen.dimen_16)

                        dividerView?.isVisible = true
                        dividerView?.setDimenMargins(
                            R.dimen.size_4,
                            R.dimen.size_4,
                            R.dimen.size_4,
                            R.dimen.size_4,
                        )
                    } ?: run {
                        dividerView?.isVisible = false
                    }

                    // Copied to locals so both can be smart-cast to non-null in the check.
                    val bottomLeftData = containerData.bottomLeftTextData
                    val bottomLeftView = bottomLeftText
                    if (bottomLeftData != null && bottomLeftView != null) {
                        bottomLeftView.setTextData(
                            ZTextData.Companion.create(
                                49,
                                bottomLeftData,
                                colorResId = R.color.sushi_white,
                            ),
                        )
                    } else {
                        bottomLeftText?.isVisible = false
                    }

                    // Alignment from the data sets the text gravity; absent data hides the view.
                    containerData.bottomRightTextData?.let { bottomRightData ->
                        bottomRightText?.setTextData(
                            ZTextData.Companion.create(
                                49,
                                bottomRightData,
                                colorResId = R.color.sushi_white,
                            ),
                        )

                        bottomRightText?.gravity = getTextGravity(bottomRightData.alignment)
                    } ?: run {
                        bottomRightText?.isVisible = false
                    }

                    val parentLayout = binding.bottomContainer.root
                    // With rating data, the snippet is unhooked from its start, centred vertically
                    // on click_container and pinned to the parent's end; without it, the snippet
                    // is gone.
                    containerData.ratingData?.let { ratingList ->
                        ratingSnippet?.setRatingSnippets(RATING_DIMEN_TYPES.SMALL, ratingList)

                        ConstraintSet()
                            .apply {
                                clone(parentLayout)
                                clear(R.id.rating_snippet_item, ConstraintSet.START)
                                connect(
                                    R.id.rating_snippet_item,
                                    ConstraintSet.TOP,
                                    R.id.click_container,
                                    ConstraintSet.TOP,
                                )
                                connect(
                                    R.id.rating_snippet_item,
                                    ConstraintSet.BOTTOM,
                                    R.id.click_container,
                                    ConstraintSet.BOTTOM,
                                )
                                connect(
                                    R.id.rating_snippet_item,
                                    ConstraintSet.END,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.END,
                                )
                                applyTo(parentLayout)
                            }
                    } ?: run {
                        ratingSnippet?.visibility = View.GONE
                    }

                    // The gradient needs both gradient data and a context; missing either hides
                    // the gradient container.
                    containerData.bgGradient?.let { clickBgColor ->
                        binding.bottomGradientContainer.isVisible = true
                        context?.let { ctx ->
                            binding.bottomGradientContainer.background =
                                clickBgColor.getGradientDrawable(ctx)
                        } ?: run {
                            binding.bottomGradientContainer.isVisible = false
                        }
                    } ?: run {
                        binding.bottomGradientContainer.isVisible = false
                    }
                }

                // No top container data means no bottom block at all.
                if (containerData == null) {
                    binding.bottomContainer.root.visibility = View.GONE
                }

                // share icon
                val shareIconData = storyData.rightIconsContainer?.shareIcon
                shareIconData?.let {
                    binding.bottomRightShare.setIconData(it)
                } ?: run {
                    binding.bottomRightShare.visibility = View.GONE
                }

                // more icon
                val moreIconData = storyData.rightIconsContainer?.moreIcon
                moreIconData?.let {
                    binding.bottomRightMore.setIconData(it)
                } ?: run {
                    binding.bottomRightMore.visibility = View.GONE
                }

                // Both icon click listeners are set even when the icon is hidden, and they read
                // the action at tap time.
                binding.bottomRightShare.setOnClickListener {
                    storyData.rightIconsContainer?.shareIcon?.clickAction?.let { action ->
                        storyListener?.handleClickAction(action)
                    }
                }

                binding.bottomRightMore.setOnClickListener {
                    storyData.rightIconsContainer?.moreIcon?.clickAction?.let { action ->
                        storyListener?.handleClickAction(action)
                    }
                }

                ViewUtils2.setCircularBackground(binding.bottomRightShare, ResourceUtils.getColorWithAlpha(imageRatio), null, null)
                ViewUtils2.setCircularBackground(binding.bottomRightMore, ResourceUtils.getColorWithAlpha(imageRatio), null, null)

                // The bookmark shows only when toggle data exists, though the toggle is bound
                // either way.
                binding.bookmarkContainer.visibility =
                    if (storyData.rightIconsContainer?.toggleButtonContainer?.toggleButtonData != null) View.VISIBLE else View.GONE
                ViewUtils2.setCircularBackground(binding.bookmarkContainer, ResourceUtils.getColorWithAlpha(imageRatio), null, null)

                ButtonStateHelper.bindToggleButton(
                    binding.bottomRightBookmark,
                    storyData.rightIconsContainer?.toggleButtonContainer?.toggleButtonData,
                    TagListenerHolder(this),
                    animationView = null,
                    transparentView = null,
                    unSelectedColor = ResourceUtils.getColorFromAttr(R.attr.themeColor600),
                    selectedColor = ResourceUtils.getColor(R.color.sushi_white),
                    showPict = true,
                )

                // With the bar hidden, the tint setup is skipped; with it shown, missing colours
                // fall back to the two resource colours read just below.
                if (!storyData.showProgressBar) {
                    binding.vibesProgressBar.visibility = View.GONE
                } else {
                    binding.vibesProgressBar.visibility = View.VISIBLE
                    val progressBarDefaultProgressColor = ResourceUtils.getColor(R.color.color_white_trans_eighty)
                    val progressBarBgProgressColor = ResourceUtils.getColor(R.color.white_trans_twenty)

                    // The first progressColors entry; getElementAt is given index 0 and the list.
                    val secondary =
                        storyData.progressBarData
                            ?.progressColors
                            ?.let { ListUtils.getElementAt(0, it) }

                    val primary =
                        storyData.progressBarData?.bgColor

                    val secondaryColor =
                        context?.let {
                            getColorFromData(
                                it,
                                secondary,
                            )
                        }

                    // The first progressColors entry tints layer 1, the filled part, with SRC_IN.
                    // bgColor tints layer 0, the track, with SRC_IN. If progressDrawable is not a
                    // LayerDrawable, neither tint is applied.
                    if (secondaryColor != null) {
                        val colorInt = secondaryColor.toInt()
                        val layerDrawable = binding.vibesProgressBar.progressDrawable as? LayerDrawable
                        layerDrawable
                            ?.getDrawable(1)
                            ?.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
                    } else {
                        val layerDrawable = binding.vibesProgressBar.progressDrawable as? LayerDrawable
                        layerDrawable
                            ?.getDrawable(1)
                            ?.setColorFilter(
                                progressBarDefaultProgressColor,
                                PorterDuff.Mode.SRC_IN,
                            )
                    }

                    val primaryColor =
                        context?.let {
                            getColorFromData(
                                it,
                                primary,
                            )
                        }

                    if (primaryColor != null) {
                        val colorInt = primaryColor.toInt()
                        val layerDrawable = binding.vibesProgressBar.progressDrawable as? LayerDrawable

                        layerDrawable
                            ?.getDrawable(0)
                            ?.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
                    } else {
                        val layerDrawable = binding.vibesProgressBar.progressDrawable as? LayerDrawable

                        layerDrawable
                            ?.getDrawable(0)
                            ?.setColorFilter(
                                progressBarBgProgressColor,
                                PorterDuff.Mode.SRC_IN,
                            )
                    }
                }

                // The bar always starts empty after binding; onResume or the image listener start
                // it.
                binding.vibesProgressBar.progress = ZERO
            }
        }

        // Only the "left_to_right_text_animation" type drives the label; the compare is
        // case-sensitive because ignoreCase is false.
        val animationData =
            storyData
                ?.rightIconsContainer
                ?.toggleButtonContainer
                ?.animationData
        if (animationData != null) {
            if (animationData.type.equals("left_to_right_text_animation", false)) {
                // Missing config duration gives 0, which the conversion below turns into 1000 ms.
                val speed: Number = animationData.config?.duration ?: 0
                val config = animationData.data as? ToggleTextAnimationData
                val overlayColorData = config?.bgColor

                // With text present, the message is set and the sweep is posted until after
                // layout; without text, both views are hidden.
                config?.textData?.let { data ->
                    binding.animationMessage.setTextData(
                        ZTextData.Companion.create(
                            14,
                            data,
                            colorResId = R.color.sushi_white,
                        ),
                    )

                    val messageView = binding.animationMessage
                    messageView.post {
                        // Sweeps the overlay across the message from left to right
                        val overlayColor = context?.let { getColorFromData(it, overlayColorData) }
                        overlayColor?.let { binding.dummyAnimationView.setBackgroundColor(it) }
                        messageView.visibility = View.VISIBLE
                        binding.dummyAnimationView.visibility = View.VISIBLE
                        // The overlay grows from its left edge: scaleX goes from 0 to 1 over
                        // duration ms.
                        binding.dummyAnimationView.pivotX = 0f
                        binding.dummyAnimationView.scaleX = 0f
                        binding.dummyAnimationView.animate().scaleX(1f).setDuration(duration).start()
                    }
                    isTextAnimating = true
                } ?: run {
                    binding.dummyAnimationView.visibility = View.INVISIBLE
                    binding.animationMessage.visibility = View.GONE
                    isTextAnimating = false
                }

                // Only a Float speed is scaled: 1.5f gives 1500 ms. Any other number, including
                // the 0 default, gives 1000 ms. The posted sweep runs after this assignment, so it
                // uses the new value.
                duration =
                    when (speed) {
                        is Float -> (speed * 1000).toLong()

                        else -> 1000L
                    }
            } else {
                // Other animation types keep both views at their layout visibility.
                isTextAnimating = false
            }
        } else {
            binding.dummyAnimationView.visibility = View.INVISIBLE
            binding.animationMessage.visibility = View.GONE
            isTextAnimating = false
        }
    }

    /**
     * Shows the unmute icon when not muted and the mute icon when muted, on a circular background,
     * then hides it after 700 ms. Each call launches its own hide.
     */
    fun updateOverlayIcon(isMuted: Boolean) {
        if (!isMuted) {
            binding.volumeIcon.setIconData(storyData?.unmuteIcon)
        } else {
            binding.volumeIcon.setIconData(storyData?.muteIcon)
        }

        binding.volumeIcon.visibility = View.VISIBLE

        ViewUtils2.setCircularBackground(binding.volumeIcon, ResourceUtils.getColor(R.color.color_black_trans_fifty), null, null)

        // Runs on the default dispatcher and switches to Main for the view change; it is cancelled
        // with job in onDestroy.
        scope.launch(Dispatchers.Default) {
            hideVolumeIcon()
        }
    }

    private suspend fun hideVolumeIcon() {
        delay(700L)
        withContext(Dispatchers.Main) {
            binding.volumeIcon.visibility = View.GONE
        }
    }

    /**
     * Caches bottom-container views so later binding and onDestroy can reach them through nullable
     * fields.
     */
    private fun bindViews() {
        clickContainer = binding.bottomContainer.clickContainer
        containerImage = binding.bottomContainer.containerImage
        subtitleView = binding.bottomContainer.containerSubtitle
        actionTextView = binding.bottomContainer.containerSubtitle2
        dividerView = binding.bottomContainer.containerSubtitleDivider
        titleView = binding.bottomContainer.containerTitle
        ratingSnippet = binding.bottomContainer.ratingSnippetItem
        closeIcon = binding.bottomContainer.topRightCloseIcon
        bottomLeftText = binding.bottomContainer.bottomLeftText
        bottomRightText = binding.bottomContainer.bottomRightText
    }

    /**
     * Sends nothing without a tracking provider or when the story has no tracking list. The send
     * runs on GlobalScope, so it is not cancelled with the fragment.
     */
    private fun trackEvent(eventName: String, params: HashMap<String, Any>) {
        val trackingProvider = AtomicInitHolder.provider ?: return
        trackingProvider.getTracker()
        val trackingData = BaseTrackingData.trackingHolder(storyData?.trackingDataList)
        trackingData.trackingDataList?.let { trackingDataList ->
            GlobalScope.launch(Dispatchers.Default) {
                AtomicTracker.trackEvents(trackingDataList, eventName, params)
            }
        }
    }

    /**
     * True only for a "y_axis_translate" animation whose lifetime shows are still under
     * lifetimeCount, e.g. 2 shown so far with a limit of 3. Preferences are prepared before the
     * stored count is read, and a missing config gives a limit of 0, so false.
     */
    fun shouldAnimateSwipeUp(): Boolean {
        val animationData = storyData?.swipeUpAnimationData?.animationData ?: return false
        if (animationData.type != "y_axis_translate") return false

        AppCommunicator.communicator.preparePreferences()
        val count =
            BasePreferencesManager.getInt("lifetime_animation_count", ZERO)
        val maxCount = animationData.config?.lifetimeCount ?: ZERO

        return count < maxCount
    }

    /**
     * Watches the progress bar and starts the swipe-up nudge once progress passes progressPercent
     * of 1,000,000; for example, 60 triggers above 600,000.
     */
    inner class SwipeUpProgressListener : ZProgressBar.OnProgressChangeListener {
        override fun onProgressChanged(progress: ZProgressBar?) {
            if (shouldAnimateSwipeUp()) {
                progress?.let {
                    val p = it.progress
                    storyData?.swipeUpAnimationData?.let { swipeUpData ->
                        val percent = swipeUpData.progressPercent
                        // The percent is truncated to an integer first, and swipeAnimated stops
                        // later ticks from firing again.
                        if (percent != null && p > percent.toInt().toFloat() / 100 * 1000000 && !swipeAnimated) {
                            swipeUpData.animationData?.let { swipeUp ->
                                if (swipeUp.type == "y_axis_translate") {
                                    AppCommunicator.communicator.preparePreferences()
                                    // The lifetime count goes up as soon as the threshold is
                                    // crossed, even when containerData turns out to be null.
                                    BasePreferencesManager.putInt(
                                        "lifetime_animation_count",
                                        BasePreferencesManager.getInt("lifetime_animation_count", ZERO) + 1,
                                    )

                                    // Defaults are 2 for the repeat count and 1000f for the
                                    // duration; both go to the host with the container.
                                    val threshold = swipeUp
                                        .config
                                        ?.repeatCount
                                        ?: 2
                                    val duration =
                                        swipeUp
                                            .config
                                            ?.duration
                                            ?: 1000f

                                    swipeAnimated = true
                                    swipeUpData.containerData?.let {
                                        storyListener?.showSwipeUpContainer(it, threshold, duration)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No tag receiver is provided for this fragment.
     */
    override fun getTagReceiver(): com.zomato.android.zcommons.baseinterface.TagReceiver? = null
}
