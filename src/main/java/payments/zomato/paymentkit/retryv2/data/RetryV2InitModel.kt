package payments.zomato.paymentkit.retryv2.data

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import java.io.Serializable

/**
 * What the retry sheet is opened with (RetryV2BottomSheetFragment.newInstance): the failed payment's
 * request and instrument, the tracking ids and the flow version; the sheet adds the request headers.
 */
class RetryV2InitModel(
    var paymentMethodRequest: PaymentMethodRequest? = null,
    var paymentInstrument: PaymentInstrument? = null,
    val message: String? = null,
    val trackId: String? = null,
    val flowType: String? = null,
    val orderId: String? = null,
    val isFallbackPaymentMethod: Boolean? = null,
    var headerMap: HashMap<String, String>? = null,
    val retryFlowVersion: String? = null
) : Serializable
