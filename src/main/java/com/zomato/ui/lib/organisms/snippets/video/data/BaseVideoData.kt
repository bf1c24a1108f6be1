/*
 * Describes the serializable state of one video item (identity, source, thumbnail, shape, playback
 * counters and flags, configs, time sections, share and tracking data) and a helper that fills one
 * item from another. VideoDataCopier copies only the descriptive fields, either from a
 * NetworkVideoData or from another BaseVideoData, onto a target. It never touches playback state
 * such as positions, duration, mute, playing or finished. The two item classes here call it from
 * their secondary constructors, after their defaults are set.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection

import java.io.Serializable

interface BaseVideoData : Serializable {
    var shareData: ShareData?
    var isMuted: Boolean
    val lastPosition: Long
    var config: VideoConfig?
    var fallbackConfig: VideoConfig?
    var isPlaying: Boolean
    var timeSections: ArrayList<VideoTimeDependantSection>?
    var aspectRatio: Float
    val isFinished: Boolean
    val isAutoReplay: Boolean
    val isControlsVisible: Boolean
    var trackingData: BaseTrackingData?

    var duration: Long
    var seekPosition: Long
    var position: Long
    var thumbnail: VideoThumbnailData?
    var adapterIndex: Int?
    var url: String?
    var id: String?

    fun markFinished()

    fun resetPlayback()

    object VideoDataCopier {
        fun copyFromNetwork(
            target: BaseVideoData,
            source: NetworkVideoData?,
        ) {
            // A null source returns early, leaving every field of the target as it was rather than
            // clearing it.
            source ?: return

            target.id = source.id
            target.url = source.url
            target.thumbnail = source.thumb
            target.aspectRatio = source.aspectRatio
            target.timeSections = source.timeDependentData
            target.shareData = source.shareData
            target.config = source.config
            // The network item's snippetConfig becomes the fallback config.
            target.fallbackConfig = source.snippetConfig
            // The network object itself is stored as the tracking data, so NetworkVideoData must
            // be a BaseTrackingData.
            target.trackingData = source
        }

        // Unlike the network copy, this also carries adapterIndex; references such as the
        // timeSections list are shared, so changes made through one item show in the other.
        fun copyFromBase(
            target: BaseVideoData,
            source: BaseVideoData?,
        ) {
            source ?: return

            target.id = source.id
            target.url = source.url
            target.thumbnail = source.thumbnail
            target.aspectRatio = source.aspectRatio
            target.timeSections = source.timeSections
            target.shareData = source.shareData
            target.config = source.config
            target.fallbackConfig = source.fallbackConfig
            target.adapterIndex = source.adapterIndex
            target.trackingData = source.trackingData
        }
    }
}
