package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

/**
 * The kit's payment screen; only what its observers call is here: handing the payment to an app, to the bank
 * verification flow, to the payments page or to a wallet's own flow, and answering its opener.
 */
class PaymentsActivity : PaymentsBaseActivity() {

    companion object {
        private fun resultOf(bundle: Bundle?) = Intent().apply { bundle?.let { putExtras(it) } }

        private fun finishWith(activity: PaymentsActivity, resultCode: Int, bundle: Bundle?) {
            activity.setResult(resultCode, resultOf(bundle))
            activity.finish()
        }

        const val REQUEST_PAYMENT_APP = 9902
        const val REQUEST_PAYMENTS_PAGE = 9903
        const val REQUEST_WALLET_INVOKE = 9904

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
