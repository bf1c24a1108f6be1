/*
 * Runs one deferred action picked by the kind number, with a target and an extra value whose types
 * depend on that kind. Kinds 0 and 1 act on the order fragment's list and view model, kind 2
 * scrolls a review list, and any other kind loads and binds a rider row on a view holder. Wrong
 * target or extra types throw ClassCastException at run time.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.OrderCardBinding3
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.order.ui.viewholders.RiderRowViewHolder
import kotlinx.coroutines.launch

class OrderFragmentActionRunnable(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as OrderFragment
                val orderId = extra as String
                // indexOfFirst gives -1 when no OrderItem has this id.
                val index = fragment.mAdapter.currentList.indexOfFirst { (it as? OrderItem)?.id == orderId }
                // This also rejects an index at or past itemCount. For example, id found at 2 in a
                // 5-item list scrolls to 2, while a missing id gives -1 and no scroll.
                val validIndex = index.takeIf { it != -1 && it < fragment.mAdapter.itemCount }
                if (validIndex != null) {
                    fragment.binding?.rvOrdersList?.smoothScrollToPosition(validIndex)
                }
            }
            1 -> {
                val fragment = target as OrderFragment
                val order = extra as OrderItem
                // Only the order's id goes to the view model.
                fragment.ordersViewModel?.selectOrder(order.id)
            }
            2 -> {
                val fragment = target as ReviewDetailFragment
                val reviews = extra as List<*>
                // An empty list has no last position, so no scroll happens.
                if (reviews.isNotEmpty()) {
                    // The last position is size minus one, so 4 reviews scroll to position 3.
                    fragment.binding?.rvReviews?.smoothScrollToPosition(reviews.size - 1)
                }
            }
            else -> {
                val holder = target as RiderRowViewHolder
                val riderBinding = extra as OrderCardBinding3
                // launch returns without waiting, so the bind below may run before loadRiderRow
                // finishes.
                holder.scope.launch { loadRiderRow(riderBinding, holder) }
                // Binding is skipped when the holder has no rider row or the row has no order
                // item.
                holder.riderRow?.orderItem?.let { holder.bindOrderItem(it) }
            }
        }
    }
}
