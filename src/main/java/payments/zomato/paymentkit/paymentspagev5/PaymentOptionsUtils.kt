package payments.zomato.paymentkit.paymentspagev5

import android.content.Context
import android.content.Intent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import retrofit2.Response
import java.io.Serializable

object PaymentOptionsUtils {

    /** A picked method handed back to the host: the result intent carries paymentMethodData under paymentMethod. */
    class ResultData(val paymentMethodData: Serializable?, val paymentMethod: String)

    /** The fallback consent call's body. */
    class FallbackConsentRequest(
        @Expose @SerializedName("is_checkbox_tapped") val isCheckboxTapped: Boolean
    ) : Serializable

    @JvmStatic
    fun makeRetryPaymentMethodRequest(
        paymentMethodRequest: PaymentMethodRequest?,
        currentPaymentInstrument: PaymentInstrument?,
        retryFlowType: String?,
        orderId: String?,
        isFallbackPaymentEnabled: Boolean?,
        isCheckboxTapped: Boolean?,
        retryPageType: String?
    ) = RetryPaymentMethodRequest(
        paymentMethodRequest, currentPaymentInstrument, retryFlowType, orderId,
        isFallbackPaymentEnabled, isCheckboxTapped, retryPageType
    )

    @JvmStatic
    fun makeSaveCODPaymentMethodRequest(isCheckboxTapped: Boolean) = FallbackConsentRequest(isCheckboxTapped)

    /**
     * The payment options page (PaymentOptionsActivity, which hosts PaymentOptionsFragment), by name: the
     * activity is not in the fragment.
     */
    @JvmStatic
    fun getPaymentsPageIntent(context: Context): Intent =
        Intent().setClassName(context, "payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsActivity")

    /** No body, or a status outside 200-299. */
    @JvmStatic
    fun isResponseInvalid(response: Response<*>?): Boolean = response?.body() == null || !response.isSuccessful
}
