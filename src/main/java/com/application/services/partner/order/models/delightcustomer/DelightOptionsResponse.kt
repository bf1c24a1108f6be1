package com.application.services.partner.order.models.delightcustomer

/** The ways an outlet may delight a customer; the app only carries it. */
class DelightOptionsResponse
