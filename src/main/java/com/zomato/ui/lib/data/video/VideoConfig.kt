package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for missing keys. An explicit JSON null still replaces a default. Toggles are 0 or 1
 * Ints, not Booleans.
 */
class VideoConfig(

    @SerializedName("show_seekbar")
    @Expose
    var showSeekbar: Int? = 0,

    @SerializedName("show_mute")
    @Expose
    var showMute: Int? = 0,

    @SerializedName("has_audio")
    @Expose
    var hasAudio: Int? = 0,

    @SerializedName("expandable")
    @Expose
    var expandable: Int? = 1,

    @SerializedName("autoplay")
    @Expose
    var autoplay: Int? = 1,

    @SerializedName("start_time")
    @Expose
    var startTime: Int? = null,

    @SerializedName("orientation")
    @Expose
    val orientation: Int? = 1,

    @SerializedName("show_pause")
    @Expose
    var showPause: Int? = 0,

    @SerializedName("expand_on_tap")
    @Expose
    var expandOnTap: Int? = 1,

    @SerializedName("force_full_screen")
    @Expose
    var forceFullScreen: Int? = 0,

    @SerializedName("should_fit_video")
    @Expose
    var shouldFitVideo: Boolean? = null,

    @SerializedName("initial_bitrate")
    @Expose
    val initialBitrate: Long? = 0,

    @SerializedName("max_bitrate")
    @Expose
    val maxBitrate: Long? = 0,

    @SerializedName("threshold_action")
    @Expose
    val thresholdAction: ThresholdAction? = null,

    @SerializedName("loop_start_time")
    @Expose
    val loopStartTime: Long? = null,

    @SerializedName("should_cache")
    @Expose
    val shouldCache: Boolean? = null

) : Serializable {
    /** How a gallery shows the video (1: with its bottom controls) and plays it (1: as soon as its page is built). */
    var videoMode: Int? = null
    var playbackMode: Int? = null
    /** What a full-screen player opened from a card shows and does: its controls (1: shown), looping (1: loops) and the position (ms) it starts at. */
    var showControls: Int? = null
    var loop: Int? = null
    var seekPosition: Int? = null

    companion object {

    }
}
