package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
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
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.play.core.integrity.u
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Fragment for one story. Its isUserVisible, isVideo, storyStartMillis, currentStory and
 * storyViewId are read by the nested listeners below to build tracking events.
 */
class ZStoryFragmentType3 : Fragment() {

    /**
     * Image-loader callback that sends event1 once an image story has finished loading. It holds a
     * strong reference to the fragment for as long as the loader keeps this listener.
     */
    class ImageLoadTrackingListener(
        private val storyData: ZStoryType3Data,
        private val fragment: ZStoryFragmentType3
    ) : ZImageLoader.ImageLoadListener {
        /**
         * Loading start sends no event. Only a completed load is tracked.
         */
        override fun onLoadingStarted(view: View?) {
        }

        /**
         * Each completed load sends its own event1, so loading the same image again sends a second
         * event.
         */
        override fun onLoadingComplete(view: View?, loadedImage: Bitmap?) {
            val mediaData = storyData.getMedia()
            // A null media object or non-image data counts as "not an image", and no event is
            // sent.
            val isImageData = mediaData?.data is ImageData

            // All three conditions must hold. Video stories are left to the player listener, and a
            // story that is not visible to the user does not report a load.
            if (isImageData && fragment.isUserVisible && !fragment.isVideo) {
                // Time from story start to image ready, in milliseconds. For example,
                // storyStartMillis = 1,000 and now = 3,500 gives 2,500. The value is read from the
                // wall clock, so a clock change between the two readings skews it and can make it
                // negative.
                val duration = System.currentTimeMillis() - fragment.storyStartMillis
                // When the provider is null, nothing is tracked and the load passes silently.
                val provider = u.g
                if (provider != null) {
                    provider.getTracker()
                    // currentStory is read once here, so a story switch after this line does not
                    // change which tracking list is used.
                    val currentStory = fragment.currentStory
                    // Both values are read now, on the callback thread, and the coroutine captures
                    // them. Later changes to storyViewId do not reach this event. var4 is stored
                    // as a Long, not as a string.
                    val additionalParams = hashMapOf(
                        "var4" to duration,
                        "var8" to fragment.storyViewId
                    )
                    // A story with no tracking list sends nothing. The event is built and sent on
                    // Dispatchers.Default so the load callback is not blocked. GlobalScope ties
                    // the send to no lifecycle, so it still runs if the fragment is destroyed in
                    // the meantime.
                    currentStory?.trackingDataList?.let { list ->
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTrackingEvent(list, "event1", additionalParams).track()
                        }
                    }
                }
            }
        }

        /**
         * Failed loads send no event, so a story whose image never loads has no event1.
         */
        override fun onLoadingFailed(
            view: View?, failReason: Exception?, listOfException: List<Throwable>?
        ) {
        }

    }

    /**
     * Groups the player listeners. It holds no state of its own.
     */
    class PlayerEvents {
        /**
         * Player analytics listener. Only onBandwidthEstimate does any work, sending event2. Every
         * other override just forwards to the default AnalyticsListener method and changes
         * nothing. The fragment may be null, and in that case no event is ever sent.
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
             * Called by the player with its current bandwidth estimate. Each call that passes the
             * checks below sends one event2, so one story can produce several.
             */
            override fun onBandwidthEstimate(
                eventTime: EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long
            ) {
                super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
                // A listener built without a fragment ignores every estimate.
                if (fragment != null) {
                    // Track only while the fragment is added to an activity that is still alive
                    val addedFragment = if (fragment.isAdded) fragment else null
                    val activity = addedFragment?.activity
                    // isDestroyed is checked as well as isFinishing. An activity that has already
                    // been torn down is not finishing, but it must still be skipped.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // With no current story there is no tracking list, so the estimate is
                        // dropped.
                        val currentStory = fragment.currentStory
                        if (currentStory != null) {
                            // When the provider is null, the estimate is dropped without any
                            // event.
                            val provider = u.g
                            if (provider != null) {
                                provider.getTracker()
                                // Values are read now on the player callback thread. The coroutine
                                // captures them as they stand.
                                val additionalParams = hashMapOf(
                                    "var3" to (bitrateEstimate / 1000).toString(),
                                    "var8" to fragment.storyViewId
                                )
                                // A story without a tracking list sends nothing. Sending runs on
                                // Dispatchers.Default in GlobalScope, so it does not block the
                                // player callback and is not cancelled when the fragment goes
                                // away.
                                currentStory.trackingDataList?.let { list ->
                                    GlobalScope.launch(Dispatchers.Default) {
                                        AtomicTrackingEvent(list, "event2", additionalParams).track()
                                    }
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

            /**
             * onEvents receives the batched events after the single callbacks. It adds nothing
             * here, so events are handled only once, in the single callbacks.
             */
            override fun onEvents(player: Player, events: AnalyticsListener.Events) {
                super.onEvents(player, events)
            }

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

            override fun onVolumeChanged(eventTime: EventTime, volume: Float) {
                super.onVolumeChanged(eventTime, volume)
            }
        }
    }
}
