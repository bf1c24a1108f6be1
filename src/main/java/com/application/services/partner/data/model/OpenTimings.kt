/*
 * Holds a week of opening hours read from JSON, one nullable Timings list per day key. The lists
 * are private, so callers read them only through getTimingsForDay.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class OpenTimings(
    @SerializedName("sunday") @Expose private var sunday: List<Timings>?,
    @SerializedName("monday") @Expose private var monday: List<Timings>?,
    @SerializedName("tuesday") @Expose private var tuesday: List<Timings>?,
    @SerializedName("wednesday") @Expose private var wednesday: List<Timings>?,
    @SerializedName("thursday") @Expose private var thursday: List<Timings>?,
    @SerializedName("friday") @Expose private var friday: List<Timings>?,
    @SerializedName("saturday") @Expose private var saturday: List<Timings>?
) {

    /**
     * Takes Calendar.DAY_OF_WEEK values (SUNDAY through SATURDAY). Any other number, such as 0 or
     * 9, falls to the else branch and returns Saturday's list. Null means that day's key was
     * missing.
     */
    fun getTimingsForDay(day: Int) = when (day) {
        Calendar.SUNDAY -> sunday
        Calendar.MONDAY -> monday
        Calendar.TUESDAY -> tuesday
        Calendar.WEDNESDAY -> wednesday
        Calendar.THURSDAY -> thursday
        Calendar.FRIDAY -> friday
        else -> saturday
    }

}
