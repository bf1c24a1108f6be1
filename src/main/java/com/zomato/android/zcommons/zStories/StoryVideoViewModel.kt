/*
 * Plays the video for one story page in ZStoryFragmentType2 and reports loading metrics.
 * createViewHelper builds an ExoPlayer with its own buffer policy and attaches
 * StoryAnalyticsListener, which sends event2 on bandwidth estimates. Player callbacks then run
 * through the overrides below. They start, stop or pause the fragment's progress display, which is
 * either the Lottie path or progressAnimator depending on usesLottie. They also log event1 on the
 * first frame and event3 after a rebuffer. Buffering state lives in the Ref holders passed to the
 * constructor, so the caller holding them sees the same values, while the retry counter lives on
 * the fragment.
 */
package com.zomato.android.zcommons.zStories

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.application.services.partner.atomic.AtomicTracker
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Clock
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerDefaults
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZToroHelperProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zomato.ui.atomiclib.init.AtomicInitHolder

class StoryVideoViewModel(
        private val storyFragment: ZStoryFragmentType2,
        private val isBuffering: Ref.BooleanRef,
        private val isReady: Ref.BooleanRef,
        private val bufferStartTime: Ref.LongRef,
) : BaseVideoViewModel(null) {

    /**
     * Receives ExoPlayer analytics callbacks from the collector built in createViewHelper; only
     * bandwidth estimates are handled here.
     */
    class StoryAnalyticsListener(private val storyFragment: ZStoryFragmentType2) : AnalyticsListener {
        override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
            super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
            // Without story data there is nothing to attach the event to, so the estimate is
            // dropped.
            val storyData = storyFragment.storyData ?: return
            AtomicInitHolder.provider?.also { analyticsProvider ->
                analyticsProvider.getTracker()
                // ExoPlayer reports the estimate in bits per second, so 2_500_000 becomes "2500"
                // after integer division.
                val extraTrackingData = HashMap<String, Any>()
                // Bitrate estimate reported in kbps
                extraTrackingData["var3"] = (bitrateEstimate / 1000).toString()
                extraTrackingData["var8"] = storyFragment.storyPosition

                // A story with no tracking list sends nothing, even though the map has already
                // been filled.
                val trackingDataList = storyData.trackingDataList ?: return@also
                trackingDataList.let {
                    // Launched in GlobalScope on Dispatchers.Default, so the send runs off the
                    // callback thread and is not cancelled with the fragment.
                    GlobalScope.launch(
                        context = Dispatchers.Default,
                        block = AtomicTrackingEvent(it, "event2", extraTrackingData)
                    )
                }
            }
        }
    }

    override fun createViewHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val context = playerView?.context
        // Starts from the provider's config and overrides the player type, event listener,
        // analytics collector and load control for this player only.
        val zToroPlayerConfig = ZToroHelperProvider[context].config().toBuilder().apply {
            playerType = ExoPlayerDefaults.PLAYER_TYPE
            eventListener = null
            // A new collector and listener are made on each call, so every player built here
            // reports against this view model's fragment.
            val analyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)
            analyticsCollector.addListener(StoryAnalyticsListener(storyFragment))
            this.analyticsCollector = analyticsCollector
            // Arguments are min buffer 50 s, max buffer 50 s, 0.5 s buffered before playback
            // starts, and 3 s buffered before it resumes after a rebuffer.
            this.loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
                50_000, 50_000, 500, 3_000
            ).build()
        }.build()
        val exoPlayer = ZToroHelperProvider[context].createPlayer(zToroPlayerConfig)
        return ZExoPlayerViewHelper.Builder().apply {
            playable = this@StoryVideoViewModel.playable
            // The helper plays videoData's url with its fallbackConfig on the player built above.
            uri = Uri.parse(videoData?.url)
            config = videoData?.fallbackConfig
        }.build(exoPlayer)
    }

    override fun onPlaybackError(error: PlaybackException): Boolean {
        // Give up after three failed attempts
        storyFragment.retryCount += 1
        // Because the check comes after the increment, errors one to three return true and the
        // fourth returns false. setPlaybackActive(false) resets the count, so each activation gets
        // three retries.
        if (storyFragment.retryCount > 3)
            return false
        // Playback is restarted only when Common.isPlaying reports the playable as playing;
        // otherwise the error is still reported as handled.
        playable?.takeIf { Common.isPlaying(it) }?.let { startPlayback(it) }
        return true
    }

    /**
     * After the base class updates playback, the fragment's controller and listener are started or
     * stopped to match.
     */
    override fun setPlaybackActive(active: Boolean) {
        super.setPlaybackActive(active)
        if (active) {
            storyFragment.run {
                storyController?.start()
                storyListener?.start()
            }
        } else {
            storyFragment.run {
                retryCount = 0
                storyController?.stop()
                storyListener?.stop()
            }
        }
    }

    override fun setOverlayVisible(visible: Boolean) {
        super.setOverlayVisible(visible)
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        storyFragment.overlayView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        storyFragment.run {
            when(playbackState) {
                // Records when buffering began and pauses the progress display, so progress does
                // not advance while the video stalls.
                Player.STATE_BUFFERING -> {
                    bufferStartTime.element = System.currentTimeMillis()
                    isBuffering.element = true
                    if (usesLottie) {
                        storyListener?.pause()
                        lottieView?.f()
                    } else {
                        progressAnimator?.pause()
                    }
                }

                Player.STATE_READY -> {
                    // Report how long a rebuffer took once playback resumes
                    if (isBuffering.element && isReady.element) {
                        // Both flags must be set. The first buffering of a load comes before
                        // isReady is set, so it is not reported. Example: buffering began at
                        // 10_000 ms and READY arrives at 11_250 ms, so var3 is "1250".
                        storyData?.let { data ->
                            AtomicInitHolder.provider?.also { analyticsProvider ->
                                analyticsProvider.getTracker()
                                val extraTrackingData = HashMap<String, Any>()
                                extraTrackingData["var3"] = (System.currentTimeMillis() - bufferStartTime.element).toString()
                                // Unlike event1 and event2, this event goes through
                                // AtomicTracker.instance.trackEvent with the story data rather
                                // than being launched in GlobalScope.
                                AtomicTracker.instance.trackEvent(data, "event3", extraTrackingData)
                            }
                        }
                        isBuffering.element = false
                    }

                    if (usesLottie) {
                        // Runs on every READY, including repeats after a rebuffer.
                        storyListener?.notifyStoryStarted(storyTrackingId(), storyData)
                    } else {
                        trackStoryView(storyViewData, storyTrackingId())
                    }
                    isReady.element = true

                    // isPaused decides whether READY resumes the progress or keeps it paused, so a
                    // pause made during buffering is kept.
                    if (isPaused) {
                        if (usesLottie) {
                            storyListener?.pause()
                            lottieView?.f()
                        } else {
                            progressAnimator?.pause()
                        }
                    } else {
                        if (usesLottie) {
                            storyListener?.notifyStoryResumed()
                            lottieView?.j()
                        } else {
                            progressAnimator?.resume()
                        }
                    }

                    // The player view is made visible on READY.
                    playerView?.visibility = View.VISIBLE
                }

                else -> {
                    // The remaining states, idle and ended, pause the progress and clear the
                    // buffering flag, so a later READY reports no rebuffer.
                    if (usesLottie) {
                        storyListener?.pause()
                        lottieView?.f()
                    } else {
                        progressAnimator?.pause()
                    }
                    isBuffering.element = false
                }
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        storyFragment.run {
            storyController?.onFirstFrameRendered(storyData, storyPosition)
            storyListener?.onFirstFrameRendered(storyData, storyPosition)

            val currentTime = System.currentTimeMillis()
            // Milliseconds from the fragment's loadStartTime to the first rendered frame, sent as
            // var4.
            val loadTime = currentTime - loadStartTime
            AtomicInitHolder.provider?.also { analyticsProvider ->
                analyticsProvider.getTracker()
                val extraTrackingData = HashMap<String, Any>()
                extraTrackingData["var4"] = loadTime
                extraTrackingData["var8"] = storyPosition

                val trackingDataList = storyData?.trackingDataList ?: return@also
                trackingDataList.let {
                    GlobalScope.launch(
                        context = Dispatchers.Default,
                        block = AtomicTrackingEvent(it, "event1", extraTrackingData)
                    )
                }
            }

            // launchWhenResumed suspends while the fragment is below RESUMED, so the placeholder
            // hides 200 ms after the first frame, or later if the fragment is paused.
            lifecycleScope.launchWhenResumed {
                delay(200L)
                placeholderView?.visibility = View.GONE
            }
        }
    }

}
