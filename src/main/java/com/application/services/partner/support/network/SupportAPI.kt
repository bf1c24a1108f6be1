/*
 * Declares the support area's HTTP endpoints for Retrofit, which builds the implementation: each
 * suspend method sends one request and returns the response body parsed into the named type. Each
 * method's annotations choose how its data travels: an object body serialized by the configured
 * converter, URL-encoded form fields, multipart parts for files, or path and query values placed
 * in the URL. When a suspend method returns the body type directly, a non-2xx reply is thrown as
 * an exception rather than returned, so callers must catch it. EscalationViewModel reads
 * fetchEscalationData's outcome through onSuccess and onFailure. The interface holds no state.
 */
package com.application.services.partner.support.network

import com.application.services.partner.data.LocationDetailsRequestData
import com.application.services.partner.data.LocationSearchResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.data.model.GenericBaseResponse
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.support.model.WinbackRaiseConcern
import com.application.services.partner.support.model.requests.AllOrdersRequest
import com.application.services.partner.support.model.requests.ChatFeedbackRequest
import com.application.services.partner.support.model.requests.FssaiRequest
import com.application.services.partner.support.model.requests.OptionsRequest
import com.application.services.partner.support.model.requests.RaiseSFTicketRequest
import com.application.services.partner.support.model.requests.ScheduleAppointmentRequest
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.requests.UpdateBankDetailRequest
import com.application.services.partner.support.model.requests.UpdateTicketDetailRequest
import com.application.services.partner.support.model.responses.AllOrdersResponse
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.screens.timings.diyedittimings.data.OutletTimingsResponse
import com.application.services.partner.support.screens.timings.diyedittimings.data.UpdateTimingsRequest
import com.application.services.partner.support.screens.timings.diyedittimings.data.UpdateTimingsResponse
import com.application.services.partner.support.model.responses.ChatFeedbackResponse
import com.application.services.partner.support.model.responses.CustomerContactResponse
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.support.model.responses.KitchenHygieneResponse
import com.application.services.partner.support.model.responses.OptionsResponse
import com.application.services.partner.support.model.responses.PincodeResponse
import com.application.services.partner.support.model.responses.RaiseSFTicketResponse
import com.application.services.partner.support.model.responses.SFTicketDetailResponse
import com.application.services.partner.support.model.responses.SFTicketsListResponse
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.partner.support.model.responses.UpdateBankDetailResponse
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.model.responses.fssai.FssaiVerificationResponse
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.OutletDetailsResponse
import com.application.services.partner.support.model.responses.updategstindiy.GstinDetailsResponse
import com.application.services.partner.support.model.responses.updategstindiy.GstinInfoResponse
import com.application.services.partner.support.model.responses.updategstindiy.GstinStatusResponse
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.ui.snippet.model.ClickActionData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The support endpoints: tickets, help options, concerns, escalation and the outlet's documents. */
interface SupportAPI {
    /**
     * The order filter travels in the request body, which is why this read is a POST.
     */
    @POST("merchant-app/support/orders")
    suspend fun getAllOrders(@Body request: AllOrdersRequest): AllOrdersResponse

    @GET("merchant-app/support/bank-details")
    suspend fun getBankDetails(): BankDetailsResponse

    /**
     * Retrofit puts orderId into the path URL-encoded, so an id containing a slash stays one path
     * segment.
     */
    @GET("merchant-app/support/orders/{order_id}/customer-contact")
    suspend fun getCustomerContact(@Path("order_id") orderId: String): CustomerContactResponse

    /**
     * Both values are required and non-null, and are sent as ?type=…&sub_type=….
     */
    @GET("merchant-app/support/documents/upload-url")
    suspend fun getDocUploadPreSignedUrl(
        @Query("type") type: String,
        @Query("sub_type") subType: String,
    ): DocUploadPreSignedUrlResponse

    @GET("merchant-app/support/fssai")
    suspend fun getFSSAIDetails(): FssaiDetailsResponse

    @GET("merchant-app/support/gstin")
    suspend fun getGSTINDetails(): GstinDetailsResponse

    @GET("merchant-app/support/gstin/info")
    suspend fun getGstinInfo(@Query("gstin") gstin: String): GstinInfoResponse

    @GET("merchant-app/support/kitchen-audit-report")
    suspend fun getKitchenHygieneAuditReportResponse(): KitchenHygieneResponse

    /**
     * location_purpose is sent with every search beside the typed query.
     */
    @GET("merchant-app/support/location/search")
    suspend fun getLocationDataFromQuery(
        @Query("query") query: String,
        @Query("location_purpose") locationPurpose: String,
    ): LocationSearchResponse

    /**
     * The reply is parsed into the same type as the request, so the caller gets the location back
     * as a filled copy of what it sent.
     */
    @POST("merchant-app/support/location/details")
    suspend fun getLocationDetails(@Body request: LocationDetailsRequestData): LocationDetailsRequestData

    @GET("merchant-app/support/tapes")
    suspend fun getTapes(): com.application.services.partner.support.model.responses.TapesResponse

    /**
     * The body is SupportFormData, the type SupportOptionMeta.formData uses for a form's address
     * values, and the reply type matches placeTapeOrder's.
     */
    @POST("merchant-app/support/tapes/address")
    suspend fun saveTapeAddress(@Body address: com.application.services.partner.support.model.responses.SupportFormData): com.application.services.partner.support.model.responses.TapeOrderResponse

    @POST("merchant-app/support/tapes/orders")
    suspend fun placeTapeOrder(@Body request: com.application.services.partner.support.model.responses.TapeOrderRequest): com.application.services.partner.support.model.responses.TapeOrderResponse

    @POST("merchant-app/support/options")
    suspend fun getOptions(@Body request: OptionsRequest): OptionsResponse

    /**
     * isPostSettlement is a String rather than a Boolean, so the caller chooses its textual form
     * before the call.
     */
    @GET("merchant-app/support/raise-concern/options")
    suspend fun getRaiseConcernOptions(
        @Query("is_post_settlement") isPostSettlement: String,
        @Query("level") level: String,
    ): WinbackRaiseConcern

    @GET("merchant-app/support/res-offline")
    suspend fun getResOfflineData(): ResOfflineData

    /**
     * This ticket id goes into the path, the same way updateCoordinates takes it.
     */
    @GET("merchant-app/support/tickets/{ticket_id}")
    suspend fun getSFTicketDetail(@Path("ticket_id") ticketId: String): SFTicketDetailResponse

    /**
     * status and level are both required, so a caller cannot leave either filter out.
     */
    @GET("merchant-app/support/tickets")
    suspend fun getSFTicketsList(
        @Query("status") status: String,
        @Query("level") level: String,
    ): SFTicketsListResponse

    @POST("merchant-app/support/chat-feedback")
    suspend fun postChatFeedBack(@Body request: ChatFeedbackRequest): ChatFeedbackResponse

    /**
     * This call and postSupportFeedback send the same SupportFeedbackRequest, but to different
     * paths and with different reply types.
     */
    @POST("merchant-app/support/complaint-feedback")
    suspend fun postComplaintFeedback(@Body body: SupportFeedbackRequest): FeedbackResponse

    @POST("merchant-app/support/feedback")
    suspend fun postSupportFeedback(@Body body: SupportFeedbackRequest): SupportFeedbackResponse

    @POST("merchant-app/support/tickets")
    suspend fun raiseSFTicket(@Body request: RaiseSFTicketRequest): RaiseSFTicketResponse

    @GET("merchant-app/support/gstin/status")
    suspend fun refreshGSTINStatus(@Query("order_id") orderId: String): GstinStatusResponse

    @FormUrlEncoded
    @POST("merchant-app/support/gstin/mapping")
    suspend fun saveResGSTMapping(@Field("request_data") requestData: String): GstinStatusResponse

    /**
     * The reply is parsed as SupportFeedbackResponse, the same type postSupportFeedback returns.
     */
    @POST("merchant-app/support/appointments")
    suspend fun scheduleAppointment(@Body body: ScheduleAppointmentRequest): SupportFeedbackResponse

    @POST("merchant-app/support/bank-details")
    suspend fun updateBankDetails(@Body request: UpdateBankDetailRequest): UpdateBankDetailResponse

    /**
     * The payload goes as the form field request_body, and the ticket is named in the path. The
     * reply wraps a ClickActionData in GenericBaseResponse.
     */
    @FormUrlEncoded
    @POST("merchant-app/support/tickets/{ticket_id}/coordinates")
    suspend fun updateCoordinates(
        @Field("request_body") requestBody: String,
        @Path("ticket_id") ticketId: String,
    ): GenericBaseResponse<ClickActionData>

    /**
     * FssaiRequest is the body of three calls: this update, validateDocumentNumber and
     * fetchVerificationStatus. Only this one replies with a plain BaseResponse.
     */
    @POST("merchant-app/support/fssai")
    suspend fun updateFssaiDetails(@Body request: FssaiRequest): BaseResponse

    @Multipart
    @POST("merchant-app/support/gstin/update")
    suspend fun updateGSTAndSaveMapping(
        @Part body: MultipartBody.Part,
        @Part("pincode") pincode: RequestBody,
        @Part("request_data") requestData: RequestBody,
    ): GstinStatusResponse

    /**
     * The reply's outletDetails.ticketId tells whether a ticket for the update already exists.
     */
    @FormUrlEncoded
    @POST("merchant-app/support/outlet-details")
    suspend fun updateOutletDetailsDiy(@Field("request_data") requestData: String): OutletDetailsResponse

    @POST("merchant-app/support/tickets/update")
    suspend fun updateTicketDetail(@Body request: UpdateTicketDetailRequest): BaseResponse

    /**
     * section in the path selects which document slot the single file part is uploaded to.
     */
    @Multipart
    @POST("merchant-app/support/documents/{section}")
    suspend fun uploadDocument(@Path("section") section: String, @Part file: MultipartBody.Part): BaseResponse

    @POST("merchant-app/support/documents/validate")
    suspend fun validateDocumentNumber(@Body request: FssaiRequest): FssaiVerificationResponse

    @GET("merchant-app/support/pincode")
    suspend fun validatePincode(@Query("pincode") pincode: String): PincodeResponse

    /**
     * The file part carries its own name, and the four text parts are named by their annotations.
     * All five are required.
     */
    @Multipart
    @POST("merchant-app/support/fssai/verify")
    suspend fun verifyFssai(
        @Part body: MultipartBody.Part,
        @Part("fssai_url") fssaiUrl: RequestBody,
        @Part("fssai_number") fssaiNumber: RequestBody,
        @Part("screen_name") screenName: RequestBody,
        @Part("key") key: RequestBody,
    ): FssaiVerificationResponse

    /**
     * This has the same parts as updateGSTAndSaveMapping, posted to the add path.
     */
    @Multipart
    @POST("merchant-app/support/gstin/add")
    suspend fun addGSTAndSaveMapping(
        @Part body: MultipartBody.Part,
        @Part("pincode") pincode: RequestBody,
        @Part("request_data") requestData: RequestBody,
    ): GstinStatusResponse

    /**
     * The reply's pocs list holds one entry per escalation level. An empty or null list makes
     * EscalationViewModel show no-content.
     */
    @GET("merchant-app/support/escalation")
    suspend fun fetchEscalationData(): EscalationResponse

    @POST("merchant-app/support/fssai/status")
    suspend fun fetchVerificationStatus(@Body requestBody: FssaiRequest): FssaiVerificationResponse

    /**
     * GET on this path reads the timings, and updateOutletTimings posts to the same path to change
     * them.
     */
    @GET("merchant-app/support/timings")
    suspend fun getOutletTimings(): OutletTimingsResponse

    @POST("merchant-app/support/timings")
    suspend fun updateOutletTimings(@Body request: UpdateTimingsRequest): UpdateTimingsResponse
}
