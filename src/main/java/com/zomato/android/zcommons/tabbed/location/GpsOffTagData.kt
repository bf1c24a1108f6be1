package com.zomato.android.zcommons.tabbed.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** The location header's GPS-off tag and how long it shows, in seconds (null keeps it shown). */
class GpsOffTagData(
    @Expose @SerializedName("tag") val tagData: GpsOffTag? = null,
    @Expose @SerializedName("duration") val durationSeconds: Long? = null
) : Serializable

/** The tag: its text ([size]) and colour ([count]). */
class GpsOffTag(
    @Expose @SerializedName("title") val size: TextData? = null,
    @Expose @SerializedName("bg_color") val count: ColorData? = null
) : BaseTrackingData(), Serializable
