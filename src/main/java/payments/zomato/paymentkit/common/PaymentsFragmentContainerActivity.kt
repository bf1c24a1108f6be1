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

/**
 * The payment kit's screen for its full-page flows, opened with the flow's data as extras: a saved card's
 * extras open its CVV page.
 */
class PaymentsFragmentContainerActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.payments_fragment_container }
        setContentView(container)
        if (savedInstanceState != null) return
        val card = intent.getSerializableExtra("card") as? ZCard ?: return
        val model = CardRecacheModel(card, intent.getStringExtra("amount"), intent.getStringExtra("source"))
        supportFragmentManager.beginTransaction().replace(R.id.payments_fragment_container, CardCVVFragment.newInstance(model)).commit()
    }

    companion object {
        /** The CVV page for a saved card, with the amount it is for and the amount as shown. */
        @JvmStatic
        fun openCVVPage(context: Context, card: ZCard?, amount: String?, displayAmount: String?): Intent =
            Intent(context, PaymentsFragmentContainerActivity::class.java)
                .putExtra("card", card)
                .putExtra("amount", amount)
                .putExtra("display_amount", displayAmount)
    }
}
