package com.zomato.ui.lib.organisms.snippets.video.customViews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A video card's restaurant; a tap opens the restaurant's link. */
class VideoCustomViewData(
    @Expose @SerializedName("restaurant") val restaurantData: VideoRestaurantData? = null
) : BaseTrackingData(), Serializable

/** The restaurant shown with the video: the action a tap runs. */
class VideoRestaurantData(
    @Expose @SerializedName("click_action") val actionItem: ActionItemData? = null
) : Serializable
