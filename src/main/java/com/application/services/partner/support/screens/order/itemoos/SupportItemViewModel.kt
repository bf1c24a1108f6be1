package com.application.services.partner.support.screens.order.itemoos

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.utils.PenaltyCalculator
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import kotlinx.coroutines.launch

/**
 * The item out-of-stock sheet's order: what rejecting it costs, and the customer's number for the call the outlet
 * makes before it rejects ([_itemOosEvent]: the number, or why it could not be had).
 */
class SupportItemViewModel(private val repository: SupportRepository) : BaseViewModel() {

    private var order: OrderItem? = null
    val _itemOosEvent = LiveEvent<Resource<String>>()

    fun setupData(orderItem: OrderItem) {
        order = orderItem
    }

    fun getPenaltyMessage(): String? = order?.let { PenaltyCalculator(it).calculate() }

    /** Fetches the customer's number for the order (support hands it out only while the order is live). */
    fun callCustomer() {
        val orderId = order?.id ?: return
        viewModelScope.launch {
            _itemOosEvent.setValue(repository.getCustomerContact(orderId).fold({ Resource.success(it) }, { Resource.error(it.message) }))
        }
    }
}
