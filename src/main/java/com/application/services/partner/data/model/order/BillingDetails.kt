package com.application.services.partner.data.model.order

/** The billing side of an order; the app only carries it. */
class BillingDetails
