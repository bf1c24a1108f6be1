/*
 * Invoking this function object hides the pay-now button. It then launches startCreatePayment in
 * the view model's scope with its launchContext, so the work is cancelled if the view model is
 * cleared.
 */
package com.elsavo.app.v2.orderlising

import androidx.lifecycle.viewModelScope
import com.elsavo.app.databinding.OrderListingBinding
import com.elsavo.app.hpuikit.utilities.hide
import kotlinx.coroutines.launch

class PayNowAction(
    val binding: OrderListingBinding,
    val fragment: HPOrderListingFragment
) : () -> Unit {
    override fun invoke() {
        binding.hpPayNow.hide()

        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.startCreatePayment()
        }
    }
}
