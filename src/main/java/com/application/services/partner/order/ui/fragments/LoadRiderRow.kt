package com.application.services.partner.order.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.order.databinding.OrderCardBinding3
import com.application.services.partner.order.ui.viewholders.RiderRowViewHolder
import com.application.services.partner.zmfeatureorder.R

/** Shows the rider of [holder]'s row in [binding]: who is coming for the order and as what (the rider's label). */
fun loadRiderRow(binding: OrderCardBinding3, holder: RiderRowViewHolder) {
    val rider = holder.riderRow?.data ?: return
    binding.tvRiderArriving.text = binding.root.context.getString(R.string.rider_row_arriving, rider.name.orEmpty())
    binding.tvRiderPickupMsg.text = rider.label
    binding.tvRiderPickupMsg.isVisible = !rider.label.isNullOrBlank()
}
