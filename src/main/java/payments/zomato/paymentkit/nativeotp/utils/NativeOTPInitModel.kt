package payments.zomato.paymentkit.nativeotp.utils

/** What the bank OTP page is opened with (its intent's extras): the payment, the texts and logo, resend rules, the flow. */
class NativeOTPInitModel(
    val orderId: String?,
    val trackId: String?,
    val checkoutURL: String?,
    val responseURL: String?,
    val amount: String?,
    val source: String?,
    val otpMessage: String?,
    val otpLogoUrl: String?,
    val otpBankMessage: String?,
    val showResend: Boolean,
    val showRedirection: Boolean,
    val bankName: String?,
    val nativeOtpMaxResend: Int,
    val nativeOTPTimer: Int,
    val nativeOTPScreenTitle: String,
    val nativeOTPButtonText: String,
    val isNoCVVFlow: Boolean,
    val isPremiumCheckoutFlow: Boolean
)

/** The bank OTP page's texts and logo. */
data class ViewTextModel(
    val otpHeader: String,
    val orderName: String,
    val bankMessage: String,
    val bottomText: String,
    val logoUrl: String,
    val bankName: String,
    val screenTitle: String,
    val buttonText: String
)
