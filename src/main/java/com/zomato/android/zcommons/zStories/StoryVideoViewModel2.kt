/*
 * Drives the video player behind one story in a ZStoryFragmentType4 and turns player events into
 * changes to the fragment's progress animation, its views and its tracking events.
 * getExoPlayerViewHelper builds an uncached player config with an analytics listener and a media
 * source builder chosen by swipe-up and autoplay. The player callbacks then share state through
 * fields on the fragment and through the two Ref holders, which carry the buffering flag and the
 * buffering start time from STATE_BUFFERING to STATE_READY. Tracking calls run on GlobalScope with
 * Dispatchers.Default, so they are not cancelled with the fragment.
 */
package com.zomato.android.zcommons.zStories

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.atomic.AtomicTracker
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Clock
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoConfigHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * bufferingFlag and bufferStartTime are Ref holders, so writes made here can be seen by any other
 * code that holds the same objects.
 */
class StoryVideoViewModel2(
    private val storyFragment: ZStoryFragmentType4,
    private val bufferingFlag: Ref.BooleanRef,
    private val bufferStartTime: Ref.LongRef,
    private val networkVideoData: NetworkVideoData
) : BaseVideoControlsVM(null) {

    override fun getExoPlayerViewHelper(controller: PlayerView?): ZExoPlayerViewHelper {
        // The context is null when controller is null, and it is still passed to
        // ZExoConfigHelper.getInstance as it is.
        val context = controller?.context

        val exoPlayerProviderBuilder = ZExoConfigHelper.getInstance(context).getDefaultConfig().newBuilder()

        // The cache is cleared on this builder only, so the config built from it carries no cache.
        exoPlayerProviderBuilder.cache = null

        val defaultAnalyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)
        val analyticsListener =
            object : AnalyticsListener {
                override fun onBandwidthEstimate(
                    eventTime: AnalyticsListener.EventTime,
                    totalLoadTimeMs: Int,
                    totalBytesLoaded: Long,
                    bitrateEstimate: Long,
                ) {
                    super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
                    // A bandwidth report is sent only while the fragment is added and its activity
                    // is neither finishing nor destroyed; return@let leaves only this let block.
                    storyFragment.takeIf { it.isAdded }?.activity?.let { activity ->
                        if (activity.isFinishing || activity.isDestroyed) return@let
                        storyFragment.sessionId?.let { sessionId ->
                            AtomicInitHolder.provider?.let { atomicTrackingPlugin ->
                                atomicTrackingPlugin.getTracker()
                                // The event is sent only when the holder built from the story's
                                // tracking list has a non-null trackingDataList.
                                val trackingDataHolder = BaseTrackingData.trackingHolder(storyFragment.storyData?.trackingDataList)
                                val map: HashMap<String, String> =
                                    hashMapOf(
                                        "var3" to (bitrateEstimate / 1000).toString(),
                                        "var6" to sessionId
                                    )
                                trackingDataHolder.trackingDataList?.let { trackingDataList ->
                                    GlobalScope.launch(Dispatchers.Default) {
                                        AtomicTracker.trackEvents(trackingDataList, "event2", map)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        // The listener and collector are stored on the fragment before the collector is read back
        // into the builder, so assigning the collector must stay ahead of that read.
        storyFragment.analyticsListener = analyticsListener
        defaultAnalyticsCollector.addListener(analyticsListener)
        storyFragment.analyticsCollector = defaultAnalyticsCollector

        // Swipe-up forces autoplay off and the DEFAULT source; otherwise AUTOPLAY is used only
        // when autoplay is exactly true, so a null storyData also gets DEFAULT.
        if (ZStoryFragmentType4.shouldShowSwipeUp(storyFragment)) {
            storyFragment.storyData?.autoplay = false
            exoPlayerProviderBuilder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
        } else {
            if (storyFragment.storyData?.autoplay == true) {
                exoPlayerProviderBuilder.setMediaSourceBuilder(MediaSourceBuilder.AUTOPLAY)
            } else {
                exoPlayerProviderBuilder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
            }
        }

        exoPlayerProviderBuilder.analyticsCollector = storyFragment.analyticsCollector

        val config = exoPlayerProviderBuilder.build()

        val exoplayerProvider = ZExoConfigHelper.getInstance(context).getExoCreator(config)

        val helperBuilder = ZExoPlayerViewHelper.Builder()
        helperBuilder.player = player
        helperBuilder.uri = Uri.parse(videoData?.url)
        helperBuilder.videoConfig = videoData?.fallbackConfig

        return helperBuilder.build(exoplayerProvider)
    }

    /**
     * storyIndex works as an error counter and is raised before the check; starting from 0, the
     * fourth error takes it to 4 and returns false. onPlayingStateChanged sets it back to 0.
     */
    override fun onPlayerError(
        error: PlaybackException
    ): Boolean {
        // Playback is retried until more than three errors have been counted
        storyFragment.storyIndex++
        if (storyFragment.storyIndex > 3) {
            return false
        }
        // The retry runs only when Common.isPlayable accepts the player view, but true is still
        // returned when it doesn't.
        player?.takeIf { Common.isPlayable(it) }?.let { retryPlayback(it) }
        return true
    }

    /**
     * Story timing is inverted against playback here: pauseStory is called when the video starts
     * playing and resumeStory when it stops.
     */
    override fun onPlayingStateChanged(isPlaying: Boolean) {
        super.onPlayingStateChanged(isPlaying)
        if (isPlaying) {
            storyFragment.storyListener?.pauseStory()
        } else {
            storyFragment.storyIndex = 0
            storyFragment.storyListener?.resumeStory()
        }
    }

    override fun onControlsVisibilityChanged(isVisible: Boolean) {
        super.onControlsVisibilityChanged(isVisible)
        // The progress bar follows the controls' visibility; binding!! throws if the fragment's
        // binding is null.
        storyFragment.binding!!.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        state: Int
    ) {
        super.onPlayerStateChanged(playWhenReady, state)
        // Local aliases of the shared holders; writes go through to the same Ref objects.
        val bufferStart = bufferStartTime
        val buffering = bufferingFlag
        when (state) {
            // In READY, the animator resumes only if the fragment is loaded, and the player view
            // is shown.
            Player.STATE_READY -> {
                storyFragment.progressAnimator?.run {
                    if (storyFragment.isLoaded) resume() else pause()
                }
                storyFragment.binding!!.playerView.visibility = View.VISIBLE
                // The buffering time is reported only when a buffering phase was flagged and
                // shouldTrackPause is set. For example, a start at 10_000 ms and READY at 10_750
                // ms send var3 "750".
                if (buffering.element && storyFragment.shouldTrackPause) {
                    storyFragment.sessionId?.let { sessionId ->
                        AtomicInitHolder.provider?.let { atomicTrackingPlugin ->
                            atomicTrackingPlugin.getTracker()
                            val trackingDataHolder = BaseTrackingData.trackingHolder(storyFragment.storyData?.trackingDataList)
                            val map: HashMap<String, String> =
                                hashMapOf(
                                    "var3" to (System.currentTimeMillis() - bufferStart.element).toString(),
                                    "var6" to sessionId
                                )
                            trackingDataHolder.trackingDataList?.let { trackingDataList ->
                                GlobalScope.launch(Dispatchers.Default) {
                                    AtomicTracker.trackEvents(trackingDataList, "event3", map)
                                }
                            }
                        }
                    }
                    // The flag is cleared only on this path; if shouldTrackPause was false, it
                    // stays set until the next READY.
                    buffering.element = false

                }
                // Set after the check, so a READY reached while it is false skips the report but
                // allows later ones.
                storyFragment.shouldTrackPause = true
            }
            Player.STATE_BUFFERING -> {
                // The start time and flag are set here and are read back at the next READY.
                bufferStart.element = System.currentTimeMillis()
                buffering.element = true
                storyFragment.progressAnimator?.pause()
            }
            // ENDED leaves the flag, the start time and the animator unchanged.
            Player.STATE_ENDED -> {

            }
            else -> {
                // Other states, such as IDLE, drop any pending buffering report and pause the
                // animator.
                buffering.element = false
                storyFragment.progressAnimator?.pause()
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        // The wall-clock time of the first frame is stored so that the time taken below measures
        // from the fragment's startTime.
        val elapsed = System.currentTimeMillis()
        storyFragment.elapsedTime = elapsed
        storyFragment.binding!!.playerView.visibility = View.VISIBLE

        // launchWhenResumed suspends the block while the fragment is not resumed; after 100 ms the
        // background image and progress bar are hidden behind the now visible video.
        storyFragment.lifecycleScope.launchWhenResumed {
            delay(100)
            storyFragment.binding!!.bgImage.visibility = View.GONE
            storyFragment.binding!!.progressBar.visibility = View.GONE
        }

        // The progress animation starts once, and only with a positive duration; onTimelineChanged
        // runs the same check, so whichever fires first with a known duration starts it.
        storyFragment.videoHandler?.getVideoDuration()?.takeIf { it > 0 }?.let { duration ->
            if (!storyFragment.hasPlayed) {
                storyFragment.startProgressAnimation(duration)
                storyFragment.hasPlayed = true
            }
        }

        // With startTime 1_000 and a first frame at 1_420, timeTaken is 420.
        val timeTaken = storyFragment.elapsedTime - storyFragment.startTime
        AtomicInitHolder.provider?.let { atomicTrackingPlugin ->
            atomicTrackingPlugin.getTracker()
            val trackingDataHolder = BaseTrackingData.trackingHolder(storyFragment.storyData?.trackingDataList)
            // Unlike the other events, this map holds a Long and the NetworkVideoData object
            // rather than strings.
            val actionInfoHolders =
                hashMapOf(
                    "var4" to timeTaken,
                    "var6" to networkVideoData
                )
            trackingDataHolder.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(Dispatchers.Default) {
                    AtomicTracker.trackEvents(trackingDataList, "event1", actionInfoHolders)
                }
            }
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        // This covers a duration that becomes known only after the first frame; hasPlayed stops a
        // second start.
        storyFragment.videoHandler?.getVideoDuration()?.takeIf { it > 0 }?.let { duration ->
            if (!storyFragment.hasPlayed) {
                storyFragment.startProgressAnimation(duration)
                storyFragment.hasPlayed = true
            }
        }
    }
}
