package com.zomato.ui.lib.data.action

import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** The data of an "open_video_viewer" action: the video to open full screen. */
class OpenVideoViewerActionData(val videoData: NetworkVideoData?) : Serializable
