/*
 * Click handler for a header row. When the row has a non-blank order id and a view lifecycle
 * owner, it observes the renderer's actions LiveData for that position and routes updates into an
 * OrderActionsObserver tied to the given binding.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.partner.order.databinding.OrderActionsBinding

class ObserveOrderTitleLambda(
    private val viewHolder: OrderHeaderViewHolder,
    private val binding: OrderActionsBinding,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A blank id becomes null, which skips observation entirely.
        viewHolder.item?.orderId?.ifBlank { null }?.let { orderId ->
            viewHolder.binding?.root?.findViewTreeLifecycleOwner()?.let {
                viewHolder.renderer?.observeActions(viewHolder.adapterPosition, orderId)
                    ?.observe(it, OrderHeaderViewHolder.LiveDataObserverWrapper(OrderActionsObserver(binding)))
            }
        }
    }
}
