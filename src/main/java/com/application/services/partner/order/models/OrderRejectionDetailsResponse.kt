package com.application.services.partner.order.models

/** What the rejection screens show for an order; the app only carries it. */
class OrderRejectionDetailsResponse
