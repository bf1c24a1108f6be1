package com.application.services.partner.order.models

/** The dishes an order's outlet marks out of stock; sent as built. */
class MarkOosRequest
