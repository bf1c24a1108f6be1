package payments.zomato.paymentkit.retryv2.api

import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** The retry sheet's page call; the view model passes the whole address (base URL and endpoint). */
interface RetryV2ApiService {
    @POST
    suspend fun fetchPageData(
        @Url url: String,
        @Body request: RetryPaymentMethodRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<RetryV2ResponseWrapper>
}
