package payments.zomato.paymentkit.nativeotp.viewmodel

/** How an OTP payment failed: with the server's message to show, without one, or with its status unknown (each with its code). */
sealed class NativeOTPStatusObj {
    class FailWithDisplayingError(val message: String) : NativeOTPStatusObj()
    class FailWithoutDisplayingError(val code: Int) : NativeOTPStatusObj()
    class UnknownStatus(val code: Int) : NativeOTPStatusObj()
}
