package payments.zomato.paymentkit.retryv2.viewmodel

import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.api.RetryV2ApiService
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response

/** Loads the retry sheet's page. */
interface RetryV2Fetcher {
    suspend fun fetchPageData(
        url: String,
        request: RetryPaymentMethodRequest,
        headerMap: Map<String, String>?
    ): Response<RetryV2ResponseWrapper>
}

/** Posts the request to the full page address through the payment kit's Retrofit service. */
class RetryV2FetcherImpl(private val service: RetryV2ApiService) : RetryV2Fetcher {
    override suspend fun fetchPageData(
        url: String,
        request: RetryPaymentMethodRequest,
        headerMap: Map<String, String>?
    ): Response<RetryV2ResponseWrapper> = service.fetchPageData(url, request, headerMap.orEmpty())
}
