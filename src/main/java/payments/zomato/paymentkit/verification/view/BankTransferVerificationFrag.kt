package payments.zomato.paymentkit.verification.view

import android.view.View
import androidx.fragment.app.Fragment

/** A page of the bank transfer verification flow, shown in [BankTransferVerificationActivity]; its button moves the flow on. */
class BankTransferVerificationFrag : Fragment() {
    companion object {
        /** The page's button tapped: the host moves to the flow's next page. */
        @JvmStatic
        fun onViewClicked(fragment: BankTransferVerificationFrag, view: View?) {
            val host = fragment.activity as? BankTransferVerificationActivity ?: return
            BankTransferVerificationActivity.changePage(host, host.currentPage + 1)
        }
    }
}
