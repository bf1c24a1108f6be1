package com.application.services.partner.order.ui.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.databinding.OrderCardBinding3
import com.application.services.partner.order.ui.fragments.loadRiderRow
import com.application.services.partner.ui.viewmodels.OrderBreakupViewModel
import com.application.services.partner.zmfeatureorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The rider row of an order card ([binding]); its rider loads in [scope], the card's. */
class RiderRowViewHolder(val binding: OrderCardBinding3, val scope: CoroutineScope) :
    RecyclerView.ViewHolder(binding.root) {

    /** The row this holder shows; null before the first bind. */
    var riderRow: RiderRowData? = null

    fun bindRiderRowData(data: RiderRowData) {
        riderRow = data
        scope.launch { loadRiderRow(binding, this@RiderRowViewHolder) }
    }

    /** The order's part of the row: the OTP the rider gives at pickup, while the rider is still to come. */
    fun bindOrderItem(order: OrderItem) {
        val otp = order.otp?.takeIf { it.isNotBlank() }
        binding.tvRiderOtpHeader.isVisible = otp != null && riderRow?.isVisible() == true
        binding.tvRiderOtpHeader.text = otp?.let { binding.root.context.getString(R.string.rider_row_otp, it) }
    }
}

/** The pickup block's time: when the rider reaches the outlet, with a spinner while the server has no time yet. */
class OrderDelayCoroutine(
    private val userOrder: OrderBreakupViewModel,
    private val data: RiderRowData,
    private val binding: OrderCardBinding3,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eta = data.data.eta?.takeIf { it.isNotBlank() && userOrder.getRiderDetails() != null }
        binding.tvRiderPickupTime.text = eta
        binding.tvRiderPickupTime.isVisible = eta != null
        binding.progressBarRiderPickup.isVisible = eta == null
    }
}

/** The rider's line under the row (arriving, waiting, picked up), when the server gives one. */
class RiderMessageCoroutine(
    private val binding: OrderCardBinding3,
    private val data: RiderRowData,
    @Suppress("unused") private val order: OrderItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.subtitle2.text = data.data.message?.text
    }
}
