package payments.zomato.paymentkit.retry.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import java.io.Serializable

/** The retry page's request: the failed payment, its order, the client's retry details and the fallback consent state. */
class RetryPaymentMethodRequest(
    @Expose @SerializedName("payment_method_request") val paymentMethodRequest: PaymentMethodRequest? = null,
    @Expose @SerializedName("current_payment_instrument") val currentPaymentInstrument: PaymentInstrument? = null,
    @Expose @SerializedName("retry_flow_type") val retryFlowType: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("is_fallback_payment_enabled") val isFallbackPaymentEnabled: Boolean? = null,
    @Expose @SerializedName("is_checkbox_tapped") val isCheckboxTapped: Boolean? = null,
    @Expose @SerializedName("retry_page_type") val retryPageType: String? = null,
    @Expose @SerializedName("retry_payment_request") val retryPaymentRequest: RetryPaymentRequest? = null
) : Serializable
