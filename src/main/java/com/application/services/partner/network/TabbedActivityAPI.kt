/*
 * The home screen's calls, all suspend: GETs for tabs, NPS, modal assets, notifications and
 * surveys, and form POSTs that report back. With @Field and @Query, Retrofit leaves out any
 * argument passed as null, so each nullable parameter here is optional on the wire.
 */
package com.application.services.partner.network

import com.application.services.partner.data.NpsData
import com.application.services.partner.data.TabsConfig
import com.application.services.partner.data.model.AssetsResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.NotificationsResponse
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The home screen's calls: its tabs, modals, NPS, notifications, surveys and sales-agent sign-off. */
interface TabbedActivityAPI {
    /**
     * A null [tabsJsonKey] is left out of the query, and [forceFetch] is sent as "true" or
     * "false".
     */
    @GET("merchant-app/home/tabs")
    suspend fun fetchTabsConfig(@Query("tabs_json_key") tabsJsonKey: String?, @Query("force_fetch") forceFetch: Boolean): TabsConfig

    /**
     * This GET takes no parameters.
     */
    @GET("merchant-app/nps")
    suspend fun fetchNPSData(): NpsData

    /**
     * Sends the NPS [status] as a single form field.
     */
    @FormUrlEncoded
    @POST("merchant-app/nps/status")
    suspend fun setNPSStatus(@Field("status") status: Int): BaseResponse

    /**
     * Any answer field that is null is left out of the form.
     */
    @FormUrlEncoded
    @POST("merchant-app/nps/answer")
    suspend fun submitNPSAnswer(@Field("nps_id") npsId: String?, @Field("question_id") questionId: Int?, @Field("rating") rating: Int?): BaseResponse

    /**
     * This GET takes no parameters.
     */
    @GET("merchant-app/home/assets")
    suspend fun fetchModalAssets(): AssetsResponse

    /**
     * Reports that modals were shown; [assetIds] is one string, so the caller joins the ids.
     */
    @FormUrlEncoded
    @POST("merchant-app/home/assets/impression")
    suspend fun acknowledgeModalImpression(
        @Field("rendering_status") renderingStatus: Int?,
        @Field("asset_ids") assetIds: String?,
        @Field("source_page") sourcePage: String?,
    ): BaseResponse

    /**
     * This is a form POST even though its name says get.
     */
    @FormUrlEncoded
    @POST("merchant-app/customer-access/permission")
    suspend fun getAccessPermission(@Field("customer_access_id") customerAccessId: String?): BaseResponse

    /**
     * [request] goes as one opaque form string; a null Boolean or string is left out.
     */
    @FormUrlEncoded
    @POST("merchant-app/sfa/initiate")
    suspend fun initiateSFA(
        @Field("external_ref_id") externalRefId: String?,
        @Field("is_face_to_face_verified") isFaceToFaceVerified: Boolean?,
        @Field("request") request: String?,
    ): InitiateSFAResponse

    /**
     * This GET takes no parameters.
     */
    @GET("merchant-app/notifications")
    suspend fun fetchNotifications(): NotificationsResponse

    /**
     * Both values are sent as plain Ints.
     */
    @FormUrlEncoded
    @POST("merchant-app/notifications/read")
    suspend fun markNotificationRead(@Field("notification_id") notificationId: Int, @Field("read_status") readStatus: Int): BaseResponse

    /**
     * A null survey id is left out of the query.
     */
    @GET("merchant-app/survey")
    suspend fun fetchSurveyDetails(@Query("customer_survey_id") customerSurveyId: String?): SurveyResponse
}
