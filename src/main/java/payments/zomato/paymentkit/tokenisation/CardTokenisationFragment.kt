package payments.zomato.paymentkit.tokenisation

import android.widget.Toast
import androidx.fragment.app.Fragment

/** The payment kit's saved-card tokenisation page; only what the kit's observers call is here. */
class CardTokenisationFragment : Fragment() {

    /** Shows [message] while the page has a context. */
    fun showToast(message: String?) {
        val context = context ?: return
        if (!message.isNullOrBlank()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
