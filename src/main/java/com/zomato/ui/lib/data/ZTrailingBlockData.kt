package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import java.io.Serializable

/** A small block at a card's trailing edge: a background image under a title, tappable; inactive ones are not shown. */
data class ZTrailingBlockData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("is_active") val isActive: Boolean = true,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>? = null
) : TrackingDataHolder, Serializable
