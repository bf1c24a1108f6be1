/*
 * Wraps each call on SOANetworkSource in a suspend function that moves onto the injected
 * dispatcher, awaits the service call there, and hands its raw outcome to processError from
 * BaseRepo. Whatever processError returns becomes the Result the caller receives. No method keeps
 * state between calls; the service and the dispatcher are the only shared pieces, and nothing in
 * this class depends on calls arriving in a particular order.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.soa.data.PayoutCycleDetailsSource
import com.application.services.partner.soa.data.TransactionListResponse
import com.application.services.partner.soa.soa.data.InvoiceListResponse
import com.application.services.partner.soa.soa.data.ReportUrlResponse
import com.application.services.partner.soa.soa.data.S3UrlResponse
import com.application.services.partner.soa.soa.data.SettlementListResponse
import com.application.services.partner.soa.soa.data.TdsResponse
import com.application.services.partner.soa.soa.data.request.UpdatePayoutDayPreferenceRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * The same dispatcher goes to BaseRepo and to every withContext below, so passing a test
 * dispatcher to the constructor moves all of this class's service calls onto it; otherwise it
 * defaults to Dispatchers.IO.
 */
class SOARepository(
    private val service: SOANetworkSource,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    companion object {
        const val ZERO_VALUE = 0
    }

    suspend fun getInvoices(invoiceNumber: String): Result<InvoiceListResponse> {
        // withContext runs the service call on the repository's dispatcher rather than the
        // caller's, suspends until the block finishes, and returns processError's value to the
        // caller unchanged.
        return withContext(coroutineDispatcher) {
            val result = service.getInvoices(invoiceNumber)
            processError(result)
        }
    }

    suspend fun getO2Invoices(): Result<InvoiceListResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.getO2Invoices()
            processError(result)
        }
    }

    suspend fun downloadCertificateS3Url(key: String): Result<S3UrlResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.downloadCertificateS3Url(key)
            processError(result)
        }
    }

    /**
     * All five arguments are forwarded unchanged and in this order; no date formatting or
     * validation happens here, so callers must already supply strings in the form the service
     * expects.
     */
    suspend fun getSOAReport(startDate: String, endDate: String, reportType: String, format: String, userId: String): Result<PayoutCycleDetailsSource> {
        return withContext(coroutineDispatcher) {
            val result = service.getSOAReport(startDate, endDate, reportType, format, userId)
            processError(result)
        }
    }

    suspend fun getS3UrlDownloadSettlement(startDate: String, endDate: String, settlementId: String, reportType: String): Result<ReportUrlResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.getS3UrlDownloadSettlement(startDate, endDate, settlementId, reportType)
            processError(result)
        }
    }

    /**
     * The caller builds every query parameter; this method adds none of its own before passing the
     * map on.
     */
    suspend fun generateSOAReport(queryParams: HashMap<String, String>): Result<ReportUrlResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.generateSOAReport(queryParams)
            processError(result)
        }
    }

    suspend fun getTDS(): Result<TdsResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.getTDS()
            processError(result)
        }
    }

    /**
     * page and pageSize arrive as strings and are not parsed here, so a non-numeric value reaches
     * the service unchecked.
     */
    suspend fun getTransactions(startDate: String, endDate: String, page: String, pageSize: String, type: String): Result<TransactionListResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.getTransactions(startDate, endDate, page, pageSize, type)
            processError(result)
        }
    }

    suspend fun getSettlements(startDate: String, endDate: String): Result<SettlementListResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.getSettlements(startDate, endDate)
            processError(result)
        }
    }

    suspend fun updatePayoutDayPreference(request: UpdatePayoutDayPreferenceRequest): Result<BaseResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.updatePayoutDayPreference(request)
            processError(result)
        }
    }

    suspend fun getUTRExpenses(startDate: String, endDate: String, utr: String, type: String): Result<TransactionListResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.getUTRExpenses(startDate, endDate, utr, type)
            processError(result)
        }
    }

    /**
     * Unlike its neighbours this takes fromDate and toDate, but they fill the same first two
     * positions as startDate and endDate do in getUTRExpenses.
     */
    suspend fun getExpenses(fromDate: String, toDate: String, utr: String , type: String): Result<TransactionListResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.getExpenses(fromDate, toDate, utr, type)
            processError(result)
        }
    }

    /**
     * This has the same four-string shape as getUTRExpenses but calls service.getUTROrders;
     * because every parameter is a String, swapping two arguments would still compile, so keep the
     * order aligned with the service.
     */
    suspend fun getUTROrders(startDate: String, endDate: String, utr: String, type: String): Result<TransactionListResponse> {
        return withContext(coroutineDispatcher) {
            val result = service.getUTROrders(startDate, endDate, utr, type)
            processError(result)
        }
    }
}
