/*
 * Declares the order and review HTTP calls for Retrofit, which builds the implementation at
 * runtime. Each suspend method sends one request to a path under merchant-app, and the configured
 * converter parses the reply into the returned model. Nothing is kept between calls, so callers
 * pass the outlet id, order id and filters every time. Form posts (@FormUrlEncoded) send @Field or
 * @FieldMap pairs, and the other posts serialise an object through @Body. A non-2xx reply makes
 * the suspend call throw an HttpException instead of returning a model.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.data.model.order.InstructionRequest
import com.application.services.partner.data.model.order.MarkIOOSResponse
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffListResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.OrderTimelineResponse
import com.application.services.partner.order.models.AdditionalHelpBottomSheetResponse
import com.application.services.partner.order.models.AdditionalHelpRequest
import com.application.services.partner.order.models.AdditionalHelpResponse
import com.application.services.partner.order.models.AdditionalRiderResponse
import com.application.services.partner.order.models.CustomerContactResponse
import com.application.services.partner.order.models.FetchedOrder
import com.application.services.partner.order.models.MarkOosRequest
import com.application.services.partner.order.models.MetaUpdateRequest
import com.application.services.partner.order.models.OrderActionResponse
import com.application.services.partner.order.models.OrderIdsPage
import com.application.services.partner.order.models.OrderRejectionDetailsResponse
import com.application.services.partner.order.models.PastOrdersPage
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.order.models.RefundInfo2
import com.application.services.partner.order.models.TaxInvoiceHtmlResponse
import com.application.services.partner.order.models.TimeoutAcknowledgement
import com.application.services.partner.order.models.TimeoutData
import com.application.services.partner.order.models.delightcustomer.AdditionalRequest
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.order.models.reviews.ReportReasons
import com.application.services.partner.order.models.reviews.ReportReviewState
import com.application.services.partner.order.models.reviews.ReviewDetail
import com.application.services.partner.order.models.reviews.ReviewsPage
import com.application.services.partner.order.models.delightcustomer.DelightOptionsResponse
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.partner.ui.snippet.model.CommunicationsData
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The order endpoints: the order lists, one order, and the actions on an order by their codes. */
interface OrdersAPI {
    /** The outlet's orders that are over, placed from [startDate] to [endDate] (getApiDateFormat), newest first; [cursor] names a page after the first. */
    @GET("merchant-app/order-history")
    suspend fun getPastOrders(
        @Query("res_id") resId: String?,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("filters") filters: String?,
        @Query("cursor") cursor: String?,
    ): PastOrdersPage

    /**
     * Fetches one finished order, with its id in the {order_id} path segment. It comes back as
     * OrderRowData, the renderers' row model, rather than as an OrderItem.
     */
    @GET("merchant-app/order-history/{order_id}")
    suspend fun getPastOrder(@Path("order_id") orderId: String): OrderRowData

    /**
     * Sends no parameters at all, unlike the filtered id list below, and answers with an
     * OrderIdsPage.
     */
    @GET("merchant-app/orders/active-ids")
    suspend fun getActiveOrderIds(): OrderIdsPage

    /**
     * Same shape as the active-ids call: no parameters, and it answers with an OrderIdsPage.
     */
    @GET("merchant-app/orders/returning-ids")
    suspend fun getReturningOrderIds(): OrderIdsPage

    /**
     * Retrofit repeats the filters parameter once per list element (filters=a&filters=b), so an
     * empty list sends none. searchText and filterType are non-null and always sent, while a null
     * resId is left out of the URL.
     */
    @GET("merchant-app/orders/ids")
    suspend fun getAllOrderIds(
        @Query("filters") filters: List<String>,
        @Query("search") searchText: String,
        @Query("res_id") resId: String?,
        @Query("filter_type") filterType: String,
    ): OrderIdsPage

    /**
     * Loads one order by id. tag is required, while resType, riderId and the outlet id (named type
     * here but sent as res_id) are dropped from the query when null. Example: orderId 12, tag x
     * and the rest null gives merchant-app/orders/12?tag=x.
     */
    @GET("merchant-app/orders/{order_id}")
    suspend fun fetchNewOrder(
        @Path("order_id") orderId: String,
        @Query("tag") tag: String,
        @Query("res_type") resType: String?,
        @Query("rider_id") riderId: String?,
        @Query("res_id") type: String?,
    ): FetchedOrder

    /**
     * Like fetchNewOrder but on the details path; here resType is required and the result is typed
     * nullable.
     */
    @GET("merchant-app/orders/{order_id}/details")
    suspend fun fetchOrderDetails(
        @Path("order_id") orderId: String,
        @Query("res_id") resId: String?,
        @Query("tag") tag: String,
        @Query("res_type") resType: String,
        @Query("rider_id") riderId: String?,
    ): FetchedOrder?

    @FormUrlEncoded
    @POST("merchant-app/orders/action/1")
    suspend fun orderAction1(@FieldMap body: Map<String, String>): OrderActionResponse

    /**
     * Form-encoded: each map entry becomes one field of the body, so the caller's map alone
     * decides what is sent. It answers with the same OrderActionResponse as every action call
     * here.
     */
    @FormUrlEncoded
    @POST("merchant-app/orders/action/2")
    suspend fun orderAction2(@FieldMap body: Map<String, String>): OrderActionResponse

    /**
     * Sends the whole OrderItem as the request body through the converter. Actions 3, 4, 5, 17,
     * 19, 26, 27, 29 and 34 share this shape and differ only in the code in the path.
     */
    @POST("merchant-app/orders/action/3")
    suspend fun orderAction3(@Body order: OrderItem): OrderActionResponse

    @POST("merchant-app/orders/action/4")
    suspend fun orderAction4(@Body order: OrderItem): OrderActionResponse

    @POST("merchant-app/orders/action/5")
    suspend fun orderAction5(@Body order: OrderItem): OrderActionResponse

    @POST("merchant-app/orders/action/17")
    suspend fun orderAction17(@Body order: OrderItem): OrderActionResponse

    @POST("merchant-app/orders/action/19")
    suspend fun orderAction19(@Body order: OrderItem): OrderActionResponse

    @POST("merchant-app/orders/action/26")
    suspend fun orderAction26(@Body order: OrderItem): OrderActionResponse

    @POST("merchant-app/orders/action/27")
    suspend fun orderAction27(@Body order: OrderItem): OrderActionResponse

    @POST("merchant-app/orders/action/29")
    suspend fun orderAction29(@Body order: OrderItem): OrderActionResponse

    /**
     * Besides the OrderItem body, each map entry is appended as a query parameter despite the name
     * body; an empty map adds nothing to the URL.
     */
    @POST("merchant-app/orders/action/30")
    suspend fun orderAction30(@Body order: OrderItem, @QueryMap body: Map<String, String>): OrderActionResponse

    /**
     * Same shape as action 30: an OrderItem body plus query parameters from the map.
     */
    @POST("merchant-app/orders/action/33")
    suspend fun orderAction33(@Body order: OrderItem, @QueryMap body: Map<String, String>): OrderActionResponse

    @POST("merchant-app/orders/action/34")
    suspend fun orderAction34(@Body order: OrderItem): OrderActionResponse

    /**
     * Posts a MarkOosRequest body and answers with a MarkIOOSResponse rather than the action
     * response.
     */
    @POST("merchant-app/orders/mark-oos")
    suspend fun markItemsOutOfStock(@Body request: MarkOosRequest): MarkIOOSResponse

    /**
     * Posts an InstructionRequest body; only a plain BaseResponse comes back.
     */
    @POST("merchant-app/orders/instruction")
    suspend fun orderInstructionClicked(@Body request: InstructionRequest): BaseResponse

    /**
     * encoded = true sends tag exactly as given, without percent-encoding, so the caller must pass
     * a value already safe in a URL (a space must arrive as %20, for example).
     */
    @GET("merchant-app/orders/{order_id}/additional-help")
    suspend fun getAdditionalHelpBottomSheetData(@Path("order_id") orderId: String, @Query(value = "tag", encoded = true) tag: String): AdditionalHelpBottomSheetResponse

    /**
     * Sends an AdditionalHelpRequest body; the AdditionalHelpResponse it answers with is a
     * different model from the sheet data the GET above returns.
     */
    @POST("merchant-app/orders/additional-help")
    suspend fun requestAdditionalHelp(@Body request: AdditionalHelpRequest): AdditionalHelpResponse

    /** The refund sheet's page for an order (a complaint, the order history) or a review. */
    @GET("merchant-app/orders/refund-info")
    suspend fun getRefundInfo(
        @Query("order_id") orderId: String?,
        @Query("review_id") reviewId: String?,
        @Query("res_id") resId: String?,
        @Query("source") source: String?,
    ): RefundInfo2

    /** The refund given (an amount from a source) or refused (no amount), with the review's text. */
    @FormUrlEncoded
    @POST("merchant-app/orders/refund")
    suspend fun submitRefund(@FieldMap body: Map<String, String>): FeedbackResponse

    /**
     * Reads the DelightOptionsResponse for the order named in the path.
     */
    @GET("merchant-app/orders/{order_id}/delight-options")
    suspend fun getCustomerDelightOptions(@Path("order_id") orderId: String): DelightOptionsResponse

    /**
     * Posts an AdditionalRequest body; only a BaseResponse comes back, with no updated options.
     */
    @POST("merchant-app/orders/delight")
    suspend fun setCustomerDelightComplimentaryItems(@Body request: AdditionalRequest): BaseResponse

    /**
     * GET keyed by the order id in the path; answers with a CustomerContactResponse.
     */
    @GET("merchant-app/orders/{order_id}/customer-contact")
    suspend fun getCustomerContact(@Path("order_id") orderId: String): CustomerContactResponse

    /**
     * Both type and orderId are non-null and always sent as query parameters, not as a path
     * segment like the per-order calls around it.
     */
    @GET("merchant-app/orders/timeline")
    suspend fun getOrderTimeline(@Query("type") type: String, @Query("order_id") orderId: String): OrderTimelineResponse

    /**
     * A POST with no body whose only input besides the path is the raise_request flag, sent in the
     * query as the text true or false.
     */
    @POST("merchant-app/orders/{order_id}/extra-rider")
    suspend fun requestAdditionalRider(@Path("order_id") orderId: String, @Query("raise_request") raiseRequest: Boolean): AdditionalRiderResponse

    /**
     * resId is non-null here, so res_id is always present in the query.
     */
    @GET("merchant-app/delivery-staff")
    suspend fun getDeliveryStaff(@Query("res_id") resId: String): DeliveryStaffListResponse

    /**
     * Sends no parameters and answers with CommunicationsData.
     */
    @GET("merchant-app/orders/communications")
    suspend fun getOrderScreenComms(): CommunicationsData

    /**
     * dueDate and calculationDate go out as plain strings; their format is set by the caller and
     * is not checked here.
     */
    @GET("merchant-app/orders/{order_id}/policy")
    suspend fun getPolicyDetails(
        @Path("order_id") orderId: String,
        @Query("due_date") dueDate: String,
        @Query("calculation_date") calculationDate: String,
    ): PolicyDetailsResponse

    /**
     * The reply is typed Any?, so the caller gets no typed fields from it.
     */
    @POST("merchant-app/orders/meta")
    suspend fun updateMeta(@Body request: MetaUpdateRequest): Any?

    @GET("merchant-app/orders/open-issues")
    suspend fun getOpenIssues(@QueryMap params: HashMap<String, String>): GetAllCustomerIssuesResponse

    /**
     * A POST with no body; the action travels in the query string.
     */
    @POST("merchant-app/orders/{order_id}/offline-dsa")
    suspend fun submitOfflineDsaResponse(@Path("order_id") orderId: String, @Query("action") action: String): BaseResponse

    /**
     * GET keyed by the order id in the path; answers with an OrderRejectionDetailsResponse.
     */
    @GET("merchant-app/orders/{order_id}/rejection-info")
    suspend fun fetchRejectionInfo(@Path("order_id") orderId: String): OrderRejectionDetailsResponse

    /**
     * GET keyed by the order id in the path; answers with a PickupDelayResponse.
     */
    @GET("merchant-app/orders/{order_id}/delay")
    suspend fun getDelayData(@Path("order_id") orderId: String): PickupDelayResponse

    /**
     * Answers with a TaxInvoiceHtmlResponse model parsed by the converter, not a raw body string.
     */
    @GET("merchant-app/orders/{order_id}/tax-invoice")
    suspend fun getTaxInvoiceHtml(@Path("order_id") orderId: String): TaxInvoiceHtmlResponse

    /**
     * A null resId is left out of the query.
     */
    @GET("merchant-app/orders/timeout")
    suspend fun getOrderTimeout(@Query("res_id") resId: String?): TimeoutData

    /**
     * Form post: resId and type become fields of the body, and a null resId is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("merchant-app/orders/timeout/acknowledge")
    suspend fun acknowledgeOrderTimeout(@Field("res_id") resId: String?, @Field("type") type: String): TimeoutAcknowledgement

    /**
     * A page (from 0) of an outlet's reviews, narrowed by the list's picks: [filter] (one of the list's
     * own filters), [filters] (each filter key and its picked values, comma-separated) and a date range.
     */
    @GET("merchant-app/reviews")
    suspend fun getReviews(
        @Query("res_id") resId: String?,
        @Query("page") page: Int,
        @Query("filter") filter: String?,
        @QueryMap filters: Map<String, String>,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
    ): ReviewsPage

    /** One review of an outlet with the replies posted on it and its dispute state. */
    @GET("merchant-app/reviews/detail")
    suspend fun getReviewDetail(@Query("res_id") resId: String?, @Query("review_id") reviewId: String): ReviewDetail

    /** Posts the outlet's reply on a review; answers the review as it now stands. */
    @FormUrlEncoded
    @POST("merchant-app/reviews/reply")
    suspend fun replyToReview(
        @Field("res_id") resId: String?,
        @Field("review_id") reviewId: String,
        @Field("text") text: String,
    ): ReviewDetail

    /** Raises ("add_dispute") or withdraws ("remove_dispute") the outlet's dispute of a review. */
    @FormUrlEncoded
    @POST("merchant-app/reviews/dispute")
    suspend fun updateReviewDispute(
        @Field("res_id") resId: String?,
        @Field("review_id") reviewId: String,
        @Field("action") action: String,
    ): ReviewDetail

    /** The reasons [reviewId] may be reported for. */
    @GET("merchant-app/reviews/report/reasons")
    suspend fun getReportReasons(@Query("res_id") resId: String?, @Query("review_id") reviewId: String): ReportReasons

    /** The report sheet of reason [reportReasonId] for reporting [reviewId]. */
    @GET("merchant-app/reviews/report/options")
    suspend fun getReportReviewOptions(
        @Query("res_id") resId: String?,
        @Query("review_id") reviewId: String,
        @Query("report_reason_id") reportReasonId: String,
    ): ReportReviewState

    /** Reports [reviewId] for reason [reportReasonId] with a description and the pictures' addresses (comma-separated); answers the alert to show. */
    @FormUrlEncoded
    @POST("merchant-app/reviews/report")
    suspend fun reportReview(
        @Field("res_id") resId: String?,
        @Field("review_id") reviewId: String,
        @Field("report_reason_id") reportReasonId: String,
        @Field("description") description: String,
        @Field("image_urls") imageUrls: String,
    ): DialogData
}
