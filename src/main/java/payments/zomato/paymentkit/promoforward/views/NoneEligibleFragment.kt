package payments.zomato.paymentkit.promoforward.views

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter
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

        /** The page's close tapped: the page leaves its host's stack. */
        @JvmStatic
        fun handleClick(fragment: NoneEligibleFragment, view: View?) = onCtaCallBack(fragment, true)

        /** The page's title, shown as its host's. */
        @JvmStatic
        fun onPrimaryTextChanged(fragment: NoneEligibleFragment, text: String?) {
            fragment.activity?.title = text
        }

        /** The page's subtitle, shown under its host's title. */
        @JvmStatic
        fun onSecondaryTextChanged(fragment: NoneEligibleFragment, text: String?) {
            (fragment.activity as? AppCompatActivity)?.supportActionBar?.subtitle = text
        }

        /** The page's rows arrived: [items] fill its list. */
        @JvmStatic
        fun onItemsChanged(adapter: NoneEligibleAdapter, items: List<Any?>?) =
            adapter.setData(items?.filterIsInstance<RecyclerItemData>())

        /** A payment method was picked: it goes back to the page's opener (under the method's name) and the host closes. */
        @JvmStatic
        fun onResultDataChanged(fragment: NoneEligibleFragment, data: PaymentOptionsUtils.ResultData?) {
            data ?: return
            fragment.activity?.apply {
                setResult(Activity.RESULT_OK, Intent().putExtra(data.paymentMethod, data.paymentMethodData))
                finish()
            }
        }
    }
}
