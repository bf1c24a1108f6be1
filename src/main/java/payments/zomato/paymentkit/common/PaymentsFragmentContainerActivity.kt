package payments.zomato.paymentkit.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * The payment kit's screen for its full-page flows, opened with the flow's data as extras: a saved card's
 * extras open its CVV page, a failed payment's the retry sheet.
 */
class PaymentsFragmentContainerActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.payments_fragment_container }
        setContentView(container)
        if (savedInstanceState != null) return
        if (intent.getBooleanExtra(KEY_RETRY, false)) {
            RetryV2BottomSheetFragment.newInstance(intent.extras ?: Bundle(), null)
                .show(supportFragmentManager, RetryV2BottomSheetFragment.TAG)
            return
        }
        val card = intent.getSerializableExtra("card") as? ZCard ?: return
        val model = CardRecacheModel(card, intent.getStringExtra("amount"), intent.getStringExtra("source"))
        supportFragmentManager.beginTransaction().replace(R.id.payments_fragment_container, CardCVVFragment.newInstance(model)).commit()
    }

    companion object {
        private const val KEY_RETRY = "is_retry_sheet"

        /** The retry sheet over this screen for a failed payment: the other methods to pay with. */
        @JvmStatic
        fun openRetrySheet(context: Context, request: RetryPaymentMethodRequest): Intent =
            Intent(context, PaymentsFragmentContainerActivity::class.java)
                .putExtra(KEY_RETRY, true)
                .putExtra("payment_method_request", request.paymentMethodRequest)
                .putExtra("payment_instrument", request.currentPaymentInstrument)
                .putExtra("order_id", request.orderId)
                .putExtra("flow_type", request.retryFlowType)

        /** The CVV page for a saved card, with the amount it is for and the amount as shown. */
        @JvmStatic
        fun openCVVPage(context: Context, card: ZCard?, amount: String?, displayAmount: String?): Intent =
            Intent(context, PaymentsFragmentContainerActivity::class.java)
                .putExtra("card", card)
                .putExtra("amount", amount)
                .putExtra("display_amount", displayAmount)
    }
}
