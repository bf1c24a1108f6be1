/*
 * Maps the server's countdown JSON onto nullable fields named by @SerializedName, so any key the
 * server leaves out stays null. As a data class, it compares equal when every field matches.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A server countdown: its times in seconds, the text it shows, and what it shows once it ends. */
data class TimerData(
    @Expose @SerializedName("total_time") val totalTime: Long? = null,
    @Expose @SerializedName("current_time") val currentTime: Long? = null,
    @Expose @SerializedName("min_time") val minTime: Long? = null,
    @Expose @SerializedName("end_time") val endTime: Long? = null,
    @Expose @SerializedName("end_state_threshold") val endStateThreshold: Long? = null,
    @Expose @SerializedName("should_show_progress") val shouldShowProgress: Boolean? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("end_title") val endTitle: String? = null,
    @Expose @SerializedName("end_state") val timerEndState: TimerEndState? = null
) : Serializable {
    /**
     * The end state carries its own title as text data, apart from endTitle, which is a plain
     * string. It is Serializable too, so a whole TimerData can be serialized.
     */
    data class TimerEndState(@Expose @SerializedName("title") val title: TextData? = null) : Serializable
}
