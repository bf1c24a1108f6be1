package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.video.NetworkVideoData

/** Video snippet type 7 from the server: its video; the player's state changes go to the listener with it. */
class VideoSnippetDataType7(
    @Expose @SerializedName("video_data") val videoData: NetworkVideoData? = null
) : BaseSnippetData(), RecyclerItemData
