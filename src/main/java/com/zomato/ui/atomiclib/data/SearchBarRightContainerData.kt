package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** The container at the search bar's right end; a tap on it is tracked with clickTrackingData. */
data class SearchBarRightContainerData(
    @Expose @SerializedName("click_tracking_data") val clickTrackingData: BaseTrackingData? = null
) : Serializable
