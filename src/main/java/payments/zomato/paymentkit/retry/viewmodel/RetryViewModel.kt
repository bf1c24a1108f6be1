package payments.zomato.paymentkit.retry.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The payment kit's retry page's model; only what its merged callbacks call is here. */
class RetryViewModel : ViewModel() {

    companion object {
        /** The retry call's state as the page's progress flag (RetryFragment.onProgressVisibilityChanged): shown while the call runs. */
        @JvmStatic
        fun mapResource(viewModel: RetryViewModel, resource: Resource<*>): Boolean =
            resource.status == Resource.Status.LOADING
    }
}
