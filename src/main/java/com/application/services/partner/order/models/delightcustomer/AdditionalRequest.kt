package com.application.services.partner.order.models.delightcustomer

/** The complimentary items offered to a customer; sent as built. */
class AdditionalRequest
