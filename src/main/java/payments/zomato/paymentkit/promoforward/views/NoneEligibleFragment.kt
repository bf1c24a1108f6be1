package payments.zomato.paymentkit.promoforward.views

import android.view.View
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

/**
 * The promo page shown when no payment option is eligible; only the kit's deferred action's call
 * is written (it brings up one of the page's views once posted).
 */
class NoneEligibleFragment : Fragment() {

    companion object {
        /** Shows [view] while the page is still added. */
        @JvmStatic
        fun showView(fragment: NoneEligibleFragment?, view: View?) {
            if (fragment?.isAdded == true) {
                view?.visibility = View.VISIBLE
            }
        }

        /** The wallet was added, or not: the server's message shows while the page is still added. */
        @JvmStatic
        fun handleAddWalletResponse(fragment: NoneEligibleFragment, response: GSONGenericAddWalletResponse) {
            val context = fragment.context ?: return
            if (fragment.isAdded && !response.message.isNullOrBlank()) {
                android.widget.Toast.makeText(context, response.message, android.widget.Toast.LENGTH_SHORT).show()
            }
        }

        /** The page's button was handled: when [done], the page is closed (popped off its host's stack). */
        @JvmStatic
        fun onCtaCallBack(fragment: NoneEligibleFragment, done: Boolean) {
            if (done && fragment.isAdded) {
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
