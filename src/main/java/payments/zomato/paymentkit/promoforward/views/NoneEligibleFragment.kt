package payments.zomato.paymentkit.promoforward.views

import android.view.View
import androidx.fragment.app.Fragment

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
    }
}
