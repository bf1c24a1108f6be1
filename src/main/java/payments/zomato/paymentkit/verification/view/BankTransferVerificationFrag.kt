package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A page of the bank transfer verification flow, shown in [BankTransferVerificationActivity]; its button moves the flow on. */
class BankTransferVerificationFrag : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    companion object {
        /** The page's text (the transfer's details, styled). */
        @JvmStatic
        fun onSpannableTextChanged(fragment: BankTransferVerificationFrag, text: SpannableString?) {
            (fragment.view as? TextView)?.text = text
        }

        /** The page's button tapped: the host moves to the flow's next page. */
        @JvmStatic
        fun onViewClicked(fragment: BankTransferVerificationFrag, view: View?) {
            val host = fragment.activity as? BankTransferVerificationActivity ?: return
            BankTransferVerificationActivity.changePage(host, host.currentPage + 1)
        }
    }
}
