package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment server's answers that the kit's pages read as nested models. */
class Response : Serializable {

    /** The answer to a make-payment call: its status, the server's message, the card tokenisation popups that follow it, and the payment's track id and bank OTP page when the bank asks for one. */
    class MakePaymentResponse(
        @Expose @SerializedName("status") val status: String? = null,
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName("tokenisation_popup") val tokenisationPopup: TokenisationPopupWrapper? = null,
        @Expose @SerializedName("track_id") val trackId: String? = null,
        @Expose @SerializedName("native_otp") val nativeOtp: NativeOtp? = null
    ) : Serializable

    /** The bank's OTP page a payment goes on to: the bank, its message, the page's texts and its resend rules. */
    class NativeOtp(
        @Expose @SerializedName("bank_name") val bankName: String? = null,
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName("screen_title") val screenTitle: String? = null,
        @Expose @SerializedName("button_title") val buttonTitle: String? = null,
        @Expose @SerializedName("max_resend") val maxResend: Int = 0,
        @Expose @SerializedName("resend_timer") val resendTimer: Int = 0
    ) : Serializable

    /** The popups shown after a card's tokenisation: one when it succeeds, one when it fails. */
    class TokenisationPopupWrapper(
        @Expose @SerializedName("success_state") val successState: Popup? = null,
        @Expose @SerializedName("failure_state") val failureState: Popup? = null
    ) : Serializable

    /** A server popup: its title, message and the texts of its two buttons. */
    class Popup(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName("positive_button") val positiveButton: String? = null,
        @Expose @SerializedName("negative_button") val negativeButton: String? = null
    ) : Serializable
}
