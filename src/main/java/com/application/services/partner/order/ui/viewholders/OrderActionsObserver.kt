package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.order.databinding.OrderActionsBinding

/**
 * Follows an action taken on the order of a card's header: its buttons stay disabled while the
 * action runs; a failed action's message shows in the disclaimer.
 */
class OrderActionsObserver(private val binding: OrderActionsBinding) : (Resource<OrderCardActionResult>?) -> Unit {
    override fun invoke(result: Resource<OrderCardActionResult>?) {
        val running = result?.status == Resource.ResourceStatus.LOADING
        binding.acceptButton.isEnabled = !running
        binding.actionButton.isEnabled = !running
        if (result?.status == Resource.ResourceStatus.ERROR && !result.message.isNullOrBlank()) {
            binding.disclaimer.text = result.message
        }
    }
}
