package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.Response
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

/**
 * The kit's payment screen (the payments client opens it with the method, order and amount): a saved card's CVV
 * page, then the bank's OTP page when the bank asks for one; the last page's result goes back to the opener, whose
 * status poll settles the payment. A method with no page of its own goes straight back. Its observers' handlers hand
 * the payment to an app, to the bank verification flow, to the payments page or to a wallet's own flow.
 */
class PaymentsActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val instrument = intent.getSerializableExtra("payment_instrument") as? PaymentInstrument
        val cardId = instrument?.paymentMethodId?.toIntOrNull()
        if (instrument?.paymentMethodType == "card" && cardId != null) {
            val amount = intent.getStringExtra("amount")
            startActivityForResult(PaymentsFragmentContainerActivity.openCVVPage(this, ZCard(cardId), amount, amount), REQUEST_CVV)
        } else {
            onBundleResult(this, intent.extras)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val response = data?.getSerializableExtra("make_payment_response") as? Response.MakePaymentResponse
        when {
            requestCode == REQUEST_CVV && resultCode == Activity.RESULT_OK && response?.nativeOtp != null ->
                startActivityForResult(Intent(this, NativeOTPActivity::class.java).putExtras(otpPageExtras(response)), REQUEST_OTP)
            resultCode == Activity.RESULT_OK -> onBundleResult(this, data?.extras)
            else -> onBundleEvent(this, data?.extras)
        }
    }

    /** The bank OTP page's extras for the payment the CVV page made. */
    private fun otpPageExtras(response: Response.MakePaymentResponse) = Bundle().apply {
        val otp = response.nativeOtp
        putString("order_id", intent.getStringExtra("order_id"))
        putString("amount", intent.getStringExtra("amount"))
        putString("track_id", response.trackId)
        putString("native_otp_message", otp?.message)
        putString("native_otp_bank_name", otp?.bankName)
        putString("native_otp_screen_title", otp?.screenTitle)
        putString("native_otp_button_title", otp?.buttonTitle)
        putBoolean("native_otp_show_resend_button", (otp?.maxResend ?: 0) > 0)
        putInt("native_otp_max_resend", otp?.maxResend ?: 0)
        putInt("native_otp_resend_timer", otp?.resendTimer ?: 0)
    }

    companion object {
        private fun resultOf(bundle: Bundle?) = Intent().apply { bundle?.let { putExtras(it) } }

        private fun finishWith(activity: PaymentsActivity, resultCode: Int, bundle: Bundle?) {
            activity.setResult(resultCode, resultOf(bundle))
            activity.finish()
        }

        const val REQUEST_PAYMENT_APP = 9902
        const val REQUEST_PAYMENTS_PAGE = 9903
        const val REQUEST_WALLET_INVOKE = 9904
        private const val REQUEST_CVV = 9905
        private const val REQUEST_OTP = 9906

        /** The payment goes to the app named (its intent's uri, in its package). */
        @JvmStatic
        fun onPackageIntentReceived(activity: PaymentsActivity, data: PackageIntentData?) {
            val uri = data?.uri ?: return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(data.packageName)
            activity.startActivityForResult(intent, REQUEST_PAYMENT_APP)
        }

        /** The payment's result: it goes back to the opener and the screen closes. */
        @JvmStatic
        fun onBundleResult(activity: PaymentsActivity, bundle: Bundle?) = finishWith(activity, Activity.RESULT_OK, bundle)

        /** The bank account must be verified first: the verification flow opens. */
        @JvmStatic
        fun onBankVerificationReceived(activity: PaymentsActivity, data: BankVerificationIM?) {
            activity.startActivity(Intent(activity, BankTransferVerificationActivity::class.java).putExtra("init_model", data))
        }

        /** Another method is to be picked: the payments page opens with [bundle]'s request. */
        @JvmStatic
        fun onBundleReceived(activity: PaymentsActivity, bundle: Bundle?) {
            val intent = PaymentOptionsUtils.getPaymentsPageIntent(activity).apply { bundle?.let { putExtras(it) } }
            activity.startActivityForResult(intent, REQUEST_PAYMENTS_PAGE)
        }

        /** The payment failed or was left: [bundle] goes back to the opener as a cancel, and the screen closes. */
        @JvmStatic
        fun onBundleEvent(activity: PaymentsActivity, bundle: Bundle?) = finishWith(activity, Activity.RESULT_CANCELED, bundle)

        /** The screen is done (the emission is the signal): it closes. */
        @JvmStatic
        fun onEmptyEvent(activity: PaymentsActivity, nothing: Void?) {
            activity.finish()
        }

        /** An action the page hands on (as [bundle]) goes to the opener, and the screen stays. */
        @JvmStatic
        fun onBundleAction(activity: PaymentsActivity, bundle: Bundle?) {
            activity.setResult(Activity.RESULT_OK, resultOf(bundle))
        }

        /** A prepaid wallet's own flow: the host app opens it. */
        @JvmStatic
        fun onWalletInvokeFlowReceived(activity: PaymentsActivity, data: WalletInvokeFlowData?) {
            data ?: return
            PaymentsGlobalStore.paymentSdkCommunicator?.handlePpiWalletInvoke(data, activity, REQUEST_WALLET_INVOKE)
        }
    }
}
