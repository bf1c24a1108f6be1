package payments.zomato.paymentkit.common

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.cards.ZCard

/**
 * The payment kit's screen for its full-page flows (re-entering a saved card's CVV, card tokenisation), opened with
 * the flow's data as extras; the flows' pages are not in the build yet, so it shows nothing.
 */
class PaymentsFragmentContainerActivity : AppCompatActivity() {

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
