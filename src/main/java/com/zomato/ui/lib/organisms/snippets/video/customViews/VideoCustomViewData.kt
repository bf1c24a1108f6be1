package com.zomato.ui.lib.organisms.snippets.video.customViews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** A video with the restaurant it shows; a tap opens the restaurant's link. */
class VideoCustomViewData(
    @Expose @SerializedName("video") val videoData: NetworkVideoData? = null,
    @Expose @SerializedName("restaurant") val restaurantData: VideoRestaurantData? = null
) : BaseTrackingData(), Serializable

/** The restaurant shown with the video: its name and the action a tap runs. */
class VideoRestaurantData(
    @Expose @SerializedName("name") val nameData: TextData? = null,
    @Expose @SerializedName("click_action") val actionItem: ActionItemData? = null
) : Serializable
