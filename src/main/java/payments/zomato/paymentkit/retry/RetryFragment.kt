package payments.zomato.paymentkit.retry

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The payment kit's retry page. The page itself (layout, view model, the observers' handlers) is
 * absent from the tree; only what the kit's posted actions call is written here.
 */
class RetryFragment : Fragment() {
    companion object {
        /** Hands the retry button back once the page's posted work has run: tappable again while the page is up (RetryStyleObserver owns its visibility). */
        @JvmStatic
        fun handleRetryView(fragment: RetryFragment, retryButton: View) {
            if (!fragment.isAdded) return
            retryButton.isEnabled = true
        }
    }
}
