package com.application.services.partner.data.model.order

/** An offer a discount applies; the app only carries it. */
class Offer
