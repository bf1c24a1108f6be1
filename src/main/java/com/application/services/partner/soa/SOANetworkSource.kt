/*
 * Declares the Retrofit calls of the statement-of-account screens: invoices, certificates,
 * reports, transactions, settlements, expenses and the payout day preference. Every call is a
 * suspend function that returns Retrofit's Response. An HTTP error therefore comes back as a
 * response rather than an exception, and callers must check the status and the body, which may be
 * null, themselves.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.soa.data.PayoutCycleDetailsSource
import com.application.services.partner.soa.data.TransactionListResponse
import com.application.services.partner.soa.soa.data.InvoiceListResponse
import com.application.services.partner.soa.soa.data.ReportUrlResponse
import com.application.services.partner.soa.soa.data.S3UrlResponse
import com.application.services.partner.soa.soa.data.SettlementListResponse
import com.application.services.partner.soa.soa.data.TdsResponse
import com.application.services.partner.soa.soa.data.request.UpdatePayoutDayPreferenceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The statement-of-account (finance module) calls; the paths are guessed (README). */
interface SOANetworkSource {

    @GET("merchant-app/soa/invoices")
    suspend fun getInvoices(@Query("invoice_number") invoiceNumber: String): Response<InvoiceListResponse>

    @GET("merchant-app/soa/o2-invoices")
    suspend fun getO2Invoices(): Response<InvoiceListResponse>

    @GET("merchant-app/soa/certificate-url")
    suspend fun downloadCertificateS3Url(@Query("key") key: String): Response<S3UrlResponse>

    /**
     * The answer is parsed as PayoutCycleDetailsSource, the cycle breakdown shown as a list; all
     * five values are sent as strings.
     */
    @GET("merchant-app/soa/report")
    suspend fun getSOAReport(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("report_type") reportType: String,
        @Query("format") format: String,
        @Query("user_id") userId: String,
    ): Response<PayoutCycleDetailsSource>

    @GET("merchant-app/soa/settlement-report-url")
    suspend fun getS3UrlDownloadSettlement(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("settlement_id") settlementId: String,
        @Query("report_type") reportType: String,
    ): Response<ReportUrlResponse>

    /**
     * Each map entry becomes one query parameter named by its key, so the caller chooses which
     * filters to send; an empty map sends none.
     */
    @GET("merchant-app/soa/generate-report")
    suspend fun generateSOAReport(@QueryMap queryParams: Map<String, String>): Response<ReportUrlResponse>

    @GET("merchant-app/soa/tds")
    suspend fun getTDS(): Response<TdsResponse>

    /**
     * The page and page size are strings, so the caller formats the numbers, e.g. page "2" with
     * page size "20".
     */
    @GET("merchant-app/soa/transactions")
    suspend fun getTransactions(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("page") page: String,
        @Query("page_size") pageSize: String,
        @Query("type") type: String,
    ): Response<TransactionListResponse>

    @GET("merchant-app/soa/settlements")
    suspend fun getSettlements(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Response<SettlementListResponse>

    /**
     * The request object is sent as the body through the converter Retrofit is set up with; the
     * answer is a plain BaseResponse.
     */
    @POST("merchant-app/soa/payout-day-preference")
    suspend fun updatePayoutDayPreference(@Body request: UpdatePayoutDayPreferenceRequest): Response<BaseResponse>

    @GET("merchant-app/soa/utr-expenses")
    suspend fun getUTRExpenses(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("utr") utr: String,
        @Query("type") type: String,
    ): Response<TransactionListResponse>

    /**
     * This call names its range from_date and to_date, while the other range calls here use
     * start_date and end_date.
     */
    @GET("merchant-app/soa/expenses")
    suspend fun getExpenses(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("utr") utr: String,
        @Query("type") type: String,
    ): Response<TransactionListResponse>

    /**
     * Takes the same four parameters as getUTRExpenses; only the path differs.
     */
    @GET("merchant-app/soa/utr-orders")
    suspend fun getUTROrders(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("utr") utr: String,
        @Query("type") type: String,
    ): Response<TransactionListResponse>
}
