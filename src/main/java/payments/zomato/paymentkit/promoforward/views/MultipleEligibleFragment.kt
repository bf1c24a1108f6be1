package payments.zomato.paymentkit.promoforward.views

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter

/**
 * The promo page shown when several payment options are eligible; only the kit's deferred action's
 * call is written (it brings up one of the page's views once posted).
 */
class MultipleEligibleFragment : Fragment() {

    companion object {
        /** Shows [view] while the page is still added. */
        @JvmStatic
        fun initView(fragment: MultipleEligibleFragment?, view: View?) {
            if (fragment?.isAdded == true) {
                view?.visibility = View.VISIBLE
            }
        }

        /** The page's loading state changed: the page takes no taps while [loading]. */
        @JvmStatic
        fun onStateChanged(fragment: MultipleEligibleFragment, loading: Boolean) {
            fragment.view?.isEnabled = !loading
        }

        /** The eligible options arrived: [items] fill the page's list. */
        @JvmStatic
        fun submitItems(adapter: MultipleEligibleAdapter, items: List<Any?>?) =
            adapter.setData(items?.filterIsInstance<RecyclerItemData>())

        /** The page's button answered with [message]: it shows while the page is still added. */
        @JvmStatic
        fun onCtaCallBack(fragment: MultipleEligibleFragment, message: String) {
            val context = fragment.context ?: return
            if (fragment.isAdded && message.isNotBlank()) {
                android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
            }
        }

        /** The page's close tapped: the page leaves its host's stack. */
        @JvmStatic
        fun handleClick(fragment: MultipleEligibleFragment, view: View?) {
            if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
        }
    }
}
