package payments.zomato.paymentkit.topupwallet.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R

/** The wallet top-up page's model; only what its merged callbacks call is here. */
class TopUpWalletViewModel : ViewModel() {

    companion object {
        /**
         * The top-up call's state as the message the page shows: a failed call's own message, or the kit's generic
         * error when it gives none; a running or successful call shows none.
         */
        @JvmStatic
        fun mapTopUpResource(viewModel: TopUpWalletViewModel?, resources: Resources?, resource: Resource<*>?): String? {
            if (resource?.status != Resource.Status.ERROR) return null
            return resource?.message ?: resources?.getString(R.string.payments_generic_error_message)
        }

        /** The submit button's text for [state]. */
        @JvmStatic
        fun mapSubmitButtonState(resources: Resources, state: SubmitButtonState): String = when (state) {
            SubmitButtonState.ADD_PAYMENT_METHOD -> resources.getString(R.string.payment_add_payment)
            SubmitButtonState.ADD_MONEY -> resources.getString(R.string.payments_add_money)
        }
    }
}
