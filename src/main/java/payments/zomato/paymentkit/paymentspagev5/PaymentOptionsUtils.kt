package payments.zomato.paymentkit.paymentspagev5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.FormBody
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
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

    /** The payment options page (PaymentsOptionsActivityV5, which hosts PaymentOptionsFragment). */
    @JvmStatic
    fun getPaymentsPageIntent(context: Context): Intent = Intent(context, PaymentsOptionsActivityV5::class.java)

    /** No body, or a status outside 200-299. */
    @JvmStatic
    fun isResponseInvalid(response: Response<*>?): Boolean = response?.body() == null || !response.isSuccessful

    /** The add-wallet call's form for a wallet type (the subtype's). */
    @JvmStatic
    fun makeAddWalletRequest(subtype: Subtype): FormBody =
        FormBody.Builder().add("wallet_type", subtype.type.orEmpty()).build()

    /** The add-wallet call's form for a wallet type, with what the user typed and the wallet's own add data. */
    @JvmStatic
    fun makeAddWalletRequest(subtype: Subtype, text: String, addWalletData: String?): FormBody =
        FormBody.Builder()
            .add("wallet_type", subtype.type.orEmpty())
            .add("input_text", text)
            .apply { addWalletData?.let { add("add_wallet_data", it) } }
            .build()

    /** The link-wallet page's arguments: the wallet's subtype, what the user typed and the payment it is for. */
    @JvmStatic
    fun makeLinkWalletRequest(subtype: Subtype, text: String, paymentMethodRequest: PaymentMethodRequest?): Bundle =
        Bundle().apply {
            putSerializable("subtype", subtype)
            putString("input_text", text)
            putSerializable("payment_method_request", paymentMethodRequest)
        }

    /** The link-wallet call's form after Amazon Pay granted access: the wallet, the grant's code and the server's parameters. */
    @JvmStatic
    fun makeLinkAmazonPayRequest(authResponse: APayAuthResponse, data: LinkAmazonPayWalletData?): FormBody =
        FormBody.Builder()
            .add("wallet_type", data?.walletType ?: "amazon_pay")
            .apply { authResponse.authCode?.let { add("auth_code", it) } }
            .apply { getParamsMap(data?.postBody).forEach { (key, value) -> add(key, value) } }
            .build()

    /** Parameters written as "a=1&b=2", or as a map prints them ("{a=1, b=2}"), as a map; empty for none. */
    @JvmStatic
    fun getParamsMap(params: String?): Map<String, String> =
        params.orEmpty().trim().removePrefix("{").removeSuffix("}")
            .split("&", ", ")
            .mapNotNull { pair ->
                val key = pair.substringBefore("=", "").trim()
                if (key.isEmpty()) null else key to pair.substringAfter("=").trim()
            }
            .toMap()

    /** The page type as the analytics name it ("manage", "select"). */
    @JvmStatic
    fun getVarFromPageType(pageType: PaymentOptionsPageType?): String? = pageType?.name?.lowercase()
}
