package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.data.model.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The troubleshooting service. */
interface TroubleshootApi {

    /** Asks the backend to push a test notification to the outlet's devices. */
    @FormUrlEncoded
    @POST("merchant-app/troubleshoot/test-notification")
    suspend fun sendTestNotification(@Field("res_id") resId: String): BaseResponse
}
