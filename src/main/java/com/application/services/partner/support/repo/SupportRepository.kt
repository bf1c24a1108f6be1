/*
 * Most functions here make one SupportAPI call on a coroutine dispatcher and return a Kotlin
 * Result instead of throwing. In those functions, the caller's arguments go into
 * withContext(dispatcher), then into runCatching around the API call. A normal return becomes
 * Result.success and any thrown exception becomes Result.failure. The only state is the API and
 * the dispatcher handed to BaseRepo, so calls can be made in any order. The three tape functions
 * at the end use BaseRepo's safeApiCall helper instead.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.LocationDetailsRequestData
import com.application.services.partner.data.LocationSearchResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.data.model.GenericBaseResponse
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.support.model.WinbackRaiseConcern
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.requests.UpdateBankDetailRequest
import com.application.services.partner.support.model.requests.FssaiRequest
import com.application.services.partner.support.model.requests.OptionsRequest
import com.application.services.partner.support.model.requests.ChatFeedbackRequest
import com.application.services.partner.support.model.requests.RaiseSFTicketRequest
import com.application.services.partner.support.model.requests.ScheduleAppointmentRequest
import com.application.services.partner.support.model.requests.UpdateTicketDetailRequest
import com.application.services.partner.support.model.requests.AllOrdersRequest
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.support.model.responses.UpdateBankDetailResponse
import com.application.services.partner.support.model.responses.PincodeResponse
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.model.responses.RaiseSFTicketResponse
import com.application.services.partner.support.model.responses.SFTicketsListResponse
import com.application.services.partner.support.model.responses.OptionsResponse
import com.application.services.partner.support.model.responses.ChatFeedbackResponse
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.partner.support.model.responses.KitchenHygieneResponse
import com.application.services.partner.support.model.responses.AllOrdersResponse
import com.application.services.partner.support.model.responses.updategstindiy.GstinStatusResponse
import com.application.services.partner.support.model.responses.updategstindiy.GstinDetailsResponse
import com.application.services.partner.support.model.responses.updategstindiy.GstinInfoResponse
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.OutletDetailsResponse
import com.application.services.partner.support.model.responses.fssai.FssaiVerificationResponse
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.ui.snippet.model.ClickActionData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The dispatcher defaults to Dispatchers.IO and goes only to BaseRepo, and the functions below
 * read BaseRepo's dispatcher. Passing a different one moves every withContext-based call onto it.
 */
class SupportRepository(
    private val supportAPI: SupportAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {
    /**
     * runCatching catches every Throwable from the API call, CancellationException included. A
     * cancelled call therefore comes back as a failed Result instead of propagating.
     */
    suspend fun getAllOrders(request: AllOrdersRequest): Result<AllOrdersResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.getAllOrders(request)
        }
    }

    /**
     * Takes no arguments, so the request carries no data from the caller.
     */
    suspend fun getBankDetails(): Result<BankDetailsResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.getBankDetails()
        }
    }

    // The contact response is reduced to its number once the call has succeeded
    suspend fun getCustomerContact(orderId: String): Result<String> = withContext(dispatcher) {
        // The map runs after withContext returns, on the caller's dispatcher. A failed Result
        // passes through untouched, and map does not catch an exception thrown while reading
        // customerContactNumber.
        runCatching { supportAPI.getCustomerContact(orderId) }
    }.map { it.customerContactNumber }

    /**
     * type and subType go to the API unchanged and in this order. Swapping them at a call site
     * would not be caught by the compiler, since both are String.
     */
    suspend fun getDocUploadPreSignedUrl(type: String, subType: String): Result<DocUploadPreSignedUrlResponse> = withContext(dispatcher){
        runCatching {
            supportAPI.getDocUploadPreSignedUrl(type, subType)
        }
    }

    suspend fun getFSSAIDetails(): Result<FssaiDetailsResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.getFSSAIDetails()
        }
    }

    /**
     * Takes no arguments, while getGstinInfo below looks up a specific GSTIN.
     */
    suspend fun getGSTINDetails(): Result<GstinDetailsResponse> = withContext(dispatcher){
        runCatching {
            supportAPI.getGSTINDetails()
        }
    }

    /**
     * The gstin string goes to the API as given, with no format check here.
     */
    suspend fun getGstinInfo(gstin: String): Result<GstinInfoResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.getGstinInfo(gstin)
        }
    }

    suspend fun getKitchenHygieneAuditReportResponse(): Result<KitchenHygieneResponse> = withContext(dispatcher){
        runCatching {
            supportAPI.getKitchenHygieneAuditReportResponse()
        }
    }

    /**
     * query and locationPurpose are both Strings and go to the API in the same order.
     */
    suspend fun getLocationDataFromQuery(query: String, locationPurpose: String): Result<LocationSearchResponse> = withContext(dispatcher){
        runCatching {
            supportAPI.getLocationDataFromQuery(query,locationPurpose)
        }
    }

    /**
     * The success value has the same type as the request, LocationDetailsRequestData. Callers read
     * the response as that class, not as a separate response model.
     */
    suspend fun getLocationDetails(request: LocationDetailsRequestData): Result<LocationDetailsRequestData> = withContext(dispatcher) {
        runCatching {
            supportAPI.getLocationDetails(request)
        }
    }

    suspend fun getOptions(request: OptionsRequest): Result<OptionsResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.getOptions(request)
        }
    }


    /**
     * isPostSettlement is a String, not a Boolean, so the caller decides how the flag is spelled
     * on the wire.
     */
    suspend fun getRaiseConcernOptions(isPostSettlement: String, level: String): Result<WinbackRaiseConcern> = withContext(dispatcher) {
        runCatching {
            supportAPI.getRaiseConcernOptions(isPostSettlement, level)
        }
    }

    suspend fun getResOfflineData(): Result<ResOfflineData> = withContext(dispatcher) {
        runCatching {
            supportAPI.getResOfflineData()
        }
    }

    /**
     * No return type is written, so it is Result of whatever supportAPI.getSFTicketDetail returns.
     * Changing that API signature changes this function's type too.
     */
    suspend fun getSFTicketDetail(showLoading: Boolean?, ticketId: String, loadingType: String) = withContext(dispatcher) {
        runCatching {
            supportAPI.getSFTicketDetail(ticketId)
        }
    }

    suspend fun getSFTicketsList(status: String, level: String): Result<SFTicketsListResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.getSFTicketsList(status, level)
        }
    }

    suspend fun postChatFeedBack(request: ChatFeedbackRequest): Result<ChatFeedbackResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.postChatFeedBack(request)
        }
    }


    /**
     * Takes the same SupportFeedbackRequest as postSupportFeedback but calls a different endpoint
     * and returns FeedbackResponse, not SupportFeedbackResponse.
     */
    suspend fun postComplaintFeedback(body: SupportFeedbackRequest): Result<FeedbackResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.postComplaintFeedback(body)
        }
    }

    suspend fun postSupportFeedback(body: SupportFeedbackRequest): Result<SupportFeedbackResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.postSupportFeedback(body)
        }
    }

    suspend fun raiseSFTicket(request: RaiseSFTicketRequest, showLoading: Boolean?): Result<RaiseSFTicketResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.raiseSFTicket(request)
        }
    }

    suspend fun refreshGSTINStatus(orderId: String): Result<GstinStatusResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.refreshGSTINStatus(orderId)
        }
    }

    /**
     * requestData is a String the caller has already serialised, forwarded as is. The response
     * type matches refreshGSTINStatus.
     */
    suspend fun saveResGSTMapping(requestData: String): Result<GstinStatusResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.saveResGSTMapping(requestData)
        }
    }

    /**
     * Returns SupportFeedbackResponse, the same success type as postSupportFeedback.
     */
    suspend fun scheduleAppointment(body: ScheduleAppointmentRequest): Result<SupportFeedbackResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.scheduleAppointment(body)
        }
    }


    suspend fun updateBankDetails(request: UpdateBankDetailRequest): Result<UpdateBankDetailResponse> = withContext(dispatcher){
        runCatching {
            supportAPI.updateBankDetails(request)
        }
    }

    /**
     * requestBody is a pre-built String sent together with ticketId. The response wraps
     * ClickActionData in GenericBaseResponse.
     */
    suspend fun updateCoordinates(requestBody: String, ticketId: String): Result<GenericBaseResponse<ClickActionData>> = withContext(dispatcher) {
        runCatching {
            supportAPI.updateCoordinates(requestBody, ticketId)
        }
    }

    suspend fun updateFssaiDetails(request: FssaiRequest): Result<BaseResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.updateFssaiDetails(request)
        }
    }

    /**
     * The multipart file part, pincode and requestData go to the API in the same order they
     * arrive. The return type is inferred from the API, as in getSFTicketDetail.
     */
    suspend fun updateGSTAndSaveMapping(body: MultipartBody.Part, pincode: RequestBody, requestData: RequestBody) = withContext(dispatcher){
        runCatching {
            supportAPI.updateGSTAndSaveMapping(body, pincode, requestData)
        }
    }

    /**
     * Like saveResGSTMapping, it sends a caller-serialised String.
     */
    suspend fun updateOutletDetailsDiy(requestData: String): Result<OutletDetailsResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.updateOutletDetailsDiy(requestData)
        }
    }

    suspend fun updateTicketDetail(request: UpdateTicketDetailRequest, showLoading: Boolean?): Result<BaseResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.updateTicketDetail(request)
        }
    }

    /**
     * section picks where the multipart file goes. The Result type is inferred from
     * supportAPI.uploadDocument.
     */
    suspend fun uploadDocument(section: String, file: MultipartBody.Part) = withContext(dispatcher) {
        runCatching {
            supportAPI.uploadDocument(section, file)
        }
    }

    /**
     * Shares its request and response types with fetchVerificationStatus but calls a separate API
     * method.
     */
    suspend fun validateDocumentNumber(request: FssaiRequest): Result<FssaiVerificationResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.validateDocumentNumber(request)
        }
    }


    /**
     * The pincode string is forwarded as is, and an invalid one shows up only as whatever the API
     * returns or throws.
     */
    suspend fun validatePincode(pincode: String): Result<PincodeResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.validatePincode(pincode)
        }
    }

    /**
     * The arguments are reordered here: this function takes the multipart body last, but
     * supportAPI.verifyFssai receives it first, followed by the four RequestBody values in the
     * original order. Any change to either signature must keep this mapping in step.
     */
    suspend fun verifyFssai(fssaiUrl: RequestBody, fssaiNumber: RequestBody, screenName: RequestBody, key: RequestBody, body: MultipartBody.Part) = withContext(dispatcher){
        runCatching {
            supportAPI.verifyFssai(body, fssaiUrl, fssaiNumber, screenName, key)
        }
    }

    companion object {
        const val defaultValue = 0
    }
    /**
     * Same shape as updateGSTAndSaveMapping, with the body, pincode and requestData forwarded in
     * order to a different API method. The Result type is inferred.
     */
    suspend fun addGSTAndSaveMapping(body: MultipartBody.Part, pincode: RequestBody, requestData: RequestBody)= withContext(dispatcher){
        runCatching {
            supportAPI.addGSTAndSaveMapping(body, pincode, requestData)
        }
    }
    /**
     * Takes no input and wraps the escalation fetch in the same runCatching pattern.
     */
    suspend fun fetchEscalationData(): Result<EscalationResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.fetchEscalationData()
        }
    }
    /**
     * requestBody is the same FssaiRequest type that validateDocumentNumber and updateFssaiDetails
     * accept.
     */
    suspend fun fetchVerificationStatus(requestBody: FssaiRequest): Result<FssaiVerificationResponse> = withContext(dispatcher) {
        runCatching {
            supportAPI.fetchVerificationStatus(requestBody)
        }
    }
    /**
     * Unlike the functions above, this does not use withContext or runCatching. Which thread it
     * runs on, how errors come back and what it returns all depend on BaseRepo's safeApiCall.
     */
    suspend fun getTapes() = safeApiCall { supportAPI.getTapes() }

    /**
     * The address is passed unchanged to the API through safeApiCall. The fully qualified type is
     * used because SupportFormData is not imported.
     */
    suspend fun saveTapeAddress(address: com.application.services.partner.support.model.responses.SupportFormData) =
        safeApiCall { supportAPI.saveTapeAddress(address) }

    /**
     * Also goes through safeApiCall, so error handling matches getTapes rather than the
     * runCatching functions.
     */
    suspend fun placeTapeOrder(request: com.application.services.partner.support.model.responses.TapeOrderRequest) =
        safeApiCall { supportAPI.placeTapeOrder(request) }
}
