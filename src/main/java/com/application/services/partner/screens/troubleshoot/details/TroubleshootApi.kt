package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The troubleshooting service. */
interface TroubleshootApi {

    /** Asks the backend to push a test notification to the outlet's devices. */
    @FormUrlEncoded
    @POST("merchant-app/troubleshoot/test-notification")
    suspend fun sendTestNotification(@Field("res_id") resId: String): BaseResponse

    /** The page of one check (its type as the checklist names it): what it means and how to set it right. */
    @GET("merchant-app/troubleshoot/details")
    suspend fun getTroubleshootDetails(@Query("res_id") resId: String, @Query("type") type: String?): GenericSnippetResponse
}
