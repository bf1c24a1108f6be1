package com.application.services.partner.support.ui.fragments

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM

/** The order the orders screen has open (the one support pages are about when no issue is given). */
fun OrdersVM.getSelectedOrder(): OrderItem? = currentOrder
