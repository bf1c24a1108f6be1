package com.application.services.partner.order.ui.viewholders

/** The order card's holder under the name the orders tab uses. */
typealias OrderViewHolder = OrderCardViewHolder
