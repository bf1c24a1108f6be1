package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Clock
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.utils.ApiOnTapHelper
import com.zomato.android.zcommons.utils.StoriesWatchedEvent
import com.zomato.android.zcommons.utils.StoryViewedEvent
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.data.action.UrlActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoConfigHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.math.abs

class ZStoryFragmentType3 : BaseCommonsKitFragment(), ZStoryFragmentContract {
    private var animationCancelled: Boolean = false
    private var backgroundImage: ZRoundedImageView? = null
    private var bookmarkContainer: FrameLayout? = null
    private var bottomButton: ZTextView? = null
    private var bottomContainer: LinearLayout? = null
    private var bottomIcon: ZIconFontTextView? = null
    private var bookmarkButton: ZButton? = null
    private var shareIcon: ZIconFontTextView? = null
    private var centerView: View? = null
    private var isPaused: Boolean = false
    private var isUserVisible: Boolean = true
    private var listener: ZStoryFragmentListener? = null

    // Holding the story pauses the progress and the video
    private var longPressListener: View.OnLongClickListener? = View.OnLongClickListener {
        isPaused = true
        listener?.onStoryHold(true)
        progressAnimator?.pause()
        videoViewModel?.pauseVideo()
        true
    }
    private var storyContainer: ConstraintLayout? = null
    private var playerView: PlayerView? = null
    private var progressAnimator: ObjectAnimator? = null
    private var progressContainer: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private var stickerContainer: FrameLayout? = null
    private var topContainer: View? = null
    private var volumeIcon: ZIconFontTextView? = null
    private var clickContainer: View? = null
    private var topImage: ZRoundedImageView? = null
    private var topSubtitle: ZTextView? = null
    private var topSubtitle2: ZTextView? = null
    private var subtitleDivider: View? = null
    private var subtitleDivider2: View? = null
    private var topTitle: ZTextView? = null
    private var ratingItem: RatingSnippetItem? = null
    private var closeIcon: ZIconFontTextView? = null
    private var isLongPressed: Boolean = false
    private var touchListener: View.OnTouchListener? = null
    private var touchDownY: Float = 0.toFloat()
    private var touchUpY: Float = 0.toFloat()
    private var shouldTrackNextTap: Boolean = false
    private var isVideo: Boolean = true
    private var videoViewModel: BaseVideoControlsVM? = null
    private val playbackInfo: PlaybackInfo = PlaybackInfo()
    private var playbackStartMillis: Long = 0
    private val job = SupervisorJob()
    /**
     * The scope is Main with a SupervisorJob, so one failing child does not cancel the others. All
     * of them are cancelled in onDestroy.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.plus(job))
    private var storyStartMillis = 0L

    private var errorCount = 0

    private var isFragmentVisible = false

    private var storyViewId: String = ""

    override val tagReceiver: TagReceiver?
        get() = null

    init {
        touchListener = View.OnTouchListener { view, event ->
            view?.onTouchEvent(event)
            // Action 1 is MotionEvent.ACTION_UP and action 0 is ACTION_DOWN. touchDownY is stored
            // on down and compared with the y on up to tell a tap from a swipe.
            if (event.action == 1) {
                touchUpY = event.y
                // A release after a long press only resumes the story. It never navigates, so a
                // hold is not also read as a tap.
                if (isPaused) {
                    isPaused = false
                    bookmarkContainer?.visibility = View.VISIBLE
                    progressContainer?.visibility = View.VISIBLE
                    topContainer?.visibility = View.VISIBLE
                    shareIcon?.visibility = View.VISIBLE
                    bottomButton?.text = currentStory?.bottomContainer?.title?.text
                    listener?.onStoryHold(false)
                    if (progressAnimator != null && progressAnimator!!.isPaused)
                        progressAnimator?.resume()
                    videoViewModel?.playVideo()
                } else {
                    // A vertical move within size_32 counts as a tap. A larger move with the
                    // finger going up is a swipe up, and one going down closes the story.
                    val diff = abs(touchDownY - touchUpY)
                    val minMoveSize = ResourceUtils.getDimension(R.dimen.size_32)
                    if (diff <= minMoveSize) {
                        // The left 30% of the width goes back, the right 30% (x above 0.7 of the
                        // width) goes forward, and the middle toggles audio.
                        if (event.x < ViewUtils2.getDeviceWidth() * 0.3) {
                            pauseProgressAnimator()
                            if (activity != null && activity?.isFinishing != true) {
                                videoViewModel?.onPause()
                                com.google.android.play.core.integrity.u.g?.let {
                                    it.provideTracker()

                                    // The playback position is 0 when there is no video. var7
                                    // becomes the string "null" when there is no view model, since
                                    // toString is called on a nullable value.
                                    val playbackTime = videoViewModel?.viewHelper?.getLatestPlaybackInfo()?.resumePosition ?: 0L

                                    val eventMeta = hashMapOf<String, Any>(
                                        "var3" to playbackTime,
                                        "var7" to (videoViewModel?.getVideoDuration().toString())
                                    )

                                    currentStory?.trackingDataList?.let { trackingDataList ->
                                        GlobalScope.launch(
                                            Dispatchers.Default,
                                            block = AtomicTrackingEvent(
                                                trackingDataList,
                                                "tap3",
                                                eventMeta,
                                                null
                                            ) as suspend CoroutineScope.() -> Unit
                                        )
                                    }
                                }
                                // The current video is torn down and its observer removed before
                                // the index changes, so the old player never plays behind the new
                                // story.
                                videoViewModel?.onDestroy()
                                videoViewModel?.let {
                                    lifecycle.removeObserver(it)
                                }

                                listener?.onStoryChanged()

                                // "tap2" is sent for the story at currentIndex before it is
                                // decremented, so it describes the story being left.
                                val data = storiesData?.stories?.let { CommonUtils.getItemSafely(currentIndex, it) }?.data
                                if (data is ZStoryType3Data) {

                                    com.google.android.play.core.integrity.u.g?.let {
                                        it.provideTracker()

                                        data.trackingDataList?.let { trackingDataList ->
                                            GlobalScope.launch(
                                                Dispatchers.Default,
                                                block = AtomicTrackingEvent(
                                                    trackingDataList,
                                                    "tap2",
                                                    null,
                                                    null
                                                ) as suspend CoroutineScope.() -> Unit
                                            )
                                        }
                                    }
                                }

                                // Go back only when a previous story exists. At index 0 a
                                // standalone collection restarts the first story, and otherwise
                                // the previous group is requested. An index of -1 also falls
                                // through to switching groups.
                                if (currentIndex != -1 && currentIndex - 1 >= 0) {
                                    currentIndex--
                                    currentStory =
                                        storiesData?.stories?.let { CommonUtils.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data
                                    if (context != null) {
                                        bindStory(
                                            storiesData?.stories?.let { CommonUtils.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data,
                                            isStory = true,
                                            onlySwipe = true
                                        )
                                    }
                                } else if (currentIndex == 0) {
                                    if (storiesData?.isStandalone == true) {
                                        // duration is in seconds and is turned into milliseconds,
                                        // so a duration of 5 gives 5000 ms.
                                        val duration = currentStory?.duration?.times(1000)
                                        startProgressAnimation(currentIndex, duration, true)
                                    } else {
                                        listener?.switchStoryGroup(false)
                                    }
                                } else
                                    listener?.switchStoryGroup(false)
                            }
                        } else if (event.x > ViewUtils2.getDeviceWidth() * 0.7) {
                            // With an animator present, cancelling it is how the story advances,
                            // and goToNextStory is called directly only when there is none.
                            // animationCancelled is cleared so this cancel is told apart from the
                            // one in pauseProgressAnimator, which sets it.
                            shouldTrackNextTap = true
                            isLongPressed = true
                            animationCancelled = false
                            if (progressAnimator != null) progressAnimator?.cancel()
                            else goToNextStory()
                        } else {
                            // Audio toggles only for video stories. It flips the shared
                            // VideoPreferences.isAudioOn, so the choice carries over to later
                            // stories.
                            val data = (storiesData?.stories?.let { CommonUtils.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data)?.media?.mediaData
                            if (data is NetworkVideoData) {
                                if (VideoPreferences.isAudioOn) {
                                    updateVolumeIcon(false)
                                    VideoPreferences.isAudioOn = false
                                    videoViewModel?.viewHelper?.mute()
                                } else {
                                    updateVolumeIcon(true)
                                    VideoPreferences.isAudioOn = true
                                    videoViewModel?.viewHelper?.unmute()
                                }

                            }
                        }
                    } else if (touchDownY > touchUpY) {
                        context?.let { makshiContext ->
                            currentStory?.let { story ->
                                com.google.android.play.core.integrity.u.g?.let {
                                    it.provideTracker()
                                    story.trackingDataList?.let { trackingDataList ->
                                        GlobalScope.launch(
                                            Dispatchers.Default,
                                            block = AtomicTrackingEvent(
                                                trackingDataList,
                                                "tap",
                                                null,
                                                null
                                            ) as suspend CoroutineScope.() -> Unit
                                        )
                                    }
                                }
                            }

                            com.google.android.play.core.integrity.u.g?.let {
                                val ctaAction =
                                    currentStory?.bottomContainer?.clickAction
                                (ctaAction?.actionData as? UrlActionData)?.clickSource = 1
                                it.handleSwipeUp(makshiContext)
                            }
                        }
                    } else {
                        closeStory()
                    }
                }
            } else if (event.action == 0) {
                touchDownY = event.y
            }
            // Always true: every touch on the center view is consumed here.
            true
        }
    }

    private val imageAlpha = 1f

    private var currentIndex = -1

    private var currentStory: ZStoryType3Data? = null

    private var storiesData: ZStoriesCollectionData? = null

    /**
     * Pausing here cancels the animator rather than pausing it. animationCancelled marks this
     * cancel as a pause, not a skip to the next story.
     */
    override fun pauseProgressAnimator() {
        if (progressAnimator != null && progressAnimator!!.isRunning) {
            animationCancelled = true
            progressAnimator?.cancel()
        }
    }

    /**
     * Acts only while attached and the activity is alive. Dismiss tracking is sent before finish.
     */
    fun closeStory() {
        if (isAdded) {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    onDismiss()
                    it.finish()
                    it.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
                }
            }
        }
    }

    /**
     * Becoming visible restarts the image progress or sets up a new video and sends the
     * impression. Becoming hidden tears the video down completely, not just pausing it.
     */
    override fun setUserVisible(isVisible: Boolean) {
        isUserVisible = isVisible

        if (isVisible) {
            val data = storiesData?.stories?.let { CommonUtils.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data
            val mediaData = data?.media?.mediaData
            if (mediaData is ImageData2) {
                startProgressAnimation(currentIndex, data?.duration?.times(1000), true)
            }

            val messageVideoData = data?.media?.mediaData as? NetworkVideoData
            setupVideo(messageVideoData, data?.apiOnViewAction, false)
            storiesData?.impressionTrackingData?.let { impressionData ->
                com.google.android.play.core.integrity.u.g?.let {
                    it.provideTracker()
                    AtomicTracker.trackEvent(
                        impressionData,
                        "impression"
                    )
                }

            }
        } else {
            pauseProgressAnimator()
            videoViewModel?.onPause()
            videoViewModel?.onDestroy()
            playerView?.visibility = View.GONE
            videoViewModel?.let {
                lifecycle.removeObserver(it)
            }
        }
        // The background is shown in both cases; for videos the first rendered frame hides it
        // again.
        backgroundImage?.visibility = View.VISIBLE
        isFragmentVisible = isVisible
    }

    fun runApiAction(actionItemData: ActionItemData?) {
        val actionData = actionItemData?.actionData as? ApiCallActionData ?: return
        ApiOnTapHelper.executeApiCall(actionData, null, false)
    }

    /**
     * The playback position and duration are read for "tap3" before the view model is destroyed.
     * The animator is paused, not cancelled, before the index moves.
     */
    fun goToNextStory() {
        videoViewModel?.onPause()
        com.google.android.play.core.integrity.u.g?.let {
            it.provideTracker()

            val playbackTime = videoViewModel?.viewHelper?.getLatestPlaybackInfo()?.resumePosition ?: 0L

            val eventMeta = hashMapOf<String, Any>(
                "var3" to playbackTime,
                "var7" to (videoViewModel?.getVideoDuration().toString())
            )

            currentStory?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(
                    Dispatchers.Default,
                    block = AtomicTrackingEvent(
                        trackingDataList,
                        "tap3",
                        eventMeta,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
        }

        videoViewModel?.onDestroy()
        progressAnimator?.pause()
        videoViewModel?.let {
            lifecycle.removeObserver(it)
        }
        listener?.onStoryChanged()

        // "tap1" is sent only for a forward tap, which sets shouldTrackNextTap. The flag is
        // cleared so that advancing when the bar ends is not tracked as a tap.
        if (shouldTrackNextTap) {
            shouldTrackNextTap = false
            val type1StoryData = storiesData?.stories?.let { CommonUtils.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data
            type1StoryData?.let { data ->
                com.google.android.play.core.integrity.u.g?.let {
                    it.provideTracker()
                    data.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(
                                trackingDataList,
                                "tap1",
                                null,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }
        }

        // Past the last story, the collection is marked watched and its id cached. Only a
        // non-standalone collection moves on to the next group; a standalone one stays on its last
        // story.
        if (currentIndex != -1 && currentIndex + 1 < (storiesData?.stories?.size ?: 0)) {
            currentIndex++
            currentStory = storiesData?.stories?.let { CommonUtils.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data
            if (context != null)
                bindStory(
                    data = storiesData?.stories?.let { CommonUtils.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data,
                    isStory = false,
                    onlySwipe = true
                )
        } else {
            markStoryWatched()
            WatchedStoriesCache.ids.add(storiesData?.id ?: "")
            if (storiesData?.isStandalone != true)
                listener?.switchStoryGroup(true)
        }
    }

    /**
     * Returns early for null data or a finishing activity. Each bind gets a new storyViewId made
     * of a random UUID followed by the current epoch seconds, which is then used in the
     * first-frame events.
     */
    fun bindStory(data: ZStoryType3Data?, isStory: Boolean, onlySwipe: Boolean) {
        if (data == null) return
        storyStartMillis = System.currentTimeMillis()
        storyViewId = UUID.randomUUID().toString() + (System.currentTimeMillis() / 1000)
        if (activity != null && requireActivity().isFinishing) {
            return
        }

        // Reaching the last index while the fragment is visible marks the whole collection watched
        // and posts StoriesWatchedEvent.
        if (currentIndex == (storiesData?.stories?.size ?: 0) - 1 && isFragmentVisible) {
            markStoryWatched()
            WatchedStoriesCache.ids.add(storiesData?.id ?: "")
            EventBus.post(
                EventEnvelope(
                    StoriesWatchedEvent
                )
            )
        }
        // Uses currentStory's id, which callers set to the same story as data before calling
        // bindStory.
        EventBus.post(
            EventEnvelope(
                StoryViewedEvent,
                currentStory?.id
            )
        )

        storyContainer?.let {
            // Falls back to black when the container has no context.
            val colorInt = it.context?.let { context ->
                ViewUtils2.getColor(context, data.bgColor)
            } ?: ResourceUtils.getColor(android.R.color.black)

            it.setBackgroundColor(colorInt)
        }

        val media = data.media
        var imageData: ImageData2? = null
        // A video shows its thumbnail in the background image until its first frame is drawn.
        when (val media1 = media?.mediaData) {
            is ImageData2 -> {
                isVideo = false
                imageData = media1
            }

            is NetworkVideoData -> {
                isVideo = true
                imageData = media1.thumbnail
            }
        }
        // The background fades from 0 to imageAlpha on every bind.
        backgroundImage?.alpha = 0f
        backgroundImage?.let { ViewUtils2.setAspectRatio(it, imageData?.aspectRatio) }
        backgroundImage?.let { ViewUtils2.loadImage(it, imageData, null, ImageLoadTrackingListener(data, this)) }
        backgroundImage?.clearAnimation()
        backgroundImage?.animate()?.alpha(imageAlpha)?.start()
        // For image stories the on-view API action runs here. For videos it runs in setupVideo,
        // and in both cases it is skipped when isStory is true.
        if (data.media?.mediaData is ImageData2 && !isStory) {
            runApiAction(data.apiOnViewAction)
        }
        // With onlySwipe false, as in the first bind when show_video is not set, neither progress
        // nor video starts. setUserVisible starts them later.
        if (onlySwipe) {
            if (data.media?.mediaData is ImageData2) {
                startProgressAnimation(currentIndex, currentStory?.duration?.times(1000), true)
            }
            val messageVideoData = data.media?.mediaData as? NetworkVideoData
            setupVideo(messageVideoData, data.apiOnViewAction, isStory)
            com.google.android.play.core.integrity.u.g?.let {
                it.provideTracker()
                AtomicTracker.trackEvent(
                    data,
                    "impression"
                )
            }
        }

        //remove the previous view
        stickerContainer?.removeAllViews()

        //add new stickers
        val stickers = data.stickers
        stickers?.let {
            for (it1 in stickers) {
                // Null stickers are skipped, and only ImageData2 stickers produce a view.
                if (it1 == null) continue
                context?.let { ctx ->
                    val screenWidth = ViewUtils2.getScreenWidth(ctx)
                    val clothingItemData = it1.layoutData
                    val imageData = it1.imageData
                    // Width and x are scaled against the screen width. Height and y are scaled
                    // against a 16:9 portrait height taken from that width, so a 1080 px wide
                    // screen uses 1920 px.
                    val params = FrameLayout.LayoutParams(
                        CommonUtils.getPercentageValue(screenWidth, clothingItemData.width?.toInt() ?: 0),
                        CommonUtils.getPercentageValue((screenWidth * 1.7777778f).toInt(), clothingItemData.height?.toInt() ?: 0)
                    )
                    var stickerView: ZRoundedImageView? = null
                    when (imageData) {
                        is ImageData2 -> {
                            stickerContainer?.context?.let {
                                stickerView = ZRoundedImageView(it)
                            }
                            ViewUtils2.setImageData(stickerView, imageData, null)
                            stickerView?.rotation = clothingItemData.rotation ?: 0f
                            stickerView?.scaleType = ImageView.ScaleType.FIT_XY
                        }
                        else -> {}
                    }
                    stickerView?.let {
                        val marginTop = CommonUtils.getPercentageValue((screenWidth * 1.7777778f).toInt(), clothingItemData.y?.toInt() ?: 0)
                        val marginStart = CommonUtils.getPercentageValue(screenWidth, clothingItemData.x?.toInt() ?: 0)
                        params.setMargins(marginStart, marginTop, 0, 0)
                        stickerContainer?.addView(it, params)
                    }
                }
            }
        }

        if (data.topContainer == null) topContainer?.visibility = View.GONE
        else {
            topContainer?.visibility = View.VISIBLE
            val topContainerData = data.topContainer
            topImage?.let { ViewUtils2.setImageData(it, topContainerData?.imageData, null) }

            topTitle?.let {
                ViewUtils2.setTextData(
                    it,
                    TextDataFactory.create(
                        type = 44,
                        textData = topContainerData?.titleData,
                        colorRes = R.color.sushi_white
                    )
                )
            }
            clickContainer?.setOnClickListener(StoryClickListener(this, data))

            topSubtitle?.let {
                ViewUtils2.setTextData(
                    it,
                    TextDataFactory.create(
                        type = 14,
                        textData = topContainerData?.subtitleData,
                        colorRes = R.color.sushi_white
                    )
                )
            }

            val subtitle2Data = topContainerData?.subtitle2Data
            if (subtitle2Data != null) {
                topSubtitle2?.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                topSubtitle2?.let {
                    ViewUtils2.setTextData(
                        it,
                        TextDataFactory.create(
                            type = 14,
                            textData = subtitle2Data,
                            colorRes = R.color.sushi_white
                        )
                    )
                }
                subtitleDivider?.visibility = View.VISIBLE
            } else {
                subtitleDivider?.visibility = View.GONE
            }

            // The divider stays hidden when there is no rating data or no rating view to show it in
            data.topContainer?.ratingData?.let { ratingSnippetData ->
                subtitleDivider2?.visibility = View.VISIBLE
                ratingItem?.setRatingData(RATING_DIMEN_TYPES.SMALL, ratingSnippetData)
            } ?: run { subtitleDivider2?.visibility = View.GONE }
        }

        val shareIconData = data.shareIcon
        if (shareIconData != null && shareIcon != null)
            shareIcon?.let { ViewUtils2.setIconData(it, shareIconData) }
        else
            shareIcon?.visibility = View.GONE
        shareIcon?.setOnClickListener(StoryClickListener(data, this))
        ViewUtils2.setCircularBackground(shareIcon, ResourceUtils.getColorWithAlpha(0.32.toFloat()), null, null)
        ViewUtils2.setCircularBackground(bookmarkContainer, ResourceUtils.getColorWithAlpha(0.32.toFloat()), null, null)

        ButtonStateHelper.setupToggleButton(
            bookmarkButton,
            data.bookmarkData,
            object : RestaurantInteractionImpl {
                override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
                    data?.let {

                        com.google.android.play.core.integrity.u.g?.let { provider ->
                            provider.provideTracker()

                            data.trackingDataList?.let { trackingDataList ->
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = AtomicTrackingEvent(
                                        trackingDataList,
                                        "tap",
                                        null,
                                        null
                                    ) as suspend CoroutineScope.() -> Unit
                                )
                            }
                        }


                        ButtonStateHelper.updateToggleState(
                            bookmarkButton,
                            it.isSelected(),
                            type = "bookmark",
                            colorSelected = ResourceUtils.getColor(R.color.sushi_red_600),
                            colorUnselected = ResourceUtils.getColor(R.color.sushi_white)
                        )


                        kotlin.jvm.internal.v.f.onBookmarkToggled()

                        // The new bookmark state is copied to every story in this collection that
                        // has the same bookmark id, so rebinding any of them shows the same state.
                        val selectedState = it.isSelected()
                        val filterId = TextHelper.getNonNullString(it.id)

                        storiesData?.stories?.forEach { storyData ->
                            val type3StoryData = storyData.data as? ZStoryType3Data
                            val toggleButtonData = type3StoryData?.bookmarkData

                            if (toggleButtonData?.id == filterId) {
                                val filteredData = (storyData.data as? ZStoryType3Data)?.bookmarkData


                                filteredData?.setSelectedState(selectedState)
                            }
                        }
                    }
                }
            },
            colorSelected = ResourceUtils.getColor(R.color.sushi_red_600),
            colorUnselected = ResourceUtils.getColor(R.color.sushi_white),
            useDebouncing = true
        )

        bookmarkContainer?.visibility = if (data.bookmarkData != null) View.VISIBLE else View.GONE

        // The bottom area is hidden when there is no title, or when an icon is present but its
        // code is empty. With a title and no icon, a default up-arrow icon is shown.
        if (data.bottomContainer?.title == null || (data.bottomContainer != null && data.bottomContainer?.icon != null && data.bottomContainer?.icon?.code?.isEmpty() == true)) {
            bottomButton?.visibility = View.GONE
            bottomIcon?.visibility = View.GONE
            bottomContainer?.visibility = View.GONE
        } else {
            bottomContainer?.visibility = View.VISIBLE
            bottomButton?.visibility = View.VISIBLE
            bottomIcon?.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                bottomButton,
                TextDataFactory.create(
                    type = 23,
                    textData = data.bottomContainer?.title,
                    colorRes = R.color.sushi_white
                )
            )
            if (data.bottomContainer?.icon != null && data.bottomContainer?.icon?.code?.isEmpty() == false) {
                ViewUtils2.setIconData(bottomIcon, data.bottomContainer?.icon)
            } else {
                bottomIcon?.text =
                    ResourceUtils.getString(R.string.icon_font_up_arrow_circle_fill)
            }
            bottomContainer?.setOnTouchListener(StoryTouchListener(0, this, data))
        }
        val currentIndexTopContainer = currentIndex
        val storiesList = storiesData?.stories

        // Bars before the current story are set full and the rest reset to 0. 1000000 is the same
        // end value the progress animator uses.
        storiesList?.forEachIndexed { index, _ ->
            val progressBar =
                progressContainer?.getChildAt(index) as? ProgressBar
            if (index < currentIndexTopContainer) {
                progressBar?.progress = 1000000
            } else {
                progressBar?.progress = 0
            }
        }
    }

    /**
     * Null video data hides the player and releases the previous view model. Otherwise a new view
     * model is built for this video.
     */
    fun setupVideo(data: NetworkVideoData?, actionItemData: ActionItemData?, isStory: Boolean) {
        if (data != null) {
            playbackStartMillis = System.currentTimeMillis()
            var loadingStartTime = System.currentTimeMillis()
            var loadingStarted = false
            var loadingCompleted = false
            val viewModelVideo = object : BaseVideoControlsVM(null) {

                override fun getExoPlayerViewHelper(view: PlayerView?): ZExoPlayerViewHelper {
                    val context = view?.context
                    val config = ZExoConfigHelper.getInstance(context).getDefaultConfig()
                    val analyticsCollector =
                        com.google.android.exoplayer2.analytics.y(Clock.DEFAULT)

                    // add listener to collector
                    analyticsCollector.addListener(
                        PlayerAnalyticsListener(
                            this@ZStoryFragmentType3
                        )
                    )

                    // ZExoPlayer builder
                    val builder = config.newBuilder()
                    builder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
                    // This player has no cache set.
                    builder.cache = null
                    builder.analyticsCollector = analyticsCollector
                    // Values are min buffer 50000 ms, max buffer 50000 ms, 500 ms buffered before
                    // playback starts, and 3000 ms before it resumes after a rebuffer.
                    val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
                        50000,
                        50000,
                        500,
                        3000
                    ).build()
                    builder.loadControl = loadControl
                    val videoConfig = builder.build()

                    // getting exoplayer instance
                    val exoCreator = ZExoConfigHelper.getInstance(context)
                        .getExoCreator(videoConfig)

                    // creating view helper
                    val viewHelperBuilder = ZExoPlayerViewHelper.Builder()
                    viewHelperBuilder.player = player
                    viewHelperBuilder.uri = Uri.parse(videoData?.url)
                    viewHelperBuilder.videoConfig = videoData?.videoConfig
                    return viewHelperBuilder.build(exoCreator)
                }


                override fun onLoadingStateChanged(isLoading: Boolean) {
                    super.onLoadingStateChanged(isLoading)
                    this@ZStoryFragmentType3.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
                }

                // Up to three errors are retried, and only if the player is still playable. The
                // fourth returns false and stops retrying. errorCount goes back to 0 whenever
                // playWhenReady turns false.
                override fun onPlayerError(playbackException: PlaybackException): Boolean {
                    errorCount++
                    if (errorCount > 3) return false
                    val item = player
                    if (item != null) {
                        item
                            .takeIf { Common.isPlayable(item) }
                            ?.let { i ->
                                retryPlayback(i)
                            }
                    }
                    return true
                }

                override fun onPlayingStateChanged(playWhenReady: Boolean) {
                    super.onPlayingStateChanged(playWhenReady)
                    if (playWhenReady) {
                        this@ZStoryFragmentType3.listener?.onPlaybackStarted()
                    } else {
                        errorCount = 0
                        this@ZStoryFragmentType3.listener?.onPlaybackStopped()
                    }
                }

                // Buffering pauses the progress bar and READY resumes it unless the user is
                // holding, so the bar only advances while video plays. The load-time event is sent
                // only when loadingCompleted was already set by an earlier READY, so the first
                // load is never reported here, only later rebuffers.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            loadingStartTime = System.currentTimeMillis()
                            loadingStarted = true
                            progressAnimator?.pause()
                        }

                        Player.STATE_READY -> {
                            if (loadingStarted && loadingCompleted) {
                                currentStory?.let { story ->
                                    com.google.android.play.core.integrity.u.g?.let {
                                        it.provideTracker()

                                        val totalLoadingTime =
                                            System.currentTimeMillis() - loadingStartTime
                                        val loadingTimeMessage = totalLoadingTime.toString()

                                        AtomicTracker.trackEvent(
                                            story,
                                            "event3",
                                            hashMapOf<String, Any>(
                                                "var3" to loadingTimeMessage
                                            )
                                        )
                                    }
                                }

                                loadingStarted = false
                            }

                            loadingCompleted = true
                            if (isPaused) {
                                progressAnimator?.pause()
                            } else {
                                progressAnimator?.resume()
                            }
                            this@ZStoryFragmentType3.playerView?.visibility = View.VISIBLE
                        }

                        else -> {
                            progressAnimator?.pause()
                            loadingStarted = false
                        }
                    }
                }


                // For videos the progress bar starts only at the first rendered frame and runs for
                // the video's own duration, so load time does not use up the bar. The thumbnail is
                // hidden only once the fragment is resumed.
                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    this@ZStoryFragmentType3.listener?.onVideoRendered(currentStory, storyViewId)
                    val playbackEndMillis = System.currentTimeMillis()
                    val diff = playbackEndMillis - playbackStartMillis
                    com.google.android.play.core.integrity.u.g?.let {
                        it.provideTracker()


                        val eventMeta = hashMapOf<String, Any>(
                            "var4" to diff,
                            "var8" to storyViewId
                        )

                        currentStory?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = AtomicTrackingEvent(
                                    trackingDataList,
                                    "event1",
                                    eventMeta,
                                    null
                                ) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                    startProgressAnimation(
                        currentIndex,
                        videoViewModel?.getVideoDuration(),
                        false
                    )
                    this@ZStoryFragmentType3.lifecycleScope.launchWhenResumed {
                        backgroundImage?.visibility = View.GONE
                    }

                }
            }
            // The view model is registered as a lifecycle observer. Every teardown path removes it
            // again.
            videoViewModel = viewModelVideo
            lifecycle.addObserver(viewModelVideo)
            if (VideoPreferences.isAudioOn) VideoPreferences.isAudioOn = true
            else VideoPreferences.isAudioOn = false

            playerView?.let {
                videoViewModel?.bindPlayer(
                    it, VideoAllControlsType1Data().apply {
                        BaseVideoData.copyVideoData(this, data)
                    }, playbackInfo
                )
            }
            // The on-view API action runs once per setup, and not when isStory is true.
            if (!isStory) {
                runApiAction(actionItemData)
            }
        } else {
            playerView?.visibility = View.GONE
            videoViewModel?.release()

        }
    }

    /**
     * The volume icon shows briefly and is hidden 700 ms later.
     */
    private fun updateVolumeIcon(isVolumeOn: Boolean) {
        if (!isVolumeOn) {
            ViewUtils2.setIconData(volumeIcon, (currentStory)?.volumeOffIcon)
        } else {
            ViewUtils2.setIconData(volumeIcon, (currentStory)?.volumeOnIcon)
        }
        volumeIcon?.visibility = View.VISIBLE
        ViewUtils2.setCircularBackground(volumeIcon, ResourceUtils.getColor(R.color.color_black_trans_fifty), null, null)
        // The hide runs on the fragment's scope, so cancelling job in onDestroy drops a pending
        // hide.
        scope.launch(Dispatchers.Default) { runAfterDelay() }
    }

    /**
     * The delay runs on Default and switches back to Main before touching the view.
     */
    private suspend fun runAfterDelay() {
        delay(700)
        withContext(Dispatchers.Main) {
            volumeIcon?.visibility = View.GONE
        }
    }

    /**
     * Returns without animating when there is no bar at position. reset cancels the running
     * animator first.
     */
    fun startProgressAnimation(position: Int, duration: Long?, reset: Boolean) {
        val progressContainerView = progressContainer?.getChildAt(position) ?: return
        if (reset) {
            progressAnimator?.cancel()
        }
        // A negative duration never animates. It still calls onPlaybackStarted and logs the
        // duration with the story and collection ids. A null duration gives a 0 ms animation.
        if (duration != null && duration < 0) {
            listener?.onPlaybackStarted()
            val name = listOf(duration.toString(), currentStory?.id, storiesData
                ?.id)
            com.google.android.play.core.integrity.u.g?.logError("StoryDurationError", name)
        } else {
            // The progress animates from 0 to 1000000, the value used for a full bar elsewhere in
            // this class.
            progressAnimator = ObjectAnimator.ofInt(progressContainerView, "progress", 0, 1000000)
            progressAnimator?.duration = duration ?: 0
            progressAnimator?.interpolator = AccelerateInterpolator()
            progressAnimator?.addListener(StoryAnimatorListener(this, progressContainerView))
            // The start is posted to the bar so it runs after layout. When the fragment is not
            // user-visible the animator is built but not started, and setUserVisible starts it
            // later.
            if (isUserVisible)
                progressContainerView.post { progressAnimator?.start() }
        }
    }

    /**
     * Watched ids are kept as one '#'-joined preference string; adding c to "a#b" gives "a#b#c".
     * The !! means storiesData and its id must be set before this is called.
     */
    fun markStoryWatched() {
        val watchedStories = BasePreferencesManager.getString("watched_stories_catch", "")!!
        val newValue: String
        newValue = if (watchedStories.isEmpty()) {
            storiesData?.id!!
        } else {
            // The check is a plain substring test, and it returns without writing when it matches.
            if (watchedStories.contains(storiesData?.id!!, false)) return
            watchedStories + "#" + storiesData?.id!!
        }

        BasePreferencesManager.putString("watched_stories_catch", newValue)
    }

    /**
     * The listener comes from the parent fragment if there is one, otherwise from the host
     * context. It stays null if neither implements ZStoryFragmentListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment: Any = parentFragment ?: context
        listener = fragment as? ZStoryFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_story_type3, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        videoViewModel?.let {
            lifecycle.removeObserver(it)
        }
        longPressListener = null
        touchListener = null
    }

    /**
     * Dismissal sends "tap4" and then "tap3" with the playback position and duration.
     */
    override fun onDismiss() {
        com.google.android.play.core.integrity.u.g?.let {
            it.provideTracker()
            currentStory?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(
                    Dispatchers.Default,
                    block = AtomicTrackingEvent(
                        trackingDataList,
                        "tap4",
                        null,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        com.google.android.play.core.integrity.u.g?.let {
            it.provideTracker()

            val playbackTime = videoViewModel?.viewHelper?.getLatestPlaybackInfo()?.resumePosition ?: 0L

            val eventMeta = hashMapOf<String, Any>(
                "var3" to playbackTime,
                "var7" to (videoViewModel?.getVideoDuration().toString())
            )

            currentStory?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(
                    Dispatchers.Default,
                    block = AtomicTrackingEvent(
                        trackingDataList,
                        "tap3",
                        eventMeta,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        progressAnimator?.pause()
        videoViewModel?.pauseVideo()
    }

    /**
     * The start time is reset on resume, so first-frame timing is measured from the resume.
     */
    override fun onResume() {
        super.onResume()
        playbackStartMillis = System.currentTimeMillis()
        progressAnimator?.resume()
        videoViewModel?.playVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundImage = view.findViewById(R.id.bgImage)
        bookmarkContainer = view.findViewById(R.id.bookmark_container)
        bottomButton = view.findViewById(R.id.bottomButton)
        bottomContainer = view.findViewById(R.id.bottomContainer)
        bottomIcon = view.findViewById(R.id.bottomIcon)
        bookmarkButton = view.findViewById(R.id.bottom_right_bookmark)
        shareIcon = view.findViewById(R.id.bottom_right_share)
        centerView = view.findViewById(R.id.centerView)
        storyContainer = view.findViewById(R.id.container)
        playerView = view.findViewById(R.id.playerView)
        progressContainer = view.findViewById(R.id.progressContainer)
        progressBar = view.findViewById(R.id.progress_bar)
        stickerContainer = view.findViewById(R.id.stickerContainer)
        topContainer = view.findViewById(R.id.topContainer)
        volumeIcon = view.findViewById(R.id.volumeIcon)
        clickContainer = topContainer?.findViewById(R.id.click_container)
        topImage = topContainer?.findViewById(R.id.container_image)
        topSubtitle = topContainer?.findViewById(R.id.container_subtitle)
        topSubtitle2 = topContainer?.findViewById(R.id.container_subtitle2)
        subtitleDivider = topContainer?.findViewById(R.id.container_subtitle_divider)
        subtitleDivider2 = topContainer?.findViewById(R.id.container_subtitle_divider_2)
        topTitle = topContainer?.findViewById(R.id.container_title)
        ratingItem = topContainer?.findViewById(R.id.rating_snippet_item)
        closeIcon = topContainer?.findViewById(R.id.top_right_close_icon)

        //get saved bundle data
        currentIndex = arguments?.getInt("position") ?: 0

        val zstoriesData =
            arguments?.getSerializable("zstory_type_3_data") as? ZStoriesCollectionData

        val showVideo = arguments?.getBoolean("show_video")

        //set click listeners
        centerView?.setOnLongClickListener(longPressListener)
        centerView?.setOnTouchListener(touchListener)
        closeIcon?.setOnClickListener { closeStory() }

        // show_video marks the fragment visible from creation, so the first bind can already mark
        // the collection watched.
        if (showVideo == true) isFragmentVisible = true

        //bind data
        zstoriesData?.let { zstoriesNetworkData ->
            storiesData = zstoriesNetworkData
            currentIndex = zstoriesNetworkData.startPosition ?: 0
            val stories = zstoriesNetworkData.stories
            // The index is read with get here, so startPosition must lie within the list.
            val storyData = stories?.get(currentIndex)?.data as? ZStoryType3Data
            if (storyData != null) {
                currentStory = storyData
                progressContainer?.removeAllViews()
                // One bar is added per story in list order, so child index equals story index,
                // which getChildAt relies on elsewhere.
                stories?.forEachIndexed { index, _ ->
                    val margin =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    val progressView = layoutInflater.inflate(
                        R.layout.zstory_progress_view,
                        progressContainer,
                        false
                    ) as? ProgressBar
                    val progressDrawColor =
                        context?.let { ViewUtils2.getColor(it, zstoriesNetworkData.progressColor) }
                            ?: ResourceUtils.getColor(R.color.color_white_trans_eighty)
                    val progressColor =
                        context?.let { ViewUtils2.getColor(it, zstoriesNetworkData.progressBgColor) }
                            ?: ResourceUtils.getColor(R.color.white_trans_twenty)
                    (progressView?.progressDrawable as? LayerDrawable)?.getDrawable(1)
                        ?.setColorFilter(
                            progressDrawColor,
                            PorterDuff.Mode.SRC_IN
                        )
                    (progressView?.progressDrawable as? LayerDrawable)?.getDrawable(0)
                        ?.setColorFilter(
                            progressColor,
                            PorterDuff.Mode.SRC_OUT
                        )

                    val marginParam = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

                    // With weight 1 all bars share the container width equally. Their height is
                    // sushi_spacing_nano.
                    val params = LinearLayout.LayoutParams(
                        margin, marginParam, 1f
                    )

                    params.setMargins(margin, margin, marginParam, margin)
                    progressView?.layoutParams = params

                    if (index < currentIndex) progressView?.progress = 1000000
                    progressContainer?.addView(progressView)
                }
                zstoriesNetworkData.impressionTrackingData?.let { impressionData ->
                    if (showVideo == true) com.google.android.play.core.integrity.u.g?.let {
                        it.provideTracker()
                        AtomicTracker.trackEvent(
                            impressionData,
                            "impression"
                        )
                    }

                }
                // show_video decides whether progress and video start on this first bind.
                bindStory(storyData, false, showVideo ?: false)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
