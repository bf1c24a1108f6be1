package com.application.services.partner.data.model.order

/** The return leg of an order; the app only carries it. */
class ReturnDetails
