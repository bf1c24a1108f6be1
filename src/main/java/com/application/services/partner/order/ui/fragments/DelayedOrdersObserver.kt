/*
 * Shows or hides the delayed-orders pill on the order fragment from a set of delayed orders, and
 * titles it with a count-based plural string when the set has entries.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import java.util.TreeSet

class DelayedOrdersObserver(private val fragment: OrderFragment) : Function1<TreeSet<*>?, Unit> {
    override fun invoke(dataTreeSet: TreeSet<*>?) {
        val fragment = fragment
        if (dataTreeSet == null || dataTreeSet.isEmpty()) {
            // A null or empty set hides the pill (8 is View.GONE), so a stale count is never left
            // on screen.
            fragment.binding?.delayedOrderPill?.root?.visibility = 8
        } else {
            fragment.binding?.delayedOrderPill?.root?.visibility = 0
            // The size is passed twice: first to pick the plural form, then as the format
            // argument, so a set of 3 gives the "3" form filled with 3.
            fragment.binding?.delayedOrderPill?.txtTitle?.text =
                ResourceUtils2.mContext.resources.getQuantityString(
                    R.plurals.no_of_delayed_orders,
                    dataTreeSet.size,
                    dataTreeSet.size
                )
        }
    }
}
