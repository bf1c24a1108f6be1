package com.application.services.partner.data.repos

import com.application.services.partner.network.ResStatusToggleAPI
import com.application.services.partner.utils.AppPreferences

class ResStatusToggleBottomSheetRepo(private val api: ResStatusToggleAPI) : BaseRepo() {
    suspend fun updateStatus(
        resId: String,
        online: Boolean,
        durationMinutes: Int,
        reason: String?,
        pushMessage: String?,
        extras: String?,
    ) = safeApiCall { api.updateStatus(resId, online, durationMinutes, reason, pushMessage, extras) }

    /** Takes the outlet online ([position] 1) or offline for [hours] and [minutes] (none: until it is turned on). */
    suspend fun setOnline(position: Int, extras: String?, pushMessage: String?, minutes: Int, hours: Int, reason: String?) =
        updateStatus(AppPreferences.getResId(), position == 1, hours * 60 + minutes, reason, pushMessage, extras)

    suspend fun scheduleOff(resId: String, startTime: String, endTime: String, reasonId: Int, silent: Boolean,
                            pushMessage: String?, extras: String?) =
        safeApiCall { api.scheduleOff(resId, startTime, endTime, reasonId, silent, pushMessage, extras) }

    suspend fun getRestaurantOff(resId: String) = safeApiCall { api.getRestaurantOff(resId) }

    suspend fun getSchedule(resId: String, activeOrders: Int) = safeApiCall { api.getSchedule(resId, activeOrders) }
}
