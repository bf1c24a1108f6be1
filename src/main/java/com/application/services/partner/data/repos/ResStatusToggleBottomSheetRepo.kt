package com.application.services.partner.data.repos

import com.application.services.partner.network.ResStatusToggleAPI

class ResStatusToggleBottomSheetRepo(private val api: ResStatusToggleAPI) : BaseRepo() {
    suspend fun updateStatus(
        resId: String,
        online: Boolean,
        durationMinutes: Int,
        reason: String?,
        pushMessage: String?,
        extras: String?,
    ) = safeApiCall { api.updateStatus(resId, online, durationMinutes, reason, pushMessage, extras) }

    suspend fun scheduleOff(resId: String, startTime: String, endTime: String, reasonId: Int, silent: Boolean,
                            pushMessage: String?, extras: String?) =
        safeApiCall { api.scheduleOff(resId, startTime, endTime, reasonId, silent, pushMessage, extras) }
}
