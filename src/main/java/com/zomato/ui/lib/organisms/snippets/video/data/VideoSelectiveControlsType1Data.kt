/*
 * Serializable recycler item for a video with selective controls, holding the same base fields as
 * the all-controls item and also reporting its impression once. It begins marked as started and is
 * skippable only when a caller sets the flag. Auto replay and control visibility are fixed at
 * true. trackImpression stores the list index and sets a flag, so shouldTrack then returns false.
 * The report goes out through the tracker of the global AtomicInitHolder provider.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ImpressionTrackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData.VideoDataCopier
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection

import java.io.Serializable

open class VideoSelectiveControlsType1Data() :
    Serializable,
    RecyclerItemData,
    BaseVideoData,
    PlaybackLifecycle,
    Skippable,
    SpacingProvider,
    ImpressionTrackable {
    override var aspectRatio: Float = 9f / 16f
    override var shareData: ShareData? = null
    override var isPlaying: Boolean = false
    override var isMuted: Boolean = false
    override var lastPosition: Long = 0
    override var config: VideoConfig? = null
    override var fallbackConfig: VideoConfig? = null
    /**
     * Starts true and this class has no markStarted, so isStarted is true unless a caller clears
     * it.
     */
    var started: Boolean = true
    override val isStarted: Boolean get() = started
    /**
     * Backs isSkippable; stays false unless a caller sets it.
     */
    var skippable: Boolean = false
    override val isSkippable: Boolean get() = skippable
    override val isAutoReplay: Boolean get() = autoReplay
    override val isControlsVisible: Boolean get() = controlsVisible
    override val isFinished: Boolean get() = finished
    override var timeSections: ArrayList<VideoTimeDependantSection>? = null
    override var trackingData: BaseTrackingData? = null
    override var duration: Long = 0
    override var seekPosition: Long = 0
    override var position: Long = 0
    override var thumbnail: VideoThumbnailData? = null
    override var adapterIndex: Int? = null

    var finished: Boolean = false
    /**
     * Both are vals, so isAutoReplay and isControlsVisible are always true here.
     */
    val autoReplay: Boolean = true
    val controlsVisible: Boolean = true
    /**
     * Stays -1 until trackImpression stores the index it is given.
     */
    var videoIndex: Int = -1
    var impressionTracked: Boolean = false

    override var id: String? = null
    override var url: String? = null

    override val spacingConfiguration: SpacingConfig2? get() = null

    override fun resetPlayback() {
        lastPosition = 0
        position = 0
        duration = 0
        seekPosition = 0
    }

    override fun markFinished() {
        finished = true
    }

    override fun release() {
    }

    fun resetLastPosition() {
        lastPosition = 0
    }

    /**
     * True until the first trackImpression call; nothing in this class sets the flag back to
     * false.
     */
    override fun shouldTrack(): Boolean = !impressionTracked

    /**
     * The flag is set before sending, so the item counts as tracked even when no provider or
     * tracker is registered. For example, trackImpression(3) with a null url sends url as an empty
     * string and index 3.
     */
    override fun trackImpression(index: Int) {
        videoIndex = index
        impressionTracked = true
        val videoUrl = url ?: ""
        // Reported through the globally registered provider, only when one is set.
        AtomicInitHolder.provider?.getTracker()?.trackImpression(trackingData, mapOf("url" to videoUrl, "index" to videoIndex))
    }

    /**
     * Defaults are set first, then VideoDataCopier overwrites the descriptive fields from the
     * network item.
     */
    constructor(networkVideoData: NetworkVideoData) : this() {
        VideoDataCopier.copyFromNetwork(this, networkVideoData)
    }

    constructor(baseVideoData: BaseVideoData) : this() {
        VideoDataCopier.copyFromBase(this, baseVideoData)
    }
}
