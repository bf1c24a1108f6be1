/*
 * Serializable recycler item holding one video's state for a player that shows all controls. It
 * fills the base video contract plus the lifecycle, skip, playable and spacing contracts. An item
 * is built empty or through a constructor that hands the source to VideoDataCopier. The player
 * then changes playback counters and flags through markStarted, markFinished and the two reset
 * methods. Each read-only "is" property reads one of the plain fields declared below.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData.VideoDataCopier
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection

import java.io.Serializable

open class VideoAllControlsType1Data() :
    Serializable,
    RecyclerItemData,
    BaseVideoData,
    PlaybackLifecycle,
    Skippable,
    Playable2,
    RvHelperData,
    SpacingProvider {
    /**
     * Default of 0.5625, kept until a copier replaces it with the source's ratio.
     */
    override var aspectRatio: Float = 9f / 16f
    override var shareData: ShareData? = null
    override var isPlaying: Boolean = false
    /**
     * Declared val in the interface but var here, so the reset methods can clear it.
     */
    override var lastPosition: Long = 0
    override var isMuted: Boolean = false
    override var config: VideoConfig? = null
    override var fallbackConfig: VideoConfig? = null
    /**
     * False until markStarted is called; isStarted only reads it.
     */
    var started: Boolean = false
    override val isStarted: Boolean get() = started
    override val isPlayable: Boolean get() = playable
    /**
     * Fixed at false, so this item never reports itself as skippable.
     */
    override val isSkippable: Boolean = false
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
     * Both default to true but can be set, unlike in the selective-controls item, where they are
     * fixed.
     */
    var autoReplay: Boolean = true
    var controlsVisible: Boolean = true
    /**
     * A val set to true, so isPlayable is true for every instance.
     */
    val playable: Boolean = true

    override var id: String? = null
    override var url: String? = null

    /**
     * No spacing configuration is supplied, so this getter always returns null.
     */
    override val spacingConfiguration: SpacingConfig2? get() = null

    fun markStarted() {
        started = true
    }

    /**
     * Zeroes all four counters but leaves finished, started and isPlaying, so a finished item
     * stays finished after a reset.
     */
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

    /**
     * Clears only the resume point, keeping position, duration and seekPosition.
     */
    fun resetLastPosition() {
        lastPosition = 0
    }

    /**
     * The primary constructor runs first, so defaults are set before the copier overwrites the
     * descriptive fields.
     */
    constructor(networkVideoData: NetworkVideoData) : this() {
        VideoDataCopier.copyFromNetwork(this, networkVideoData)
    }

    constructor(baseVideoData: BaseVideoData) : this() {
        VideoDataCopier.copyFromBase(this, baseVideoData)
    }

}
