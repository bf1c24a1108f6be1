/*
 * Changes and reads an outlet's open status through ResStatusToggleAPI, with each call inside
 * BaseRepo's safeApiCall. setOnline takes the outlet id from AppPreferences and turns the sheets'
 * inputs into updateStatus arguments. A given end time becomes whole minutes from now, rounded up
 * and raised to at least 1, and a missing one becomes 0. For example, a time 90 seconds ahead
 * gives (90000 + 59999) / 60000 = 2 minutes, and a time already past gives 0 or less, which is
 * raised to 1. The reason sent is the non-blank text, else the id as a string when it is above 0,
 * else null.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.network.ResStatusToggleAPI
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.DateFormatUtils

class ResStatusToggleBottomSheetRepo(private val api: ResStatusToggleAPI) : BaseRepo() {
    suspend fun updateStatus(
        resId: String,
        online: Boolean,
        durationMinutes: Int,
        reason: String?,
        pushMessage: String?,
        extras: String?,
    ) = safeApiCall { api.updateStatus(resId, online, durationMinutes, reason, pushMessage, extras) }

    /**
     * Takes the outlet online ([position] 1) or offline until [scheduledTime] ("yyyy-MM-dd HH:mm:ss"; none: until it is
     * turned on) for [reasonText], else [reasonId] (0: none), as the go-offline sheets hand them to their hosts.
     */
    suspend fun setOnline(position: Int, scheduledTime: String?, reasonText: String?, reasonId: Int, slot: Int, slotCode: String?) =
        updateStatus(AppPreferences.getResId(), position == 1,
            scheduledTime?.let { ((DateFormatUtils.getDateFormat(null).parse(it)!!.time - System.currentTimeMillis() + 59_999) / 60_000).toInt().coerceAtLeast(1) } ?: 0,
            reasonText?.takeIf { it.isNotBlank() } ?: reasonId.takeIf { it > 0 }?.toString(), null, slotCode)

    /**
     * Passes the off window's start and end strings to the API as given, together with the reason
     * id, the silent flag and the optional push message and extras.
     */
    suspend fun scheduleOff(resId: String, startTime: String, endTime: String, reasonId: Int, silent: Boolean,
                            pushMessage: String?, extras: String?) =
        safeApiCall { api.scheduleOff(resId, startTime, endTime, reasonId, silent, pushMessage, extras) }

    suspend fun getRestaurantOff(resId: String) = safeApiCall { api.getRestaurantOff(resId) }

    suspend fun getSchedule(resId: String, activeOrders: Int) = safeApiCall { api.getSchedule(resId, activeOrders) }
}
