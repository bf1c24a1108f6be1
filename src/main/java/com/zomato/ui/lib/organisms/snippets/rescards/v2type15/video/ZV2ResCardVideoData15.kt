package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15
import java.io.Serializable

/** Restaurant card v2 type 15 showing a video in place of its image. */
class ZV2ResCardVideoData15(
    @Expose @SerializedName("video") val videoData: NetworkVideoData? = null
) : ZV2ResCardData15(), Serializable
