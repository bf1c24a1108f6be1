package com.application.services.partner.data.model.order

/** Extra server data on an order; the app only carries it. */
class OrderMeta
