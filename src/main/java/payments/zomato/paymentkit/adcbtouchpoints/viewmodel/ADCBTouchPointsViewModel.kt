package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The bank's touch-points page's model; only what its merged callbacks call is here. */
class ADCBTouchPointsViewModel : ViewModel() {

    companion object {
        /** The touch-points call's state as the address the page loads (ADCBTouchPointsActivity.onUrlReceived): a successful call's data; none otherwise. */
        @JvmStatic
        fun mapResource(viewModel: ADCBTouchPointsViewModel, resource: Resource<*>): String? =
            if (resource.status == Resource.Status.SUCCESS) resource.data?.toString() else null
    }
}
