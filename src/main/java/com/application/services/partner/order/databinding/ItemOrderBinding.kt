package com.application.services.partner.order.databinding

/** The order card as the orders tab reads it (its rows, released with the list). */
typealias ItemOrderBinding = OrderItemCardMainBinding
