package com.application.services.partner.data.model.order

/** A customer's complaint on an order and its refund options; the app only carries it. */
class ServiceRecovery
