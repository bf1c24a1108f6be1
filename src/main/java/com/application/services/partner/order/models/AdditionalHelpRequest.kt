package com.application.services.partner.order.models

/** A request for more help on an order; sent as built. */
class AdditionalHelpRequest
