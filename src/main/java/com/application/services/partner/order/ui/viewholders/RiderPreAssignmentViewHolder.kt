package com.application.services.partner.order.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.OrderItem

/**
 * What an order card says about the rider the platform is about to assign: the order, and the order actions
 * its count and rating lines take when tapped.
 */
data class RiderPreAssignment(val orderItem: OrderItem?, val countActionId: Int?, val ratingActionId: Int?)

/** The rider pre-assignment row; its lines' taps read [riderPreAssignment] when they happen. */
class RiderPreAssignmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var riderPreAssignment: RiderPreAssignment? = null
}
