package com.application.services.partner.support.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.model.order.OrderItem

/** The orders the support screens of one activity have at hand, by id, shared by the live-order issue sheets. */
class SupportOrderStore : ViewModel() {

    private val orders = HashMap<String, OrderItem>()

    fun getOrderItemById(orderId: String?): OrderItem? = orders[orderId]

    fun getOrderItem(orderId: String?): OrderItem? = getOrderItemById(orderId)

    companion object {
        fun getStore(activity: FragmentActivity): SupportOrderStore = ViewModelProvider(activity)[SupportOrderStore::class.java]

        fun get(activity: FragmentActivity): SupportOrderStore = getStore(activity)
    }
}
