/*
 * Click handler for the rating action of the bound rider pre-assignment. It sends the converted
 * rating id, the adapter position and the order item to the order action listener. A missing id,
 * order item or listener leaves it doing nothing.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.RiderPreAssignmentViewHolder

class RiderPreAssignmentRatingClickListener(
    private val viewHolder: RiderPreAssignmentViewHolder,
    private val holder: RiderPreAssignmentHolder
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        viewHolder.riderPreAssignment?.ratingActionId?.let {
            val actionId = it.toInt()
            viewHolder.riderPreAssignment?.orderItem?.let {
                holder.orderActionListener?.dispatchOrderAction(
                    actionId,
                    viewHolder.adapterPosition,
                    it
                )
            }
        }
    }
}
