/*
 * Gson-mapped description of a network video: its id, URL, title, thumbnail, actions, share data,
 * time-based sections and playback settings, built on the base tracking data. Playback options
 * live in a VideoConfig, and autoPlay reads and writes that config's integer flag as a boolean.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection

open class NetworkVideoData : BaseTrackingData() {

    @SerializedName("local_names")
    @Expose
    var localNames: List<String>? = null

    @SerializedName("should_keep_screen_on")
    @Expose
    var shouldKeepScreenOn: Boolean? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData2? = null

    @SerializedName("thumb")
    @Expose
    var thumb: VideoThumbnailData? = null

    /** What a tap on the video opens. */
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null

    @SerializedName("share_data")
    @Expose
    var shareData: ShareData? = null

    @SerializedName("time_dependent_data")
    @Expose
    var timeDependentData: java.util.ArrayList<VideoTimeDependantSection>? = null

    @SerializedName("remove_positions")
    @Expose
    var removePositions: List<Int>? = null


    /**
     * Defaults to 9:16, that is 0.5625, when the JSON omits it.
     */
    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: Float = 9f / 16

    @SerializedName("config")
    @Expose
    var config: VideoConfig? = VideoConfig()

    /** Whether the video starts by itself: its config's autoplay flag (1 for on). */
    var autoPlay: Boolean
        get() = config?.autoplay == 1
        set(value) {
            config?.autoplay = if (value) 1 else 0
        }

    /**
     * A separate config that is never null by default.
     */
    @SerializedName("snippet_config")
    @Expose
    var snippetConfig: VideoConfig = VideoConfig()

    @SerializedName("anchor_width")
    @Expose
    var anchorWidth: Float? = 1f
    @JvmField
    var isSelected: Boolean? = false

    companion object
}
