/*
 * Shows one group of full-screen stories, each an image or a network video, with one progress bar
 * per story. onViewCreated reads the collection from the arguments, builds the bars and calls
 * bindStory. bindStory draws the current story and, when onlySwipe allows, starts
 * startProgressAnimation for images or setupVideo for videos; otherwise setUserVisible starts them
 * later. The center-view touch listener, goToNextStory and the host listener move currentIndex
 * back and forth or hand over to another group. currentIndex, currentStory, progressAnimator,
 * videoViewModel and isPaused are shared by all these paths, and most steps send tracking events.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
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
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.utils.ApiOnTapHelper
import com.zomato.android.zcommons.utils.StoriesWatchedEvent
import com.zomato.android.zcommons.utils.StoryViewedEvent
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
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
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ListUtils2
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
import com.zomato.zimageloader.ZImageLoader
import java.io.IOException
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ZStoryFragmentContract so the host can drive it through setUserVisible,
 * pauseProgressAnimator and onDismiss. It reports back through the ZStoryFragmentListener found in
 * onAttach.
 */
class ZStoryFragmentType3 : BaseCommonsKitFragment(), ZStoryFragmentContract {
    /**
     * Set true by pauseProgressAnimator and set false by a right-edge tap, each just before
     * cancelling progressAnimator. This flag is the only difference between those two cancels, and
     * ProgressBarAnimatorListener receives this fragment along with the bar.
     */
    var animationCancelled: Boolean = false
    private var backgroundImage: ZRoundedImageView? = null
    private var bookmarkContainer: FrameLayout? = null
    private var bottomButton: ZTextView? = null
    private var bottomContainer: LinearLayout? = null
    private var bottomIcon: ZIconFontTextView? = null
    private var bookmarkButton: ZButton? = null
    private var shareIcon: ZIconFontTextView? = null
    private var centerView: View? = null
    /**
     * True while a long press holds the story. The next ACTION_UP clears it and resumes playback
     * instead of acting as a tap. The video READY handler also keeps the bar paused while it is
     * set.
     */
    private var isPaused: Boolean = false
    /**
     * Mirrors the last setUserVisible value. startProgressAnimation only starts an animator while
     * it is true, and ImageLoadTrackingListener only tracks then.
     */
    private var isUserVisible: Boolean = true
    /**
     * Parent fragment or host activity, resolved in onAttach. It is null when neither implements
     * ZStoryFragmentListener, and then every callback to the host is skipped.
     */
    private var listener: ZStoryFragmentListener? = null

    // Holding the story pauses the progress and the video
    private var longPressListener: View.OnLongClickListener? = View.OnLongClickListener {
        // Setting isPaused lets the touch listener treat the matching ACTION_UP as the end of the
        // hold. That release then resumes the bar and video instead of being read as a tap or
        // swipe.
        isPaused = true
        listener?.onStoryHold(true)
        progressAnimator?.pause()
        videoViewModel?.pauseVideo()
        true
    }
    private var storyContainer: ConstraintLayout? = null
    private var playerView: PlayerView? = null
    var progressAnimator: ObjectAnimator? = null
    private var progressContainer: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private var stickerContainer: FrameLayout? = null
    private var topContainer: View? = null
    var volumeIcon: ZIconFontTextView? = null
    private var clickContainer: View? = null
    private var topImage: ZRoundedImageView? = null
    private var topSubtitle: ZTextView? = null
    private var topSubtitle2: ZTextView? = null
    private var subtitleDivider: View? = null
    private var subtitleDivider2: View? = null
    private var topTitle: ZTextView? = null
    private var ratingItem: RatingSnippetItem? = null
    private var closeIcon: ZIconFontTextView? = null
    var isLongPressed: Boolean = false
    private var touchListener: View.OnTouchListener? = null
    /**
     * Y of the last ACTION_DOWN and ACTION_UP on the center view, in view pixels. Their difference
     * decides between a tap and a vertical swipe.
     */
    private var touchDownY: Float = 0.toFloat()
    private var touchUpY: Float = 0.toFloat()
    /**
     * Set by a right-edge tap and cleared by the next goToNextStory, which sends tap1 only while
     * it is set. A goToNextStory call without a preceding right-edge tap therefore sends no tap1.
     */
    private var shouldTrackNextTap: Boolean = false
    /**
     * Set in bindStory: false for image stories, true for video ones. ImageLoadTrackingListener
     * only reports image load time while it is false.
     */
    private var isVideo: Boolean = true
    private var videoViewModel: BaseVideoControlsVM? = null
    /**
     * A single PlaybackInfo instance, passed to every bindPlayer call this fragment makes.
     */
    private val playbackInfo: PlaybackInfo = PlaybackInfo()
    /**
     * Start time for the first-frame latency sent as var4 in event1. setupVideo and onResume both
     * reset it, so a resume restarts the measurement.
     */
    private var playbackStartMillis: Long = 0
    /**
     * The scope is on Dispatchers.Main and is used only for the delayed hide of the volume icon.
     * Cancelling job in onDestroy drops any hide still pending.
     */
    private val job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.plus(job))
    /**
     * Set when bindStory starts a story. ImageLoadTrackingListener subtracts it from the
     * completion time to get the image load time.
     */
    private var storyStartMillis = 0L

    /**
     * Count of player errors since playback last stopped. onPlayerError retries while the count is
     * at most three, and onPlayingStateChanged resets it to 0.
     */
    private var errorCount = 0

    /**
     * True once the fragment was opened with show_video true or made visible by setUserVisible.
     * bindStory only marks the group watched on its last story while this is true.
     */
    private var isFragmentVisible = false

    /**
     * A new value for every bindStory: a random UUID followed by the current epoch seconds. It
     * goes out as var8 on first-frame, image-load and bandwidth events, so all events of one story
     * view carry the same value.
     */
    private var storyViewId: String = ""

    override fun getTagReceiver(): TagReceiver? = null

    /**
     * The touch listener is built once per instance. onViewCreated attaches it to centerView and
     * onDestroy drops the reference.
     */
    init {
        // Each event is first handed to the view's own onTouchEvent, which keeps the view's
        // long-click detection running; that detection is what fires longPressListener.
        touchListener = View.OnTouchListener { view, event ->
            view?.onTouchEvent(event)
            // touchDownY is stored on down and compared with the y on up to tell a tap from a swipe.
            if (event.action == MotionEvent.ACTION_UP) {
                // Recorded before any branch, so the swipe check below compares this release with
                // the last ACTION_DOWN.
                touchUpY = event.y
                // A release after a long press only restores the held story: chrome visibility,
                // bottom title, the host's hold state, the bar and the video. It is never also
                // read as a tap or swipe.
                if (isPaused) {
                    isPaused = false
                    bookmarkContainer?.visibility = View.VISIBLE
                    progressContainer?.visibility = View.VISIBLE
                    topContainer?.visibility = View.VISIBLE
                    shareIcon?.visibility = View.VISIBLE
                    bottomButton?.text = currentStory?.bottomContainer?.title?.text
                    listener?.onStoryHold(false)
                    // Only an animator that is currently paused is resumed; a cancelled or
                    // finished one is left alone.
                    if (progressAnimator != null && progressAnimator!!.isPaused)
                        progressAnimator?.resume()
                    videoViewModel?.playVideo()
                } else {
                    // A release within size_32 of the press height is a tap. Anything farther is a
                    // vertical swipe, handled in the last two branches.
                    val diff = abs(touchDownY - touchUpY)
                    val minMoveSize = ResourceUtils.getDimension(R.dimen.size_32)
                    if (diff <= minMoveSize) {
                        // Tap zones split the screen width at 30% and 70%. On a 1080 px screen, x
                        // below 324 goes back, x above 756 goes forward, and anything in between
                        // toggles audio.
                        if (event.x < ViewUtils2.getScreenWidth() * 0.3) {
                            // The bar is paused first. Everything after it, including tracking,
                            // teardown and index change, is skipped while the activity is
                            // finishing.
                            pauseProgressAnimator()
                            if (activity != null && activity?.isFinishing != true) {
                                videoViewModel?.onPause()
                                AtomicInitHolder.provider?.let {
                                    it.getTracker()

                                    // The position falls back to 0 when no video model exists, as
                                    // for image stories. Calling toString on the null duration
                                    // then makes var7 the text null.
                                    val playbackTime = videoViewModel?.viewHelper?.getLatestPlaybackInfo()?.position ?: 0L

                                    val eventMeta = hashMapOf<String, Any>(
                                        "var3" to playbackTime,
                                        "var7" to (videoViewModel?.getVideoDuration().toString())
                                    )

                                    // Tracking runs on a GlobalScope coroutine on
                                    // Dispatchers.Default, so it is not tied to this fragment's
                                    // lifecycle. The same pattern is used for every
                                    // AtomicTrackingEvent below.
                                    currentStory?.trackingDataList?.let { trackingDataList ->
                                        GlobalScope.launch(
                                            Dispatchers.Default,
                                            block = AtomicTrackingEvent(
                                                trackingDataList,
                                                "tap3",
                                                eventMeta,
                                                null
                                            )
                                        )
                                    }
                                }
                                // The old model is destroyed and removed as a lifecycle observer
                                // before the previous story is bound. That way it receives no
                                // further onResume or onPause from this fragment.
                                videoViewModel?.onDestroy()
                                videoViewModel?.let {
                                    lifecycle.removeObserver(it)
                                }

                                listener?.onStoryChanged()

                                // tap2 carries the tracking data of the story being left, because
                                // it is read before currentIndex is decremented.
                                val data = storiesData?.stories?.let { ListUtils2.getItemSafely(currentIndex, it) }?.data
                                if (data is ZStoryType3Data) {

                                    AtomicInitHolder.provider?.let {
                                        it.getTracker()

                                        data.trackingDataList?.let { trackingDataList ->
                                            GlobalScope.launch(
                                                Dispatchers.Default,
                                                block = AtomicTrackingEvent(
                                                    trackingDataList,
                                                    "tap2",
                                                    null,
                                                    null
                                                )
                                            )
                                        }
                                    }
                                }

                                // Three cases: a previous story exists in this group, the first
                                // story is showing, or currentIndex is still -1. For example,
                                // index 2 becomes 1 and is bound with isStory true, which skips
                                // apiOnViewAction.
                                if (currentIndex != -1 && currentIndex - 1 >= 0) {
                                    currentIndex--
                                    currentStory =
                                        storiesData?.stories?.let { ListUtils2.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data
                                    if (context != null) {
                                        bindStory(
                                            storiesData?.stories?.let { ListUtils2.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data,
                                            isStory = true,
                                            onlySwipe = true
                                        )
                                    }
                                } else if (currentIndex == 0) {
                                    // A standalone group has no previous group, so tapping back on
                                    // its first story restarts that story's bar from zero. The
                                    // duration is in seconds times 1000, so 5 becomes 5000 ms. A
                                    // non-standalone group asks the host for the previous group
                                    // instead.
                                    if (storiesData?.isStandalone == true) {
                                        val duration = currentStory?.duration?.times(1000)
                                        startProgressAnimation(currentIndex, duration, true)
                                    } else {
                                        listener?.switchStoryGroup(false)
                                    }
                                } else
                                    listener?.switchStoryGroup(false)
                            }
                        } else if (event.x > ViewUtils2.getScreenWidth() * 0.7) {
                            // These flags are read later: shouldTrackNextTap makes goToNextStory
                            // send tap1.
                            shouldTrackNextTap = true
                            isLongPressed = true
                            animationCancelled = false
                            // animationCancelled is cleared before cancel, the opposite of
                            // pauseProgressAnimator. goToNextStory runs directly only when no
                            // animator exists yet.
                            if (progressAnimator != null) progressAnimator?.cancel()
                            else goToNextStory()
                        } else {
                            // The middle zone acts only on video stories. It flips the shared
                            // VideoPreferences.isAudioOn flag and mutes or unmutes the current
                            // player through viewHelper.
                            val data = (storiesData?.stories?.let { ListUtils2.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data)?.media?.mediaData
                            if (data is NetworkVideoData) {
                                // updateVolumeIcon briefly shows the icon for the new state, then
                                // the flag and the player are changed.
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
                        // A swipe that releases higher than it pressed (upward) sends tap and runs
                        // the bottom container's click action. A downward swipe goes to the last
                        // branch and closes the story. Equal heights never get here, because a
                        // zero difference counts as a tap.
                        context?.let { makshiContext ->
                            currentStory?.let { story ->
                                AtomicInitHolder.provider?.let {
                                    it.getTracker()
                                    story.trackingDataList?.let { trackingDataList ->
                                        GlobalScope.launch(
                                            Dispatchers.Default,
                                            block = AtomicTrackingEvent(
                                                trackingDataList,
                                                "tap",
                                                null,
                                                null
                                            )
                                        )
                                    }
                                }
                            }

                            AtomicInitHolder.provider?.let {
                                // clickSource is set to 1 only when the action carries
                                // UrlActionData; other action types reach handleItemClick
                                // unchanged.
                                val ctaAction =
                                    currentStory?.bottomContainer?.clickAction
                                (ctaAction?.actionData as? UrlActionData)?.clickSource = 1
                                handleItemClick(ctaAction, null, null)
                            }
                        }
                    } else {
                        // Downward swipe: closeStory sends the dismiss events and finishes the
                        // activity.
                        closeStory()
                    }
                }
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // Only the press height is stored on ACTION_DOWN; move events are ignored.
                touchDownY = event.y
            }
            // Returning true consumes every event. Dispatch then does not call the view's
            // onTouchEvent a second time after the manual call above.
            true
        }
    }

    /**
     * Target alpha for the background fade-in started in bindStory.
     */
    private val imageAlpha = 1f

    /**
     * Index of the showing story in storiesData.stories. It stays -1 until onViewCreated sets it
     * from the position argument or startPosition.
     */
    private var currentIndex = -1

    /**
     * Story at currentIndex. The navigation paths update it before calling bindStory, and events,
     * volume icons and dismiss tracking read it rather than the bound data.
     */
    private var currentStory: ZStoryType3Data? = null

    /**
     * The whole collection read from the arguments. It is null when the argument is missing or has
     * another type, and then nothing is bound.
     */
    private var storiesData: ZStoriesCollectionData? = null

    /**
     * Cancels rather than pauses, and only a running animator. The flag is set first, so this
     * cancel differs from the one done by a right-edge tap.
     */
    override fun pauseProgressAnimator() {
        if (progressAnimator != null && progressAnimator!!.isRunning) {
            animationCancelled = true
            progressAnimator?.cancel()
        }
    }

    /**
     * Runs only while attached and while the activity is neither finishing nor destroyed. A second
     * close during finishing therefore sends no repeated dismiss events.
     */
    fun closeStory() {
        if (isAdded) {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    // Dismiss tracking runs before finish, while currentStory and the video model
                    // are still in place.
                    onDismiss()
                    it.finish()
                    // The exit transition is set right after finish, which is when
                    // overridePendingTransition takes effect.
                    it.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
                }
            }
        }
    }

    /**
     * Host callback for when this group's page gains or loses the user's view. Becoming visible
     * starts image progress or the video and sends the group impression. Becoming hidden stops
     * both and tears down the player.
     */
    override fun setUserVisible(isVisible: Boolean) {
        isUserVisible = isVisible

        if (isVisible) {
            val data = storiesData?.stories?.let { ListUtils2.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data
            val mediaData = data?.media?.mediaData
            if (mediaData is ImageData2) {
                // reset true restarts the bar from zero, even if an animator already exists.
                startProgressAnimation(currentIndex, data?.duration?.times(1000), true)
            }

            val messageVideoData = data?.media?.mediaData as? NetworkVideoData
            // For image stories messageVideoData is null, so setupVideo hides the player and
            // releases any old model. For video stories, isStory false also runs apiOnViewAction.
            setupVideo(messageVideoData, data?.apiOnViewAction, false)
            // The group impression is sent each time the page becomes visible, when impression
            // data exists.
            storiesData?.impressionTrackingData?.let { impressionData ->
                AtomicInitHolder.provider?.let {
                    it.getTracker()
                    AtomicTracker.trackEvent(
                        impressionData,
                        "impression"
                    )
                }

            }
        } else {
            // The model is paused, destroyed and removed from the lifecycle, so it gets no later
            // lifecycle callbacks. A new one is built the next time the page becomes visible.
            pauseProgressAnimator()
            videoViewModel?.onPause()
            videoViewModel?.onDestroy()
            playerView?.visibility = View.GONE
            videoViewModel?.let {
                lifecycle.removeObserver(it)
            }
        }
        // Shown in both cases. The model's onRenderedFirstFrame is the only place that hides it
        // again.
        backgroundImage?.visibility = View.VISIBLE
        isFragmentVisible = isVisible
    }

    /**
     * Only ApiCallActionData is run, through ApiOnTapHelper with this fragment's commonsTag. A
     * null action or any other action type is ignored.
     */
    fun runApiAction(actionItemData: ActionItemData?) {
        val actionData = actionItemData?.actionData as? ApiCallActionData ?: return
        ApiOnTapHelper.executeApiOnTap(commonsTag, actionData, null, false)
    }

    /**
     * Advances within the group, or on the last story marks the group watched and asks the host
     * for the next group. The old video's position is tracked as tap3 and the old model is torn
     * down first.
     */
    fun goToNextStory() {
        // The video is paused before its position is read for tap3 and before onDestroy runs.
        videoViewModel?.onPause()
        AtomicInitHolder.provider?.let {
            it.getTracker()

            val playbackTime = videoViewModel?.viewHelper?.getLatestPlaybackInfo()?.position ?: 0L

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
                    )
                )
            }
        }

        videoViewModel?.onDestroy()
        // The bar is paused, not cancelled, so no end or cancel callback fires from this call.
        progressAnimator?.pause()
        videoViewModel?.let {
            lifecycle.removeObserver(it)
        }
        listener?.onStoryChanged()

        // tap1 carries the tracking data of the story being left, read before currentIndex moves.
        if (shouldTrackNextTap) {
            shouldTrackNextTap = false
            val type1StoryData = storiesData?.stories?.let { ListUtils2.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data
            type1StoryData?.let { data ->
                AtomicInitHolder.provider?.let {
                    it.getTracker()
                    data.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(
                                trackingDataList,
                                "tap1",
                                null,
                                null
                            )
                        )
                    }
                }
            }
        }

        // With three stories, index 1 moves to 2 and binds with isStory false, so apiOnViewAction
        // runs. At index 2 the group is finished instead. Index -1 always takes the finished
        // branch.
        if (currentIndex != -1 && currentIndex + 1 < (storiesData?.stories?.size ?: 0)) {
            currentIndex++
            currentStory = storiesData?.stories?.let { ListUtils2.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data
            if (context != null)
                bindStory(
                    data = storiesData?.stories?.let { ListUtils2.getItemSafely(currentIndex, it) }?.data as? ZStoryType3Data,
                    isStory = false,
                    onlySwipe = true
                )
        } else {
            markStoryWatched()
            // The group id goes into both the preferences list and the in-memory
            // WatchedStoriesCache.
            WatchedStoriesCache.ids.add(storiesData?.id ?: "")
            // Standalone groups stay on their last story; otherwise the host moves forward to the
            // next group.
            if (storiesData?.isStandalone != true)
                listener?.switchStoryGroup(true)
        }
    }

    /**
     * Draws one story into the shared views: background, stickers, header, share, bookmark, bottom
     * button and bar states. isStory true skips apiOnViewAction. onlySwipe decides whether
     * progress, video and the story impression start now or wait for setUserVisible.
     */
    fun bindStory(data: ZStoryType3Data?, isStory: Boolean, onlySwipe: Boolean) {
        if (data == null) return
        // Start time read by ImageLoadTrackingListener to compute image load latency.
        storyStartMillis = System.currentTimeMillis()
        storyViewId = UUID.randomUUID().toString() + (System.currentTimeMillis() / 1000)
        // Nothing is drawn while the activity is finishing. When no activity is attached the check
        // passes and binding continues.
        if (activity != null && requireActivity().isFinishing) {
            return
        }

        // Reaching the last story counts as watching the group, but only while the fragment is
        // visible. With four stories that is index 3, and StoriesWatchedEvent is posted as well.
        if (currentIndex == (storiesData?.stories?.size ?: 0) - 1 && isFragmentVisible) {
            markStoryWatched()
            WatchedStoriesCache.ids.add(storiesData?.id ?: "")
            EventBus.post(
                EventEnvelope(
                    StoriesWatchedEvent
                )
            )
        }
        // Posts the id of currentStory, not of data. Callers therefore set currentStory before
        // binding, as goToNextStory and the back tap do.
        EventBus.post(
            EventEnvelope(
                StoryViewedEvent,
                currentStory?.id
            )
        )

        storyContainer?.let {
            // Falls back to black when the container has no context or when
            // ViewUtils2.getColorFromData gives null.
            val colorInt = it.context?.let { context ->
                ViewUtils2.getColorFromData(context, data.bgColor)
            } ?: ResourceUtils.getColor(android.R.color.black)

            it.setBackgroundColor(colorInt)
        }

        val media = data.media
        var imageData: ImageData2? = null
        // Video stories show their thumbnail URL as the background until the first frame. Other
        // media types leave imageData null and isVideo unchanged.
        when (val media1 = media?.mediaData) {
            is ImageData2 -> {
                isVideo = false
                imageData = media1
            }

            is NetworkVideoData -> {
                isVideo = true
                imageData = media1.thumb?.url?.let { ImageData2(it) }
            }
        }
        // Alpha is reset to 0, any running animation is cleared, and the image is animated back to
        // imageAlpha, so each story fades in.
        backgroundImage?.alpha = 0f
        backgroundImage?.let { ViewUtils2.setImageAspectRatio(it, imageData, imageData?.aspectRatio) }
        // The listener gets data and this fragment so it can time the image load against
        // storyStartMillis.
        backgroundImage?.let { ViewUtils2.setImageData(it, imageData, ImageLoadTrackingListener(data, this)) }
        backgroundImage?.clearAnimation()
        backgroundImage?.animate()?.alpha(imageAlpha)?.start()
        // Image stories run apiOnViewAction here; video stories run it inside setupVideo. In both
        // cases it runs only when isStory is false.
        if (data.media?.mediaData is ImageData2 && !isStory) {
            runApiAction(data.apiOnViewAction)
        }
        if (onlySwipe) {
            if (data.media?.mediaData is ImageData2) {
                // Uses currentStory's duration in seconds times 1000, while the media type check
                // uses data.
                startProgressAnimation(currentIndex, currentStory?.duration?.times(1000), true)
            }
            val messageVideoData = data.media?.mediaData as? NetworkVideoData
            setupVideo(messageVideoData, data.apiOnViewAction, isStory)
            // The per-story impression is sent only when onlySwipe is true.
            AtomicInitHolder.provider?.let {
                it.getTracker()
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
        // Stickers are rebuilt on every bind. Null entries and images that are not ImageData2 add
        // no view.
        stickers?.let {
            for (it1 in stickers) {
                if (it1 == null) continue
                context?.let { ctx ->
                    val screenWidth = ViewUtils2.getScreenWidth(ctx)
                    val clothingItemData = it1.layoutData
                    val imageData = it1.imageData
                    // Width and left margin scale from the screen width; height and top margin
                    // scale from screenWidth times 1.7777778, so a 1080 px screen gives 1920. Each
                    // layout value is truncated to Int (null becomes 0) and passed through
                    // ListUtils2.getPercentValue.
                    val params = FrameLayout.LayoutParams(
                        ListUtils2.getPercentValue(screenWidth, clothingItemData.width?.toInt() ?: 0),
                        ListUtils2.getPercentValue((screenWidth * 1.7777778f).toInt(), clothingItemData.height?.toInt() ?: 0)
                    )
                    var stickerView: ZRoundedImageView? = null
                    when (imageData) {
                        is ImageData2 -> {
                            // The sticker view is created with the container's context; without
                            // that context nothing is added.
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
                        val marginTop = ListUtils2.getPercentValue((screenWidth * 1.7777778f).toInt(), clothingItemData.y?.toInt() ?: 0)
                        val marginStart = ListUtils2.getPercentValue(screenWidth, clothingItemData.x?.toInt() ?: 0)
                        // Positions are start and top margins inside the FrameLayout; the end and
                        // bottom margins are 0.
                        params.setMargins(marginStart, marginTop, 0, 0)
                        stickerContainer?.addView(it, params)
                    }
                }
            }
        }

        // Without topContainer data the whole header is hidden and none of its child views are
        // rebound.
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
                        colorResId = R.color.sushi_white
                    )
                )
            }
            // The header uses the StoryClickListener constructor that takes the fragment first.
            // The share icon below uses the one that takes the data first.
            clickContainer?.setOnClickListener(StoryClickListener(this, data))

            topSubtitle?.let {
                ViewUtils2.setTextData(
                    it,
                    TextDataFactory.create(
                        type = 14,
                        textData = topContainerData?.subtitleData,
                        colorResId = R.color.sushi_white
                    )
                )
            }

            val subtitle2Data = topContainerData?.subtitle2Data
            // The first divider follows subtitle2: it is shown when subtitle2 data exists and
            // hidden otherwise.
            if (subtitle2Data != null) {
                topSubtitle2?.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                topSubtitle2?.let {
                    ViewUtils2.setTextData(
                        it,
                        TextDataFactory.create(
                            type = 14,
                            textData = subtitle2Data,
                            colorResId = R.color.sushi_white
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
                ratingItem?.setRatingSnippets(RATING_DIMEN_TYPES.SMALL, ratingSnippetData)
            } ?: run { subtitleDivider2?.visibility = View.GONE }
        }

        // The share icon is hidden when either its data or its view is missing. It still gets the
        // click listener and the round background below.
        val shareIconData = data.shareIcon
        if (shareIconData != null && shareIcon != null)
            shareIcon?.let { ViewUtils2.setIconData(it, shareIconData) }
        else
            shareIcon?.visibility = View.GONE
        shareIcon?.setOnClickListener(StoryClickListener(data, this))
        // Both round backgrounds use the same ResourceUtils.getColorWithAlpha(0.32) color.
        ViewUtils2.setCircularBackground(shareIcon, ResourceUtils.getColorWithAlpha(0.32.toFloat()), null, null)
        ViewUtils2.setCircularBackground(bookmarkContainer, ResourceUtils.getColorWithAlpha(0.32.toFloat()), null, null)

        // On a toggle, the callback tracks tap, recolors the button for the new isSelected, and
        // notifies AppCommunicator. It then copies isSelected to every story in this group whose
        // bookmark has the same id, so moving to another story with that bookmark shows the same
        // state.
        ButtonStateHelper.bindToggleButton(
            bookmarkButton,
            data.bookmarkData,
            object : RestaurantInteractionImpl {
                override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
                    data?.let {

                        AtomicInitHolder.provider?.let { provider ->
                            provider.getTracker()

                            data.trackingDataList?.let { trackingDataList ->
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = AtomicTrackingEvent(
                                        trackingDataList,
                                        "tap",
                                        null,
                                        null
                                    )
                                )
                            }
                        }


                        ButtonStateHelper.updateButtonState(
                            bookmarkButton,
                            it.isSelected,
                            buttonTypeId = "bookmark",
                            selectedColor = ResourceUtils.getColor(R.color.sushi_red_600),
                            unSelectedColor = ResourceUtils.getColor(R.color.sushi_white)
                        )


                        AppCommunicator.communicator.onBookmarkToggled()

                        val selectedState = it.isSelected
                        val filterId = TextHelper.getNonNullString(it.id)

                        storiesData?.stories?.forEach { storyData ->
                            val type3StoryData = storyData.data as? ZStoryType3Data
                            val toggleButtonData = type3StoryData?.bookmarkData

                            if (toggleButtonData?.id == filterId) {
                                val filteredData = (storyData.data as? ZStoryType3Data)?.bookmarkData


                                filteredData?.isSelected = selectedState
                            }
                        }
                    }
                }
            },
            selectedColor = ResourceUtils.getColor(R.color.sushi_red_600),
            unSelectedColor = ResourceUtils.getColor(R.color.sushi_white)
        )

        // The bookmark container is visible only when the story has bookmark data.
        bookmarkContainer?.visibility = if (data.bookmarkData != null) View.VISIBLE else View.GONE

        // The bottom bar is hidden when there is no title, or when an icon exists but its code is
        // empty. An icon with a null code still shows the bar, with the default up-arrow glyph.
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
                    colorResId = R.color.sushi_white
                )
            )
            if (data.bottomContainer?.icon != null && data.bottomContainer?.icon?.code?.isEmpty() == false) {
                ViewUtils2.setIconData(bottomIcon, data.bottomContainer?.icon)
            } else {
                bottomIcon?.text =
                    ResourceUtils.getString(R.string.icon_font_up_arrow_circle_fill)
            }
            // Touches on the bottom bar go to StoryTouchListener, built with 0, this fragment and
            // the story.
            bottomContainer?.setOnTouchListener(StoryTouchListener(0, this, data))
        }
        // Bars before currentIndex are filled to 1000000, the animator's end value, and the rest
        // are reset to 0. At index 2 of 5, bars 0 and 1 are full and bars 2 to 4 are empty.
        val currentIndexTopContainer = currentIndex
        val storiesList = storiesData?.stories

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
     * Builds a BaseVideoControlsVM whose callbacks drive the story bar, tracking and player
     * visibility. It registers the model as a lifecycle observer and binds it to playerView. With
     * null data it only hides the player and releases the current model.
     */
    fun setupVideo(data: NetworkVideoData?, actionItemData: ActionItemData?, isStory: Boolean) {
        if (data != null) {
            playbackStartMillis = System.currentTimeMillis()
            // These locals are captured by the model's callbacks and hold per-video buffering
            // state for event3.
            var loadingStartTime = System.currentTimeMillis()
            var loadingStarted = false
            var loadingCompleted = false
            val viewModelVideo = object : BaseVideoControlsVM(null) {

                override fun getExoPlayerViewHelper(view: PlayerView?): ZExoPlayerViewHelper {
                    val context = view?.context
                    val config = ZExoConfigHelper.getInstance(context).getDefaultConfig()
                    // The analytics collector carries PlayerAnalyticsListener, which is how
                    // bandwidth estimates reach tracking.
                    val analyticsCollector =
                        DefaultAnalyticsCollector(Clock.DEFAULT)

                    // add listener to collector
                    analyticsCollector.addListener(
                        PlayerEvents.PlayerAnalyticsListener(
                            this@ZStoryFragmentType3
                        )
                    )

                    // ZExoPlayer builder
                    val builder = config.newBuilder()
                    builder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
                    builder.cache = null
                    builder.analyticsCollector = analyticsCollector
                    // DefaultLoadControl buffer durations in ms, in library order: minimum and
                    // maximum buffer both 50000, 500 buffered before playback starts, and 3000
                    // before playback resumes after a rebuffer.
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
                    viewHelperBuilder.videoConfig = videoData?.fallbackConfig
                    return viewHelperBuilder.build(exoCreator)
                }


                // Loading state toggles only the fragment's progressBar spinner, not the story
                // bars.
                override fun onLoadingStateChanged(isLoading: Boolean) {
                    super.onLoadingStateChanged(isLoading)
                    this@ZStoryFragmentType3.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
                }

                // Returns true while the error is handled. Errors 1 to 3 retry through
                // retryPlayback when Common.isPlayable accepts the player. The fourth error onward
                // returns false without retrying.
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
                    // Stopping playback clears errorCount, so the budget of three retries applies
                    // per stretch of playing.
                    if (playWhenReady) {
                        this@ZStoryFragmentType3.listener?.onPlaybackStarted()
                    } else {
                        errorCount = 0
                        this@ZStoryFragmentType3.listener?.onPlaybackStopped()
                    }
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    // Buffering pauses the story bar, so loading time is not taken from the
                    // story's duration. READY resumes it unless a long press is holding the story.
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            loadingStartTime = System.currentTimeMillis()
                            loadingStarted = true
                            progressAnimator?.pause()
                        }

                        Player.STATE_READY -> {
                            // event3 reports only a rebuffer after an earlier READY, because
                            // loadingCompleted is false during the first buffering. For example,
                            // BUFFERING at 1000 ms then READY at 1400 ms sends var3 "400".
                            if (loadingStarted && loadingCompleted) {
                                currentStory?.let { story ->
                                    AtomicInitHolder.provider?.let {
                                        it.getTracker()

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
                            // ENDED, IDLE and any other state pause the bar and drop a pending
                            // buffering measurement.
                            progressAnimator?.pause()
                            loadingStarted = false
                        }
                    }
                }


                // On the first frame, the host gets onVideoRendered and event1 reports the time
                // since playbackStartMillis as var4. The bar then restarts over the video's
                // duration, and the thumbnail is hidden.
                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    this@ZStoryFragmentType3.listener?.onVideoRendered(currentStory, storyViewId)
                    val playbackEndMillis = System.currentTimeMillis()
                    val diff = playbackEndMillis - playbackStartMillis
                    AtomicInitHolder.provider?.let {
                        it.getTracker()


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
                                )
                            )
                        }
                    }
                    // The duration comes from the model in ms, not from the story data, and reset
                    // is false here.
                    startProgressAnimation(
                        currentIndex,
                        videoViewModel?.getVideoDuration(),
                        false
                    )
                    // launchWhenResumed waits until the lifecycle is resumed. A first frame
                    // rendered while paused hides the thumbnail only after resuming.
                    this@ZStoryFragmentType3.lifecycleScope.launchWhenResumed {
                        backgroundImage?.visibility = View.GONE
                    }

                }
            }
            // As a lifecycle observer, the model follows this fragment's lifecycle until one of
            // the teardown paths removes it.
            videoViewModel = viewModelVideo
            lifecycle.addObserver(viewModelVideo)
            if (VideoPreferences.isAudioOn) VideoPreferences.isAudioOn = true
            else VideoPreferences.isAudioOn = false

            // The NetworkVideoData is copied into a fresh VideoAllControlsType1Data before
            // binding. Nothing is bound when playerView was not found.
            playerView?.let {
                videoViewModel?.bindPlayer(
                    it, VideoAllControlsType1Data().apply {
                        BaseVideoData.VideoDataCopier.copyFromNetwork(this, data)
                    }, playbackInfo
                )
            }
            if (!isStory) {
                runApiAction(actionItemData)
            }
        } else {
            // With null data, the player view is hidden and release is called on the current
            // model.
            playerView?.visibility = View.GONE
            videoViewModel?.release()

        }
    }

    /**
     * Shows the icon for the new state on a translucent round background, then hides it after 700
     * ms. Each call starts its own delayed hide.
     */
    private fun updateVolumeIcon(isVolumeOn: Boolean) {
        if (!isVolumeOn) {
            ViewUtils2.setIconData(volumeIcon, (currentStory)?.volumeOffIcon)
        } else {
            ViewUtils2.setIconData(volumeIcon, (currentStory)?.volumeOnIcon)
        }
        volumeIcon?.visibility = View.VISIBLE
        ViewUtils2.setCircularBackground(volumeIcon, ResourceUtils.getColor(R.color.color_black_trans_fifty), null, null)
        scope.launch(Dispatchers.Default) { runAfterDelay() }
    }

    /**
     * Waits off the main thread, then switches to Main for the view change. It is cancelled with
     * job in onDestroy.
     */
    private suspend fun runAfterDelay() {
        delay(700)
        withContext(Dispatchers.Main) {
            volumeIcon?.visibility = View.GONE
        }
    }

    /**
     * Animates the bar at position from 0 to 1000000 over duration ms; a null duration gives a 0
     * ms animation. A negative duration starts no animator, reports onPlaybackStarted, and logs
     * StoryDurationError with the duration, story id and group id.
     */
    fun startProgressAnimation(position: Int, duration: Long?, reset: Boolean) {
        // When there is no bar for this index, for example before the bars are built, nothing
        // happens at all.
        val progressContainerView = progressContainer?.getChildAt(position) ?: return
        if (reset) {
            // reset cancels the current animator first. The first-frame callback passes false, and
            // the image and back-tap paths pass true.
            progressAnimator?.cancel()
        }
        if (duration != null && duration < 0) {
            listener?.onPlaybackStarted()
            val name = listOf(duration.toString(), currentStory?.id, storiesData
                ?.id)
            AtomicInitHolder.provider?.logEvent("StoryDurationError", name.map { it.toString() })
        } else {
            progressAnimator = ObjectAnimator.ofInt(progressContainerView, "progress", 0, 1000000)
            progressAnimator?.duration = duration ?: 0
            progressAnimator?.interpolator = AccelerateInterpolator()
            progressAnimator?.addListener(ProgressBarAnimatorListener(this, progressContainerView))
            // The start is posted to the bar's message queue. While the fragment is not
            // user-visible, the animator is created and stored but not started.
            if (isUserVisible)
                progressContainerView.post { progressAnimator?.start() }
        }
    }

    /**
     * Watched group ids are kept in one preferences string joined by #, and storiesData must have
     * a non-null id. For example, stored "a#b" plus id "c" gives "a#b#c", and id "b" writes
     * nothing.
     */
    fun markStoryWatched() {
        val watchedStories = BasePreferencesManager.getString("watched_stories_catch", "")!!
        val newValue: String
        newValue = if (watchedStories.isEmpty()) {
            storiesData?.id!!
        } else {
            // The check compares whole ids, and it returns without writing when one matches.
            if (watchedStories.split("#").contains(storiesData?.id!!)) return
            watchedStories + "#" + storiesData?.id!!
        }

        BasePreferencesManager.putString("watched_stories_catch", newValue)
    }

    /**
     * The parent fragment takes priority over the context when looking for ZStoryFragmentListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment: Any = parentFragment ?: context
        listener = fragment as? ZStoryFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_story_type3, container, false)
    }

    /**
     * Cancelling job stops a pending volume-icon hide. The model is detached from the lifecycle
     * and both view listeners are dropped.
     */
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
     * Sends tap4 and then tap3, with the video position and duration, for currentStory. closeStory
     * calls it before finishing, and the host can call it through the contract.
     */
    override fun onDismiss() {
        AtomicInitHolder.provider?.let {
            it.getTracker()
            currentStory?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(
                    Dispatchers.Default,
                    block = AtomicTrackingEvent(
                        trackingDataList,
                        "tap4",
                        null,
                        null
                    )
                )
            }
        }
        AtomicInitHolder.provider?.let {
            it.getTracker()

            val playbackTime = videoViewModel?.viewHelper?.getLatestPlaybackInfo()?.position ?: 0L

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
                    )
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses without cancelling, so onResume continues the bar and video where they stopped.
        progressAnimator?.pause()
        videoViewModel?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the first-frame timer, so event1 after a resume measures from here.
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
        // Header views are looked up inside topContainer; if it is missing they all stay null.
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

        // show_video true means the page is already visible. In that case isFragmentVisible is
        // set, the group impression is sent, and bindStory starts progress, video and the story
        // impression now. Otherwise setUserVisible does that later.
        val showVideo = arguments?.getBoolean("show_video")

        //set click listeners
        centerView?.setOnLongClickListener(longPressListener)
        centerView?.setOnTouchListener(touchListener)
        closeIcon?.setOnClickListener { closeStory() }

        if (showVideo == true) isFragmentVisible = true

        //bind data
        zstoriesData?.let { zstoriesNetworkData ->
            storiesData = zstoriesNetworkData
            currentIndex = zstoriesNetworkData.startPosition ?: 0
            val stories = zstoriesNetworkData.stories
            // stories.get needs startPosition to be inside the list. A story that is not
            // ZStoryType3Data leaves the fragment unbound.
            val storyData = stories?.get(currentIndex)?.data as? ZStoryType3Data
            if (storyData != null) {
                currentStory = storyData
                // One bar is built per story, including items of other types, so each bar's index
                // equals its story's index.
                progressContainer?.removeAllViews()
                stories?.forEachIndexed { index, _ ->
                    val margin =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    val progressView = layoutInflater.inflate(
                        R.layout.zstory_progress_view,
                        progressContainer,
                        false
                    ) as? ProgressBar
                    // Layer 1 of the bar's LayerDrawable is tinted with progressColor and layer 0
                    // with progressBgColor, both with SRC_IN. Defaults apply when there is no
                    // context or no color from the data.
                    val progressDrawColor =
                        context?.let { ViewUtils2.getColorFromData(it, zstoriesNetworkData.progressColor) }
                            ?: ResourceUtils.getColor(R.color.color_white_trans_eighty)
                    val progressColor =
                        context?.let { ViewUtils2.getColorFromData(it, zstoriesNetworkData.progressBgColor) }
                            ?: ResourceUtils.getColor(R.color.white_trans_twenty)
                    (progressView?.progressDrawable as? LayerDrawable)?.getDrawable(1)
                        ?.setColorFilter(
                            progressDrawColor,
                            PorterDuff.Mode.SRC_IN
                        )
                    (progressView?.progressDrawable as? LayerDrawable)?.getDrawable(0)
                        ?.setColorFilter(
                            progressColor,
                            PorterDuff.Mode.SRC_IN
                        )

                    val marginParam = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

                    // Each bar starts at width margin with weight 1, so in the LinearLayout the
                    // bars take equal shares of the extra space. Height is sushi_spacing_nano.
                    val params = LinearLayout.LayoutParams(
                        margin, marginParam, 1f
                    )

                    params.setMargins(margin, margin, marginParam, margin)
                    progressView?.layoutParams = params

                    // Stories before the start position are drawn as already complete.
                    if (index < currentIndex) progressView?.progress = 1000000
                    progressContainer?.addView(progressView)
                }
                zstoriesNetworkData.impressionTrackingData?.let { impressionData ->
                    if (showVideo == true) AtomicInitHolder.provider?.let {
                        it.getTracker()
                        AtomicTracker.trackEvent(
                            impressionData,
                            "impression"
                        )
                    }

                }
                // onlySwipe follows show_video; a missing flag counts as false.
                bindStory(storyData, false, showVideo ?: false)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Times image loads for tracking. When the listened story's media is ImageData and the
     * fragment is user-visible and not on a video, event1 reports milliseconds since
     * storyStartMillis as var4, with storyViewId as var8. The media check uses the story given to
     * the listener, while the tracking list comes from fragment.currentStory.
     */
    class ImageLoadTrackingListener(
        private val storyData: ZStoryType3Data,
        private val fragment: ZStoryFragmentType3
    ) : ZImageLoader.ImageLoadingListener {
        override fun onLoadingStarted(view: View?) {
        }

        override fun onLoadingComplete(view: View?, loadedImage: Bitmap?) {
            val mediaData = storyData.media
            val isImageData = mediaData?.mediaData is ImageData

            if (isImageData && fragment.isUserVisible && !fragment.isVideo) {
                val duration = System.currentTimeMillis() - fragment.storyStartMillis
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    val currentStory = fragment.currentStory
                    val additionalParams = hashMapOf(
                        "var4" to duration,
                        "var8" to fragment.storyViewId
                    )
                    currentStory?.trackingDataList?.let { list ->
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "event1", additionalParams, null))
                    }
                }
            }
        }

        override fun onLoadingFailed(
            view: View?, failReason: Exception?, listOfException: List<Throwable>?
        ) {
        }

    }

    /**
     * Only groups the analytics listener that setupVideo adds to each player's analytics
     * collector.
     */
    class PlayerEvents {
        /**
         * Every callback except onBandwidthEstimate only calls the default. The fragment may be
         * null, which turns bandwidth tracking off.
         */
        class PlayerAnalyticsListener(
            private val fragment: ZStoryFragmentType3?
        ) : AnalyticsListener {
            override fun onAudioAttributesChanged(eventTime: EventTime, audioAttributes: AudioAttributes) {
                super.onAudioAttributesChanged(eventTime, audioAttributes)
            }

            override fun onAudioCodecError(eventTime: EventTime, audioCodecError: Exception) {
                super.onAudioCodecError(eventTime, audioCodecError)
            }

            override fun onAudioDecoderInitialized(
                eventTime: EventTime,
                decoderName: String,
                initializationDurationMs: Long
            ) {
                super.onAudioDecoderInitialized(eventTime, decoderName, initializationDurationMs)
            }

            override fun onAudioDecoderInitialized(
                eventTime: EventTime,
                decoderName: String,
                initializedTimestampMs: Long,
                initializationDurationMs: Long
            ) {
                super.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs)
            }

            override fun onAudioDecoderReleased(eventTime: EventTime, decoderName: String) {
                super.onAudioDecoderReleased(eventTime, decoderName)
            }

            override fun onAudioDisabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
                super.onAudioDisabled(eventTime, decoderCounters)
            }

            override fun onAudioEnabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
                super.onAudioEnabled(eventTime, decoderCounters)
            }

            override fun onAudioInputFormatChanged(eventTime: EventTime, format: Format) {
                super.onAudioInputFormatChanged(eventTime, format)
            }

            override fun onAudioInputFormatChanged(
                eventTime: EventTime,
                format: Format,
                decoderReuseEvaluation: DecoderReuseEvaluation?
            ) {
                super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation)
            }

            override fun onAudioPositionAdvancing(eventTime: EventTime, playoutStartSystemTimeMs: Long) {
                super.onAudioPositionAdvancing(eventTime, playoutStartSystemTimeMs)
            }

            override fun onAudioSessionIdChanged(eventTime: EventTime, audioSessionId: Int) {
                super.onAudioSessionIdChanged(eventTime, audioSessionId)
            }

            override fun onAudioSinkError(eventTime: EventTime, audioSinkError: Exception) {
                super.onAudioSinkError(eventTime, audioSinkError)
            }

            override fun onAudioUnderrun(eventTime: EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
                super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs)
            }

            override fun onAvailableCommandsChanged(eventTime: EventTime, availableCommands: Player.Commands) {
                super.onAvailableCommandsChanged(eventTime, availableCommands)
            }

            /**
             * Bandwidth estimates in bits per second become event2, with var3 in kilobits: 2500000
             * becomes "2500". storyViewId is sent as var8. The event goes out only when there is a
             * current story and a provider.
             */
            override fun onBandwidthEstimate(
                eventTime: EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long
            ) {
                super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
                if (fragment != null) {
                    // Track only while the fragment is added to an activity that is still alive
                    val addedFragment = if (fragment.isAdded) fragment else null
                    val activity = addedFragment?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val currentStory = fragment.currentStory
                        if (currentStory != null) {
                            val provider = AtomicInitHolder.provider
                            if (provider != null) {
                                provider.getTracker()
                                val additionalParams = hashMapOf(
                                    "var3" to (bitrateEstimate / 1000).toString(),
                                    "var8" to fragment.storyViewId
                                )
                                currentStory.trackingDataList?.let { list ->
                                    GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "event2", additionalParams, null))
                                }
                            }
                        }
                    }
                }
            }

            override fun onCues(eventTime: EventTime, cueGroup: CueGroup) {
                super.onCues(eventTime, cueGroup)
            }

            override fun onCues(eventTime: EventTime, cues: List<Cue>) {
                super.onCues(eventTime, cues)
            }

            override fun onDeviceInfoChanged(eventTime: EventTime, deviceInfo: DeviceInfo) {
                super.onDeviceInfoChanged(eventTime, deviceInfo)
            }

            override fun onDeviceVolumeChanged(eventTime: EventTime, volume: Int, muted: Boolean) {
                super.onDeviceVolumeChanged(eventTime, volume, muted)
            }

            override fun onDownstreamFormatChanged(eventTime: EventTime, mediaLoadData: MediaLoadData) {
                super.onDownstreamFormatChanged(eventTime, mediaLoadData)
            }

            override fun onDrmKeysLoaded(eventTime: EventTime) {
                super.onDrmKeysLoaded(eventTime)
            }

            override fun onDrmKeysRemoved(eventTime: EventTime) {
                super.onDrmKeysRemoved(eventTime)
            }

            override fun onDrmKeysRestored(eventTime: EventTime) {
                super.onDrmKeysRestored(eventTime)
            }

            override fun onDrmSessionAcquired(eventTime: EventTime, state: Int) {
                super.onDrmSessionAcquired(eventTime, state)
            }

            override fun onDrmSessionAcquired(eventTime: EventTime) {
                super.onDrmSessionAcquired(eventTime)
            }

            override fun onDrmSessionManagerError(eventTime: EventTime, error: Exception) {
                super.onDrmSessionManagerError(eventTime, error)
            }

            override fun onDrmSessionReleased(eventTime: EventTime) {
                super.onDrmSessionReleased(eventTime)
            }

            override fun onDroppedVideoFrames(eventTime: EventTime, droppedFrames: Int, elapsedMs: Long) {
                super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs)
            }

            override fun onEvents(player: Player, events: AnalyticsListener.Events) {
                super.onEvents(player, events)
            }

            /**
             * The loading spinner follows the model's onLoadingStateChanged, so this callback adds
             * nothing.
             */
            override fun onIsLoadingChanged(eventTime: EventTime, isLoading: Boolean) {
                super.onIsLoadingChanged(eventTime, isLoading)
            }

            override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
                super.onIsPlayingChanged(eventTime, isPlaying)
            }

            override fun onLoadCanceled(
                eventTime: EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData
            ) {
                super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData)
            }

            override fun onLoadCompleted(
                eventTime: EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData
            ) {
                super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
            }

            override fun onLoadError(
                eventTime: EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData,
                error: IOException,
                wasCanceled: Boolean
            ) {
                super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
            }

            override fun onLoadStarted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
                super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
            }

            override fun onLoadingChanged(eventTime: EventTime, isLoading: Boolean) {
                super.onLoadingChanged(eventTime, isLoading)
            }

            override fun onMaxSeekToPreviousPositionChanged(eventTime: EventTime, maxSeekToPreviousPositionMs: Long) {
                super.onMaxSeekToPreviousPositionChanged(eventTime, maxSeekToPreviousPositionMs)
            }

            override fun onMediaItemTransition(eventTime: EventTime, mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(eventTime, mediaItem, reason)
            }

            override fun onMediaMetadataChanged(eventTime: EventTime, mediaMetadata: MediaMetadata) {
                super.onMediaMetadataChanged(eventTime, mediaMetadata)
            }

            override fun onMetadata(eventTime: EventTime, metadata: Metadata) {
                super.onMetadata(eventTime, metadata)
            }

            override fun onPlayWhenReadyChanged(eventTime: EventTime, playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason)
            }

            override fun onPlaybackParametersChanged(
                eventTime: EventTime,
                playbackParameters: PlaybackParameters
            ) {
                super.onPlaybackParametersChanged(eventTime, playbackParameters)
            }

            override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {
                super.onPlaybackStateChanged(eventTime, state)
            }

            override fun onPlaybackSuppressionReasonChanged(eventTime: EventTime, playbackSuppressionReason: Int) {
                super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason)
            }

            /**
             * Playback errors are counted and retried in the model's onPlayerError in setupVideo,
             * not here.
             */
            override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
                super.onPlayerError(eventTime, error)
            }

            override fun onPlayerErrorChanged(eventTime: EventTime, error: PlaybackException?) {
                super.onPlayerErrorChanged(eventTime, error)
            }

            override fun onPlayerReleased(eventTime: EventTime) {
                super.onPlayerReleased(eventTime)
            }

            override fun onPlayerStateChanged(
                eventTime: EventTime, playWhenReady: Boolean, playbackState: Int
            ) {
                super.onPlayerStateChanged(eventTime, playWhenReady, playbackState)
            }

            override fun onPlaylistMetadataChanged(eventTime: EventTime, playlistMetadata: MediaMetadata) {
                super.onPlaylistMetadataChanged(eventTime, playlistMetadata)
            }

            override fun onPositionDiscontinuity(eventTime: EventTime, reason: Int) {
                super.onPositionDiscontinuity(eventTime, reason)
            }

            override fun onPositionDiscontinuity(
                eventTime: EventTime,
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
            }

            /**
             * First-frame tracking, the bar restart and the thumbnail hide happen in the model's
             * onRenderedFirstFrame, not in this listener.
             */
            override fun onRenderedFirstFrame(eventTime: EventTime, output: Any, renderTimeMs: Long) {
                super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
            }

            override fun onRepeatModeChanged(eventTime: EventTime, repeatMode: Int) {
                super.onRepeatModeChanged(eventTime, repeatMode)
            }

            override fun onSeekBackIncrementChanged(eventTime: EventTime, seekBackIncrementMs: Long) {
                super.onSeekBackIncrementChanged(eventTime, seekBackIncrementMs)
            }

            override fun onSeekForwardIncrementChanged(eventTime: EventTime, seekForwardIncrementMs: Long) {
                super.onSeekForwardIncrementChanged(eventTime, seekForwardIncrementMs)
            }

            override fun onSeekStarted(eventTime: EventTime) {
                super.onSeekStarted(eventTime)
            }

            override fun onShuffleModeChanged(eventTime: EventTime, shuffleModeEnabled: Boolean) {
                super.onShuffleModeChanged(eventTime, shuffleModeEnabled)
            }

            override fun onSkipSilenceEnabledChanged(eventTime: EventTime, skipSilenceEnabled: Boolean) {
                super.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled)
            }

            override fun onSurfaceSizeChanged(eventTime: EventTime, width: Int, height: Int) {
                super.onSurfaceSizeChanged(eventTime, width, height)
            }

            override fun onTimelineChanged(eventTime: EventTime, reason: Int) {
                super.onTimelineChanged(eventTime, reason)
            }

            override fun onTrackSelectionParametersChanged(
                eventTime: EventTime,
                trackSelectionParameters: TrackSelectionParameters
            ) {
                super.onTrackSelectionParametersChanged(eventTime, trackSelectionParameters)
            }

            override fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {
                super.onTracksChanged(eventTime, tracks)
            }

            override fun onUpstreamDiscarded(eventTime: EventTime, mediaLoadData: MediaLoadData) {
                super.onUpstreamDiscarded(eventTime, mediaLoadData)
            }

            override fun onVideoCodecError(eventTime: EventTime, videoCodecError: Exception) {
                super.onVideoCodecError(eventTime, videoCodecError)
            }

            override fun onVideoDecoderInitialized(
                eventTime: EventTime,
                decoderName: String,
                initializationDurationMs: Long
            ) {
                super.onVideoDecoderInitialized(eventTime, decoderName, initializationDurationMs)
            }

            override fun onVideoDecoderInitialized(
                eventTime: EventTime,
                decoderName: String,
                initializedTimestampMs: Long,
                initializationDurationMs: Long
            ) {
                super.onVideoDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs)
            }

            override fun onVideoDecoderReleased(eventTime: EventTime, decoderName: String) {
                super.onVideoDecoderReleased(eventTime, decoderName)
            }

            override fun onVideoDisabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
                super.onVideoDisabled(eventTime, decoderCounters)
            }

            override fun onVideoEnabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
                super.onVideoEnabled(eventTime, decoderCounters)
            }

            override fun onVideoFrameProcessingOffset(eventTime: EventTime, totalProcessingOffsetUs: Long, frameCount: Int) {
                super.onVideoFrameProcessingOffset(eventTime, totalProcessingOffsetUs, frameCount)
            }

            override fun onVideoInputFormatChanged(eventTime: EventTime, format: Format) {
                super.onVideoInputFormatChanged(eventTime, format)
            }

            override fun onVideoInputFormatChanged(
                eventTime: EventTime,
                format: Format,
                decoderReuseEvaluation: DecoderReuseEvaluation?
            ) {
                super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation)
            }

            override fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) {
                super.onVideoSizeChanged(eventTime, videoSize)
            }

            override fun onVideoSizeChanged(
                eventTime: EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float
            ) {
                super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
            }

            /**
             * Audio on and off is handled by the center tap through viewHelper mute and unmute;
             * this callback only calls the default.
             */
            override fun onVolumeChanged(eventTime: EventTime, volume: Float) {
                super.onVolumeChanged(eventTime, volume)
            }
        }
    }
}
