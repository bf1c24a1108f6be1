/*
 * On an order item click, records the item as selected and starts the support coroutine for it.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.model.order.OrderItem
import kotlinx.coroutines.launch

internal class OrderItemClickListener(
    private val fragment: OrderDetailFragment,
    private val item: OrderItem
) : Function1<android.view.View, Unit> {

    override fun invoke(view: android.view.View) {
        fragment.apply {
            detailViewModel?.selectedItem = item
            // The coroutine runs in the view lifecycle scope, so it is cancelled when the
            // fragment's view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { orderDetailSupportCoroutine(this@apply, item) }
        }
    }
}
