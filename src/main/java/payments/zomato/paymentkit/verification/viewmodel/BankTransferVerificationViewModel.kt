package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.ViewModel

/** The bank transfer verification flow's model; only what the kit's merged callbacks call is here. */
class BankTransferVerificationViewModel : ViewModel() {

    companion object {
        /** The seconds left of the flow's countdown as the page shows them ("00:29"); none maps to none. */
        @JvmStatic
        fun mapCountdownValue(viewModel: BankTransferVerificationViewModel, seconds: Int?): String? =
            seconds?.let { String.format("%02d:%02d", it / 60, it % 60) }
    }
}
