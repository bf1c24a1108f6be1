package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

import android.content.Context
import android.os.Bundle
import com.zomato.ui.lib.snippets.GenericCartButton.GenericPaymentData
import payments.zomato.paymentkit.models.PaymentInstrument

/** Base of a cart's helpers: the cart's and the payment's view sides, and what both show of a payment method. */
abstract class BaseCartHelper(
    protected val genericCartView: GenericCartViewImpl,
    protected val paymentView: PaymentViewImpl
) {
    /** The payment side of the cart button for a method: its description, else its type. */
    protected fun getResolvedPaymentData(context: Context, paymentInstrument: PaymentInstrument): GenericPaymentData =
        GenericPaymentData(currentPaymentName = paymentInstrument.getDescription() ?: paymentInstrument.getPaymentMethodType())

    /** The extras the host's personal-details page verifies the user's phone with. */
    protected fun getPhoneVerificationBundle(
        source: String,
        countryId: Int,
        isdCode: Int,
        phoneNumber: String,
        userName: String?
    ): Bundle = Bundle().apply {
        putString("source", source)
        putInt("country_id", countryId)
        putInt("country_isd_code", isdCode)
        putString("phone_number", phoneNumber)
        putString("user_name", userName)
    }
}
