package com.application.services.partner.order.databinding

/** The order card as its action observer reads it (the loading overlay). */
typealias OrderCardBinding2 = OrderItemCardMainBinding
